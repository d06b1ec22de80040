/*
 * Builds the RemoteViews of one render of a BaseWidget and routes taps on them back to that
 * widget. setClickIntent picks the route from position. A collection item gets a fill-in intent,
 * which the platform merges into the template that setRemoteAdapter set on the collection. Any
 * other view gets its own broadcast from clickBroadcast. Both routes carry the view id, and items
 * carry their position too. setBackground draws the configured background into a bitmap the size
 * of the widget.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;

/**
 * The views of one widget render. A click intent set on a view comes back to the widget's click
 * hook with the view id: as a broadcast to the widget's provider, or, in a collection item, as the
 * fill-in of the collection's template.
 */
public class BaseRemoteViews extends RemoteViews {

    public final BaseWidget widget;
    public final Context context;
    public final int appWidgetId;
    /** The item's position in a collection, -1 outside one. */
    public final int position;

    public BaseRemoteViews(BaseWidget widget, int layoutId) {
        this(widget, layoutId, -1);
    }

    protected BaseRemoteViews(BaseWidget widget, int layoutId, int position) {
        super(widget.context.getPackageName(), layoutId);
        this.widget = widget;
        this.context = widget.context;
        this.appWidgetId = widget.appWidgetId;
        this.position = position;
    }

    /** A tap on the view reaches the widget's click hook with the fill-in's extras. */
    public void setClickIntent(int viewId, Intent fillIn) {
        // The fill-in is copied first, so the extras added here and below never change the
        // caller's intent.
        Intent extras = new Intent(fillIn).putExtra(SDKWidgetProvider.EXTRA_VIEW_ID, viewId);
        if (position >= 0) {
            // Calls the superclass method directly: this class overrides setOnClickFillInIntent to
            // come back here, so an unqualified call would loop forever.
            super.setOnClickFillInIntent(viewId, extras.putExtra(SDKWidgetProvider.EXTRA_POSITION, position));
            return;
        }
        // Immutable, because nothing is merged into a broadcast that is set on a single view.
        PendingIntent pendingIntent = clickBroadcast(extras, viewId, PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            setOnClickPendingIntent(viewId, pendingIntent);
        }
    }

    /**
     * setFillInIntent, setOnClickIntent, bindClickIntent and the setOnClickFillInIntent override
     * all take the same route as setClickIntent.
     */
    public void setFillInIntent(int viewId, Intent fillIn) {
        setClickIntent(viewId, fillIn);
    }

    public void setOnClickIntent(int viewId, Intent fillIn) {
        setClickIntent(viewId, fillIn);
    }

    public void bindClickIntent(int viewId, Intent fillIn) {
        setClickIntent(viewId, fillIn);
    }

    @Override
    public void setOnClickFillInIntent(int viewId, Intent fillIn) {
        setClickIntent(viewId, fillIn);
    }

    /** The click broadcast to the widget's provider; null for a preview, whose taps go nowhere. */
    public PendingIntent clickBroadcast(Intent extras, int viewId, int flags) {
        // The provider is looked up by widget id, and a null result ends here before any intent is
        // built.
        Class<?> provider = AppWidgetCenter.INSTANCE.providerOf(appWidgetId);
        if (provider == null) {
            return null;
        }
        Intent intent = new Intent(SDKWidgetProvider.ACTION_CLICK)
                .setClass(context, provider)
                .setData(Uri.parse("widget://" + appWidgetId + "/" + viewId))
                .putExtras(extras)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Request code 0 is the same for every view; the data URI keeps the intents apart, and the
        // caller's flags add the mutability.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | flags);
    }

    /** Fills the collection view from the widget's adapter for key; its items' taps come back. */
    public void setRemoteAdapter(int viewId, String key) {
        // The key is part of the data URI, so two collections, or one view bound under different
        // keys, give service intents that the system tells apart.
        Intent service = new Intent(context, SDKWidgetService.ListService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(SDKWidgetService.EXTRA_KEY, key)
                .setData(Uri.parse("widget://" + appWidgetId + "/" + viewId + "/" + key));
        setRemoteAdapter(viewId, service);
        // The template is mutable because each item's fill-in extras (view id and position) are
        // merged into it on a tap; it starts with no extras of its own.
        PendingIntent template = clickBroadcast(new Intent(), viewId, PendingIntent.FLAG_MUTABLE);
        if (template != null) {
            setPendingIntentTemplate(viewId, template);
        }
    }

    public void setImageTint(int viewId, int color) {
        // RemoteViews calls the view's setColorFilter(int) by name, so the target view must have
        // that method, as an ImageView does.
        setInt(viewId, "setColorFilter", color);
    }

    /** The config's background colour and alpha (else the defaults) with its corner radius. */
    public void setBackground(int viewId, WidgetConfig config, int defRgb, int defAlpha, BackgroundStyle style) {
        int rgb = config.get(StyleKeys.BG_COLOR, Integer.class, defRgb);
        int alpha = config.get(StyleKeys.BG_ALPHA, Integer.class, defAlpha);
        // The radius setting is in dp and is converted to pixels here for drawing.
        int radius = DisplayUtils.dp2px(context, config.get(StyleKeys.RADIUS, Integer.class, WidgetDefaults.CORNER_RADIUS));
        // Alpha goes into the top byte and any alpha in the colour is masked off: alpha 128 (0x80)
        // with rgb 0x336699 gives 0x80336699.
        setImageViewBitmap(viewId, roundRect(RenderParams.sizeOf(widget).x, RenderParams.sizeOf(widget).y,
                (alpha << 24) | (rgb & 0xFFFFFF), radius));
    }

    /** A w x h bitmap holding one rounded rectangle of that colour. */
    public static Bitmap roundRect(int w, int h, int color, float radiusPx) {
        // Both sides are raised to at least 1, because a bitmap with a zero or negative size
        // cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The rectangle spans the whole new transparent bitmap, so only the corners outside the
        // radius stay see-through.
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radiusPx, radiusPx, paint);
        return bitmap;
    }
}
