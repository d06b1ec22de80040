/*
 * Thin helpers: JSON parsing passed on to WidgetHelper, and a StringBuilder that starts with the
 * given text.
 */
package unnamed;

/** Text helpers. */
public class StringUtils {

    /** The JSON as that type; null when it is empty or not valid. */
    public static <T> T fromJson(String json, Class<T> type) {
        return WidgetHelper.fromJson(json, type);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
