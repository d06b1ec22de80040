/*
 * Routes both directions through DwWeatherCache under the fixed tag "seniverse". get looks up by
 * city id, while put passes only the weather object.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.Weather;

/** The last weather the Seniverse server gave, per city id. */
public class SeniverseWeatherCache {

    public static Weather get(String cityId) {
        return DwWeatherCache.read("seniverse", cityId);
    }

    public static void put(Weather weather) {
        DwWeatherCache.write("seniverse", weather);
    }
}
