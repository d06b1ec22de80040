/*
 * Resolves, for one render, everything a widget draws from: config wrappers, pixel size, night
 * mode and colours. The widget constructor reads launcher and system state once. The copy
 * constructor lets subclasses extend an already resolved set without resolving it again, and it
 * shares the same objects with the source.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/** What one render of a widget reads: its config, its size in px and the colours it resolves to. */
public class RenderParams {

    public final Context context;
    public final BaseWidget widget;
    public final WidgetConfig config;
    public final WidgetSettings settings;
    public final WidgetStyle style;
    public final Point size;
    public final boolean isDark;
    public final boolean customStyle;
    public final int textColor;
    public final int bgColor;
    public final int mainColor;
    public final boolean followMainColor;
    /**
     * 0 in light mode and 1 in dark, following isDark.
     */
    public final int index;

    public RenderParams(BaseWidget widget) {
        this.context = widget.context;
        this.widget = widget;
        this.config = widget.getConfig();
        this.settings = new WidgetSettings(config);
        this.style = new WidgetStyle(config);
        this.size = sizeOf(widget);
        // Night mode is read from the context's current configuration, so it reflects the system
        // setting at the moment of the render.
        this.isDark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        this.customStyle = config.get(StyleKeys.CUSTOM_STYLE, Boolean.class, false);
        // The alpha is forced to full, so a stored 0x80123456 becomes 0xFF123456. Transparency is
        // read separately through getBgAlpha.
        this.bgColor = 0xFF000000 | config.get(StyleKeys.BG_COLOR, Integer.class, WidgetDefaults.bgColor());
        // The text default is derived from the resolved background, so this line must come after
        // bgColor.
        this.textColor = config.get(StyleKeys.TEXT_COLOR, Integer.class, WidgetDefaults.textColor(bgColor));
        // mainColor always equals the text colour, and followMainColor always equals customStyle.
        this.mainColor = textColor;
        this.followMainColor = customStyle;
        this.index = isDark ? 1 : 0;
    }

    /**
     * Copies references, not contents: the config, settings, style and the mutable size Point are
     * shared with the source.
     */
    public RenderParams(RenderParams src) {
        this.context = src.context;
        this.widget = src.widget;
        this.config = src.config;
        this.settings = src.settings;
        this.style = src.style;
        this.size = src.size;
        this.isDark = src.isDark;
        this.customStyle = src.customStyle;
        this.textColor = src.textColor;
        this.bgColor = src.bgColor;
        this.mainColor = src.mainColor;
        this.followMainColor = src.followMainColor;
        this.index = src.index;
    }

    public int getBgAlpha() {
        return config.get(StyleKeys.BG_ALPHA, Integer.class, 255);
    }

    /** The size the launcher gives the widget, else that of its preview cells. */
    public static Point sizeOf(BaseWidget widget) {
        // An id of -1 has no launcher options. Bundle.EMPTY makes both reads return 0, which
        // forces the fallback below.
        Bundle options = widget.appWidgetId == -1 ? Bundle.EMPTY
                : AppWidgetManager.getInstance(widget.context).getAppWidgetOptions(widget.appWidgetId);
        // Minimum width together with maximum height is the portrait size the launcher reports.
        int widthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int heightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        if (widthDp <= 0 || heightDp <= 0) {
            // The fallback takes 70 dp per cell minus 30: with the default of 2 cells, 70*2-30 =
            // 110 dp each way.
            widthDp = 70 * AppWidgetCenter.infoValue(widget.getClass(), "previewWidth", 2) - 30;
            heightDp = 70 * AppWidgetCenter.infoValue(widget.getClass(), "previewHeight", 2) - 30;
        }
        // Both sides are converted from dp to pixels for the returned Point.
        return new Point(DisplayUtils.dp2px(widget.context, widthDp), DisplayUtils.dp2px(widget.context, heightDp));
    }
}
