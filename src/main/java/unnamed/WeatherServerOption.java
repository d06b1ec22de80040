/*
 * Returns the stored weather_server choice, or "dw" when the config holds no readable string under
 * that key.
 */
package unnamed;

/** Reads which weather server a weather widget asks: "dw" (the default) or "seniverse". */
public class WeatherServerOption {

    public static final String KEY = "weather_server";

    public static String get(WidgetConfig config) {
        return config.get(KEY, String.class, "dw");
    }
}
