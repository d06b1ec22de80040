/*
 * Gives the same key a DwWeatherObserver saves the widget's own copy under, so a widget with a
 * custom name finds its renamed weather; id "c1" and name "Home" give "c1/Home".
 */
package unnamed;

/**
 * Reads the city id for the "dw" server; null when unset. With a custom city name set,
 * the key of the widget's own cached weather ({@link DwWeatherCache#key}).
 */
public class DwCityIdOption {

    public static final String KEY = "dw_city_id";
    public static final String NAME_KEY = "dw_city_name";

    public static String get(WidgetConfig config) {
        return DwWeatherCache.key(config.get(KEY, String.class, null), config.get(NAME_KEY, String.class, null));
    }
}
