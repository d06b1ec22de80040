package unnamed;

/** Reads the city id for the "dw" server; null when unset. */
public class DwCityIdOption {

    public static final String KEY = "dw_city_id";
    public static final String NAME_KEY = "dw_city_name";

    public static String get(WidgetConfig config) {
        return config.get(KEY, String.class, null);
    }
}
