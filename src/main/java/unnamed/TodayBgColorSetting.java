/*
 * Reads the today colour and its alpha separately, each with its own default, and merges them into
 * one colour through ColorHelper.withAlpha.
 */
package unnamed;

/** The colour that marks today in the calendar: its RGB and its alpha (0-255), as one ARGB. */
public class TodayBgColorSetting {

    public static final String KEY = "today_bg_color";
    public static final String ALPHA_KEY = "today_bg_alpha";

    public static int get(WidgetConfig config, int rgb, int alpha) {
        return ColorHelper.withAlpha(config.get(KEY, Integer.class, rgb), config.get(ALPHA_KEY, Integer.class, alpha));
    }
}
