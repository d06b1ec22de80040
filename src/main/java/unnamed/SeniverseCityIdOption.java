package unnamed;

/** Reads the city id for the Seniverse server; null when unset. */
public class SeniverseCityIdOption {

    public static final String KEY = "seniverse_city_id";
    public static final String NAME_KEY = "seniverse_city_name";

    public static String get(WidgetConfig config) {
        return config.get(KEY, String.class, null);
    }
}
