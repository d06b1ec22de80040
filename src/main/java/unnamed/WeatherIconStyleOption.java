/*
 * Reads the icon style string under its key, returning def when the config holds none.
 */
package unnamed;

/** Reads the weather icon style: "def" (the icons' own colours, the default) or "mono". */
public class WeatherIconStyleOption {

    public static final String KEY = "weather_icon_style";

    public static String get(WidgetConfig config) {
        return config.get(KEY, String.class, "def");
    }
}
