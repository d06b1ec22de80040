/*
 * Reads the stored set temperature as a float, defaulting to 26 when none is stored.
 */
package unnamed;

/** The air conditioner's set temperature, in degrees Celsius. */
public class TemperatureHelper {

    public static final String KEY = "ac_temperature";

    public static float getTemperature(WidgetConfig config) {
        return config.get(KEY, Float.class, 26f);
    }
}
