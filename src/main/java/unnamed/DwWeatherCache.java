package unnamed;

import com.jalnezo.comm.widget.global.app.bean.Weather;

/** The last weather the "dw" server gave, per city id; kept in the app's files. */
public class DwWeatherCache {

    public static Weather get(String cityId) {
        return read("dw", cityId);
    }

    public static void put(Weather weather) {
        write("dw", weather);
    }

    static Weather read(String server, String cityId) {
        String json = PrefStore.of("weather_cache_" + server).getString(cityId, null);
        return json == null ? null : JsonField.GSON.fromJson(json, Weather.class);
    }

    static void write(String server, Weather weather) {
        PrefStore.of("weather_cache_" + server).putString(weather.getCityid(), JsonField.GSON.toJson(weather));
    }
}
