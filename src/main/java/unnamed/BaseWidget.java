/*
 * Base of every widget instance. It ties one appWidgetId to its serial id, config, state store and
 * files, renders RemoteViews for the launcher, and receives taps and lifecycle events. Each hook
 * is a chain of default methods: each wraps its argument in a new holder and calls the next, down
 * to a last link that does nothing or returns null. Config, settings and style are looked up
 * afresh from AppWidgetCenter's config centre on every call, keyed by the serial id. updateWidget
 * runs the render chain and pushes its result to AppWidgetManager.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;

/**
 * One placed widget. The framework calls the head of each hook chain (render, preview, click,
 * attach, start, stop, detach, refresh); each default hands on to the next alias of that hook, so
 * a widget overrides the one its code names and ends the chain there.
 */
public abstract class BaseWidget {

    /**
     * All five context fields hold the same object, assigned in the constructor.
     */
    public final Context context;
    public final Context mContext;
    public final Context hostContext;
    public final Context widgetContext;
    public final Context appContext;
    /** -1 for a preview instance. */
    public final int appWidgetId;
    /** The widget's runtime state. */
    public final PrefStore preferences;
    /**
     * prefs through mPrefs are the same store object as preferences.
     */
    public final PrefStore prefs;
    public final PrefStore prefStore;
    public final PrefStore stateStore;
    public final PrefStore dataStore;
    public final PrefStore mPrefs;
    public final WidgetEnvironment environment = new WidgetEnvironment();
    /** The key under which AppWidgetCenter.refresh re-renders this widget. */
    public final String mediaListener;
    /**
     * packageName and the three other listener fields hold the same string as mediaListener, which
     * is the decimal widget id, not a package name.
     */
    public final String packageName;
    public final String sessionListener;
    public final String packageListener;
    public final String updateListener;

    /**
     * True only while updateWidget is rendering.
     */
    private boolean refreshing;

    public BaseWidget(Context context, int appWidgetId) {
        this.context = mContext = hostContext = widgetContext = appContext = context;
        this.appWidgetId = appWidgetId;
        // The store is named after the serial id, not the widget id, so any widget id that maps to
        // the same serial reads the same state.
        preferences = prefs = prefStore = stateStore = dataStore = mPrefs =
                PrefStore.of("widget_state_" + getSerialId());
        // For example, widget id 12 sets all five fields to "12".
        mediaListener = packageName = sessionListener = packageListener = updateListener = String.valueOf(appWidgetId);
    }

    public String getSerialId() {
        // Looked up on every call, so a changed mapping in the config centre takes effect at once.
        return AppWidgetCenter.INSTANCE.configCenter.getSerialId(appWidgetId);
    }

    public WidgetConfig getConfig() {
        return AppWidgetCenter.INSTANCE.configCenter.get(getSerialId());
    }

    /**
     * getSettings, getStyle, getWidgetData, getWidgetInfo and getPrefs each wrap a fresh
     * getConfig() in a new holder on every call, so nothing is cached.
     */
    public WidgetSettings getSettings() {
        return new WidgetSettings(getConfig());
    }

    public WidgetStyle getStyle() {
        return new WidgetStyle(getConfig());
    }

    public WidgetData getWidgetData() {
        return new WidgetData(getConfig());
    }

    public WidgetConfig.WidgetInfo getWidgetInfo() {
        return new WidgetConfig.WidgetInfo(getConfig());
    }

    public AttachInfo getPrefs() {
        return new AttachInfo(getConfig());
    }

    public boolean isPreview() {
        // Preview instances are built with id -1; the methods below that call this all return the
        // same test.
        return appWidgetId == -1;
    }

    public boolean isPreviewMode() {
        return isPreview();
    }

    public boolean isEditMode() {
        return isPreview();
    }

    public boolean isInPreviewMode() {
        return isPreview();
    }

    public boolean isDirectAction() {
        return isPreview();
    }

    public boolean isCompactLayout() {
        return isPreview();
    }

    public boolean isLayoutReversed() {
        return isPreview();
    }

    public boolean canUseFillInIntent() {
        return true;
    }

    /** Renders the live views and hands them to the launcher; a preview instance has none. */
    public void updateWidget() {
        // A preview has no launcher slot to update, so nothing is rendered for it.
        if (isPreview()) {
            return;
        }
        // The flag is cleared in finally, so a render that throws does not leave it set.
        refreshing = true;
        try {
            BaseRemoteViews views = createViews(new RenderParams(this));
            if (views != null) {
                // A null result (the default end of the chain) skips the update, so the launcher
                // keeps the views it had.
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
            }
        } finally {
            refreshing = false;
        }
    }

    /**
     * update, requestUpdate and refresh are all other names for updateWidget.
     */
    public void update() {
        updateWidget();
    }

    public void requestUpdate() {
        updateWidget();
    }

    public void refresh() {
        updateWidget();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    // ---- clicks that open screens ----

    /** The default tap: this widget's design screen. */
    public PendingIntent getClickPendingIntent() {
        // Passes a null title; every click alias below ends here.
        return designPendingIntent(null);
    }

    public PendingIntent createClickIntent() {
        return getClickPendingIntent();
    }

    public PendingIntent getDefaultClickAction() {
        return getClickPendingIntent();
    }

    public PendingIntent getClickAction() {
        return getClickPendingIntent();
    }

    public PendingIntent getLaunchIntent() {
        return getClickPendingIntent();
    }

    public PendingIntent getMainIntent() {
        return getClickPendingIntent();
    }

    public PendingIntent getDefaultIntent() {
        return getClickPendingIntent();
    }

    public PendingIntent getFallbackIntent() {
        return getClickPendingIntent();
    }

    public PendingIntent defaultTitle() {
        return getClickPendingIntent();
    }

    public PendingIntent designPendingIntent(String title) {
        // The design class is found from the runtime class, so each subclass opens its own design
        // page.
        return SDKFunctionActivity.getPendingIntent(this, AppWidgetCenter.designClass(getClass()), title);
    }

    public PendingIntent createPlaceholderIntent(String title) {
        return designPendingIntent(title);
    }

    public PendingIntent getConfigPendingIntent() {
        return designPendingIntent(null);
    }

    public PendingIntent createConfigIntent() {
        return designPendingIntent(null);
    }

    /**
     * The title reaches the page as its EXTRA_TITLE extra through openConfigPage.
     */
    public void startDesign(Context context, String title) {
        Bundle extras = new Bundle();
        extras.putString(SDKFunctionActivity.EXTRA_TITLE, title);
        openConfigPage(context, extras);
    }

    public void openConfigPage(Context context, Bundle extras) {
        SDKFunctionActivity.start(this, context, AppWidgetCenter.designClass(getClass()), extras);
    }

    /**
     * openConfig, openConfigActivity and showPermissionPrompt all open the same design page with
     * the given extras.
     */
    public void openConfig(Context context, Bundle extras) {
        openConfigPage(context, extras);
    }

    public void openConfigActivity(Context context, Bundle extras) {
        openConfigPage(context, extras);
    }

    public void showPermissionPrompt(Context context, Bundle extras) {
        openConfigPage(context, extras);
    }

    public void toast(int resId) {
        ToastUtils.show(resId);
    }

    public void showHint(Context context, String text) {
        ToastUtils.show(text, Toast.LENGTH_SHORT);
    }

    public void showMessage(Context context, String text) {
        ToastUtils.show(text, Toast.LENGTH_SHORT);
    }

    /** This widget's own files. */
    public File getWidgetDir() {
        // One directory per serial id under the app's files directory, created on each call if it
        // is absent.
        File dir = new File(context.getFilesDir(), "widget/" + getSerialId());
        dir.mkdirs();
        return dir;
    }

    /** Cover art, shared by the music widgets. */
    public File getArtDir() {
        // One directory for all widgets, under the cache directory, which the system may clear.
        File dir = new File(context.getCacheDir(), "music_art");
        dir.mkdirs();
        return dir;
    }

    // ---- R: live views, entered at createViews ----

    public BaseRemoteViews createViews(RenderParams p) {
        // Each link wraps p in the next holder and calls the next link, so an override whose body
        // does not call on ends the chain there. The order is RenderRequest, WidgetRequest,
        // WidgetParams (passed twice), RenderInfo, WidgetStyle, RenderConfig, RenderOptions,
        // RenderContext, ViewParams, and finally the RenderParams overload.
        return buildViews(new RenderRequest(p));
    }

    public BaseRemoteViews buildViews(RenderRequest p) {
        return buildViews(new WidgetRequest(p));
    }

    public BaseRemoteViews buildViews(WidgetRequest p) {
        return createRemoteViews(new WidgetParams(p));
    }

    public BaseRemoteViews createRemoteViews(WidgetParams p) {
        return buildRemoteViews(p);
    }

    public BaseRemoteViews buildRemoteViews(WidgetParams p) {
        return createRemoteViews(new RenderInfo(p));
    }

    public BaseRemoteViews createRemoteViews(RenderInfo p) {
        return onCreateRemoteViews(new WidgetStyle(p));
    }

    public BaseRemoteViews onCreateRemoteViews(WidgetStyle s) {
        // The WidgetStyle hands on the params it carries in its params field.
        return createRemoteViews(new RenderConfig(s.params));
    }

    public BaseRemoteViews createRemoteViews(RenderConfig p) {
        return buildRemoteViews(new RenderOptions(p));
    }

    public BaseRemoteViews buildRemoteViews(RenderOptions p) {
        return buildRemoteViews(new RenderContext(p));
    }

    public BaseRemoteViews buildRemoteViews(RenderContext p) {
        WidgetView view = buildWidgetView(new ViewParams(p));
        // Only the WidgetView's views are passed up; the view id it holds is dropped here.
        return view == null ? null : view.views;
    }

    public WidgetView buildWidgetView(ViewParams p) {
        // The cast fixes the overload at compile time to the RenderParams one, which is the last
        // link.
        BaseRemoteViews views = createRemoteViews((RenderParams) p);
        return views == null ? null : new WidgetView(views, View.NO_ID);
    }

    /** The last link: nothing is drawn. */
    public BaseRemoteViews createRemoteViews(RenderParams p) {
        // A widget that draws must override this or an earlier link; otherwise updateWidget pushes
        // nothing and the preview is null.
        return null;
    }

    // ---- P: previews, entered at createPreview(RenderParams) ----

    public View createPreview(RenderParams p) {
        // The preview order is WidgetParams, RenderInfo, RenderRequest, WidgetRequest,
        // WidgetStyle, RenderConfig, RenderOptions, RenderContext, ViewParams, then WidgetParams
        // again for the last link.
        return createPreview(new WidgetParams(p));
    }

    public View createPreview(WidgetParams p) {
        return createPreview(new RenderInfo(p));
    }

    public View createPreview(RenderInfo p) {
        return createPreview(new RenderRequest(p));
    }

    public View createPreview(RenderRequest p) {
        return createPreview(new WidgetRequest(p));
    }

    public View createPreview(WidgetRequest p) {
        return onCreatePreview(new WidgetStyle(p));
    }

    public View onCreatePreview(WidgetStyle s) {
        return createPreview(new RenderConfig(s.params));
    }

    public View createPreview(RenderConfig p) {
        return createPreview(new RenderOptions(p));
    }

    public View createPreview(RenderOptions p) {
        return createPreview(new RenderContext(p));
    }

    public View createPreview(RenderContext p) {
        return onCreatePreview(new ViewParams(p));
    }

    public View onCreatePreview(ViewParams p) {
        return buildWidgetView(new WidgetParams(p));
    }

    /** The last link: the live views, applied. */
    public View buildWidgetView(WidgetParams p) {
        // WidgetParams is passed as a RenderParams, so the preview runs the whole live render
        // chain from its start, and any override there shapes the preview too.
        BaseRemoteViews views = createViews(p);
        // apply inflates the RemoteViews into a real View in p's context with no parent; a null
        // render gives a null preview.
        return views == null ? null : views.apply(p.context, null);
    }

    // ---- C: clicks, entered at onClick with the id of the tapped view ----

    public void onClick(Context context, Intent intent, int viewId) {
        // A tap runs through onItemClick and onWidgetClick to onViewClick, which does nothing.
        // Overriding one link skips the later links unless the override calls super.
        onItemClick(context, intent, viewId);
    }

    public void onItemClick(Context context, Intent intent, int viewId) {
        onWidgetClick(context, intent, viewId);
    }

    public void onWidgetClick(Context context, Intent intent, int viewId) {
        onViewClick(context, intent, viewId);
    }

    public void onViewClick(Context context, Intent intent, int viewId) {
    }

    /** A tap on a collection item. */
    public void onClick(Context context, Intent intent, int appWidgetId, int viewId, int position) {
        // appWidgetId and position are not passed down, so a widget that needs the item's position
        // overrides this overload.
        onClick(context, intent, viewId);
    }

    // ---- lifecycle ----

    public void onCreated(WidgetConfig config) {
        // The attach order is onAttached, onAttach(WidgetConfig), onAttach(WidgetInfo), onBind,
        // registerListener and 登记观察者, ending at onEnable, which does nothing.
        onAttached(new AttachInfo(config));
    }

    public void onAttached(AttachInfo info) {
        onAttach(new WidgetConfig(info));
    }

    public void onAttach(WidgetConfig config) {
        onAttach(new WidgetConfig.WidgetInfo(config));
    }

    public void onAttach(WidgetConfig.WidgetInfo info) {
        onBind(new WidgetConfig.WidgetInfo(info));
    }

    public void onBind(WidgetConfig.WidgetInfo info) {
        registerListener(new WidgetData(info));
    }

    public void registerListener(WidgetData data) {
        登记观察者(new WidgetConfig(data));
    }

    public void 登记观察者(WidgetConfig config) {
        onEnable(new WidgetConfig(config));
    }

    public void onEnable(WidgetConfig config) {
    }

    public void onStart() {
        // The settings are built fresh from the current config at each start.
        onStart(getSettings());
    }

    public void onStart(WidgetSettings settings) {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // The detach order is onDetached, onDetach, unregisterListener and 注销观察者, ending at
        // onDisable, which does nothing; onStop is not in this chain.
        onDetached();
    }

    public void onDetached() {
        onDetach();
    }

    public void onDetach() {
        unregisterListener();
    }

    public void unregisterListener() {
        注销观察者();
    }

    public void 注销观察者() {
        onDisable();
    }

    public void onDisable() {
    }

    // ---- system update and refresh ----

    public void onUpdate(WidgetStyle style) {
    }

    public boolean onRefresh(WidgetConfig config) {
        // By default this reaches onRefresh() through shouldRefresh, onLongClick and
        // onRefresh(WidgetData), and returns the false that onLongClick gives.
        return shouldRefresh(new WidgetStyle(config));
    }

    public boolean shouldRefresh(WidgetStyle style) {
        return onLongClick(new WidgetData(style));
    }

    public boolean onLongClick(WidgetData data) {
        // Overriding onLongClick skips onRefresh(WidgetData) and onRefresh() unless the override
        // calls super.
        onRefresh(new WidgetData(data));
        return false;
    }

    public void onRefresh(WidgetData data) {
        onRefresh();
    }

    public void onRefresh() {
    }

    public void onConfigChanged(WidgetConfig config) {
    }

    public void onRestored(int oldWidgetId, int newWidgetId, String md5File, String md5Class) {
    }

    /** The adapter of the collection that setRemoteAdapter bound to key. */
    public WidgetListAdapter createAdapter(String key) {
        return null;
    }
}
