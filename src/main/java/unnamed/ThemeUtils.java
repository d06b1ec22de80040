/*
 * Returns the resolved foreground colour, builds uniform corner radii in pixels, and reads the
 * background colour setting.
 */
package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Arrays;

/** Theme colours and corners of the quick-start and music widgets. */
public class ThemeUtils {

    public static int getForegroundColor(RenderParams p) {
        return p.textColor;
    }

    /** The eight radii (px) of four equal corners of that many dp. */
    public static float[] cornerRadii(int dp) {
        // Eight values, an x and a y radius for each corner, the form Android's rounded-rect paths
        // and shapes take.
        float[] radii = new float[8];
        // The app context comes from UsageStatsUtils, so callers need no context of their own.
        Arrays.fill(radii, DisplayUtils.dp2px(UsageStatsUtils.getContext(), dp));
        return radii;
    }

    /** The background colour setting (RGB), as {@link BgColorOption}. */
    public static int resolveTint(WidgetConfig config, int def) {
        return BgColorOption.get(config, def);
    }
}
