/*
 * Serves as the source of an RxJava Single: subscribe builds the query from the city id and
 * optional name, fetches it with the user's token and hands the parsed Weather to the emitter.
 * Exceptions thrown here reach the observer's onError.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Asks the app's own backend, as the signed-in user, for a city's current weather: a Weather as
 * JSON. The backend's address is an app setting; unset, or an HTTP error, fails the request.
 */
public class DwWeatherRequest implements SingleOnSubscribe<Weather> {

    /** App setting: the app backend's address. */
    public static final String URL_KEY = "dw_url";

    public final String cityId;
    public final String cityName;

    public DwWeatherRequest(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void subscribe(SingleEmitter<Weather> emitter) throws Throwable {
        String base = PrefStore.app().getString(URL_KEY, null);
        if (base == null) {
            // Thrown rather than emitted; Single.create passes it on as an error, so an unset
            // address fails like a network error.
            throw new IOException("no dw server set");
        }
        // The base is joined without a separator, so it must end with one: a base ending in "/"
        // gives ".../weather?cityid=c1&city=Home". Both values are URL-encoded as UTF-8, and a
        // null name is sent as empty.
        String url = base + "weather?cityid=" + URLEncoder.encode(cityId, StandardCharsets.UTF_8.name())
                + "&city=" + URLEncoder.encode(Objects.toString(cityName, ""), StandardCharsets.UTF_8.name());
        Weather weather = JsonField.GSON.fromJson(UsageStatsUtils.readText(url, BaseApp.instance.getToken()), Weather.class);
        // The requested id overwrites whatever the server put there, so the cache key matches the
        // id the widget asks for.
        weather.setCityid(cityId);
        emitter.onSuccess(weather);
    }
}
