/*
 * Stores each Weather as GSON JSON in one preference store per server, keyed by its city id, so a
 * put must carry the id a later read asks for.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.app.bean.Weather;

/**
 * The last weather the "dw" server gave, per city id; kept in the app's files. A widget with its
 * own city name reads its copy under that name (see {@link #key}).
 */
public class DwWeatherCache {

    /** The key of a city's weather as a widget shows it: the city id, and its custom name if set. */
    public static String key(String cityId, String cityName) {
        // An empty id or name returns the id unchanged, possibly null; with both set the key is
        // id, "/", name, e.g. "c1/Home".
        return TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName) ? cityId : cityId + "/" + cityName;
    }

    public static Weather get(String cityId) {
        return read("dw", cityId);
    }

    public static void put(Weather weather) {
        write("dw", weather);
    }

    static Weather read(String server, String cityId) {
        String json = PrefStore.of("weather_cache_" + server).getString(cityId, null);
        // A missing entry gives null, so callers must handle having no cached weather.
        return json == null ? null : JsonField.GSON.fromJson(json, Weather.class);
    }

    static void write(String server, Weather weather) {
        // The key is taken from the weather itself, which is why the observer rewrites the city id
        // before its second save.
        PrefStore.of("weather_cache_" + server).putString(weather.getCityid(), JsonField.GSON.toJson(weather));
    }
}
