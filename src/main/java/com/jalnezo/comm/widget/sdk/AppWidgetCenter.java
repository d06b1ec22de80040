/*
 * Keeps one BaseWidget per app widget id for the current process and drives its lifecycle from the
 * provider's system callbacks. An id's provider class comes from update or restore, or is looked
 * up through AppWidgetManager. That provider's WidgetClass annotation names the widget class,
 * which get builds by reflection before running onCreated and onStart. Both maps are guarded by
 * the instance lock and are cleared whenever BaseApp.instance changes, which also registers the
 * screen receiver. delete and restore also update configCenter's records for the id. The static
 * helpers read gallery and design annotations.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseWidget;
import unnamed.ConfigFor;
import unnamed.WidgetClass;
import unnamed.WidgetConfigCenter;
import unnamed.WidgetDescriptor;
import unnamed.WidgetDesign;
import unnamed.WidgetDesigner;
import unnamed.WidgetInfo;
import unnamed.WidgetMeta;
import unnamed.WidgetRegistration;
import unnamed.WidgetSettingsClass;

/**
 * The placed widgets of this process: one instance per app widget id, made from the widget class
 * that its provider's {@link WidgetClass} names, and the lifecycle calls on it.
 */
public class AppWidgetCenter {

    public static final AppWidgetCenter INSTANCE = new AppWidgetCenter();
    /**
     * A second name for the same object.
     */
    public static final AppWidgetCenter instance = INSTANCE;

    public final WidgetConfigCenter configCenter = new WidgetConfigCenter();

    /**
     * Only reached through widgets(), so entries made under an earlier BaseApp.instance are
     * dropped before any read.
     */
    private final Map<Integer, BaseWidget> widgets = new HashMap<>();
    /**
     * Filled by update, restore and providerOf, so get can find a provider without asking
     * AppWidgetManager.
     */
    private final Map<Integer, Class<?>> providers = new HashMap<>();
    /**
     * Starts null, so the very first call to widgets() always resets and registers.
     */
    private Context owner;

    /**
     * Every path to either map calls this first. The comparison is by identity, and each new owner
     * gets its own screen receiver.
     */
    private synchronized Map<Integer, BaseWidget> widgets() {
        if (owner != BaseApp.instance) {
            // A new application (process) starts with no widget instances.
            owner = BaseApp.instance;
            widgets.clear();
            providers.clear();
            SDKWidgetService.register(owner);
        }
        return widgets;
    }

    /** The widget of that id, made the first time and then created and started. */
    public BaseWidget get(int appWidgetId) {
        // Taken before the lock; widgets() is itself synchronized on this and always returns the
        // same map object.
        Map<Integer, BaseWidget> all = widgets();
        BaseWidget widget;
        synchronized (this) {
            widget = all.get(appWidgetId);
            if (widget != null) {
                return widget;
            }
            // providerOf also locks this, and the lock is reentrant, so calling it here does not
            // block.
            Class<?> provider = providerOf(appWidgetId);
            WidgetClass widgetClass = provider == null ? null : provider.getAnnotation(WidgetClass.class);
            if (widgetClass == null) {
                return null;
            }
            try {
                // The widget class needs a public (Context, int) constructor. A missing one, or
                // one that throws, becomes an IllegalStateException naming the class.
                widget = (BaseWidget) widgetClass.value().getConstructor(Context.class, int.class)
                        .newInstance(BaseApp.instance, appWidgetId);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + widgetClass.value().getName(), e);
            }
            // Cached before its callbacks run, so a later get for the id finds it and does not
            // repeat onCreated and onStart.
            all.put(appWidgetId, widget);
        }
        // Runs outside the lock, so widget code here does not hold the center's lock.
        widget.onCreated(widget.getConfig());
        widget.onStart();
        return widget;
    }

    /** The provider class that placed the widget of that id, or null (a preview). */
    public synchronized Class<?> providerOf(int appWidgetId) {
        widgets();
        Class<?> provider = providers.get(appWidgetId);
        // -1 is the default that dispatchClick and the list service fall back to when the intent
        // has no id, so it never reaches AppWidgetManager.
        if (provider == null && appWidgetId != -1) {
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(BaseApp.instance).getAppWidgetInfo(appWidgetId);
            // A null info, such as an id that is no longer placed, caches nothing, so the next
            // call asks again.
            if (info != null) {
                try {
                    provider = Class.forName(info.provider.getClassName());
                    providers.put(appWidgetId, provider);
                } catch (ClassNotFoundException e) {
                    // A provider class that does not load gives null and is not cached.
                    return null;
                }
            }
        }
        return provider;
    }

    /** The system's update of a placed widget. */
    public void update(Class<?> provider, int appWidgetId) {
        synchronized (this) {
            widgets();
            // Recording the provider first lets get build the widget without an AppWidgetManager
            // lookup.
            providers.put(appWidgetId, provider);
        }
        BaseWidget widget = get(appWidgetId);
        if (widget != null) {
            // The order per update is onUpdate with the style, then updateWidget, then onRefresh
            // with the config. A provider without WidgetClass gets no instance and is skipped.
            widget.onUpdate(widget.getStyle());
            widget.updateWidget();
            widget.onRefresh(widget.getConfig());
        }
    }

    /** Re-renders the widgets registered under that key. */
    public void refresh(String key) {
        for (BaseWidget widget : all()) {
            // all() returns a copy, so widgets can be added or removed while this loop runs.
            if (widget.mediaListener.equals(key)) {
                widget.refresh();
            }
        }
    }

    /** The widgets whose config has that serial id. */
    public List<BaseWidget> widgetsOf(String serialId) {
        List<BaseWidget> found = new ArrayList<>();
        for (BaseWidget widget : all()) {
            // Several placed widgets that share one serial id are all returned.
            if (widget.getSerialId().equals(serialId)) {
                found.add(widget);
            }
        }
        return found;
    }

    /** The design screen saved the config of that serial id. */
    public void configChanged(String serialId) {
        for (BaseWidget widget : widgetsOf(serialId)) {
            // Only instances already built in this process are told; ids with no instance are not
            // built here.
            widget.onConfigChanged(widget.getConfig());
            widget.updateWidget();
        }
    }

    /** A tap that a widget's click intent sent to its provider. */
    public void dispatchClick(Context context, Intent intent) {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        int viewId = intent.getIntExtra(SDKWidgetProvider.EXTRA_VIEW_ID, -1);
        // get may build the widget here, so a tap on a widget this process has not built yet runs
        // onCreated and onStart first.
        BaseWidget widget = appWidgetId == -1 ? null : get(appWidgetId);
        if (widget == null) {
            return;
        }
        // The extra's presence, not its value, picks the overload: a collection item's tap carries
        // a position and a plain view's tap does not.
        if (intent.hasExtra(SDKWidgetProvider.EXTRA_POSITION)) {
            widget.onClick(context, intent, appWidgetId, viewId, intent.getIntExtra(SDKWidgetProvider.EXTRA_POSITION, -1));
        } else {
            widget.onClick(context, intent, viewId);
        }
    }

    /** The widget was removed from the home screen: it stops, and its stores go. */
    public void delete(int appWidgetId) {
        BaseWidget widget;
        synchronized (this) {
            // Removed under the lock, before the callbacks run, so a later get cannot return this
            // instance.
            widget = widgets().remove(appWidgetId);
            providers.remove(appWidgetId);
        }
        if (widget != null) {
            widget.onStop();
            widget.onDestroy();
        }
        // Runs even when this process held no instance for the id.
        configCenter.delete(appWidgetId);
    }

    /** The launcher restored a widget under a new id: it keeps its serial id and config. */
    public void restore(Class<?> provider, int oldWidgetId, int newWidgetId) {
        String serialId = configCenter.getSerialId(oldWidgetId);
        // The old serial id is bound to the new id before the instance below is built.
        configCenter.bind(newWidgetId, serialId);
        synchronized (this) {
            providers.put(newWidgetId, provider);
        }
        BaseWidget widget = get(newWidgetId);
        if (widget != null) {
            // onRestored receives the old and new ids plus two MD5 hex strings: one of
            // "widget_cfg_" followed by the serial id, and one of the widget's class name.
            // getBytes uses the platform's default charset.
            widget.onRestored(oldWidgetId, newWidgetId,
                    UsageStatsUtils.digestHex(("widget_cfg_" + serialId).getBytes()),
                    UsageStatsUtils.digestHex(widget.getClass().getName().getBytes()));
        }
    }

    private synchronized List<BaseWidget> all() {
        // The copy is taken under the lock, so callers iterate without holding it.
        return new ArrayList<>(widgets().values());
    }

    /** The design screen class that the widget's annotation names, or null. */
    public static Class<?> designClass(Class<?> widgetClass) {
        // The annotation types are tried in this order and the first non-null value member wins;
        // that member must hold a Class.
        for (Class<? extends Annotation> type : Arrays.asList(WidgetDesign.class, WidgetDesign.WidgetConfig.class,
                WidgetDesigner.class, WidgetSettingsClass.class, WidgetRegistration.class, ConfigFor.class)) {
            Object value = annotationValue(widgetClass, type, "value");
            if (value != null) {
                return (Class<?>) value;
            }
        }
        return null;
    }

    /** An int of the widget's gallery annotation, or def. */
    public static int infoValue(Class<?> widgetClass, String name, int def) {
        // Same lookup by member name; the first member found must be an int, since invoke returns
        // it boxed and it is cast to Integer.
        for (Class<? extends Annotation> type : Arrays.asList(WidgetInfo.class, WidgetDescriptor.class, WidgetMeta.class)) {
            Object value = annotationValue(widgetClass, type, name);
            if (value != null) {
                return (Integer) value;
            }
        }
        return def;
    }

    /** The widget's name in the gallery, or its class name. */
    public static String widgetName(Class<?> widgetClass) {
        for (Class<? extends Annotation> type : Arrays.asList(WidgetInfo.class, WidgetDescriptor.class, WidgetMeta.class)) {
            Object value = annotationValue(widgetClass, type, "widgetName");
            if (value != null) {
                return (String) value;
            }
        }
        // Falls back to the simple class name, without its package.
        return widgetClass.getSimpleName();
    }

    private static Object annotationValue(Class<?> widgetClass, Class<? extends Annotation> type, String name) {
        Annotation annotation = widgetClass.getAnnotation(type);
        if (annotation == null) {
            return null;
        }
        try {
            // An annotation type with no member of that name throws NoSuchMethodException, a
            // ReflectiveOperationException, so null comes back and the caller tries the next type.
            Method method = type.getMethod(name);
            return method.invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
