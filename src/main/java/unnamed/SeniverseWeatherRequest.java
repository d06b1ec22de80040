/*
 * Builds a "now" weather query from the stored server address, the key and the city id. It reads
 * the reply synchronously and maps the first result into a Weather, which it emits as the Single's
 * value. Any exception thrown inside subscribe, such as a read failure, malformed JSON or a
 * missing field, is routed by RxJava's Single.create to onError.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Asks the Seniverse weather server for a city's current weather with the user's private key; the
 * condition code becomes wea_img. An HTTP error or an answer without results fails the request.
 */
public class SeniverseWeatherRequest implements SingleOnSubscribe<Weather> {

    /** App setting: the Seniverse server's address. */
    public static final String URL_KEY = "seniverse_url";
    /**
     * Ends with a slash because the path is appended directly; a stored address must end with one
     * too.
     */
    public static final String DEFAULT_URL = "https://api.seniverse.com/";

    public final String cityId;
    public final String privateKey;

    public SeniverseWeatherRequest(String cityId, String privateKey) {
        this.cityId = cityId;
        this.privateKey = privateKey;
    }

    @Override
    public void subscribe(SingleEmitter<Weather> emitter) throws Throwable {
        // The key and location are URL-encoded as UTF-8. The language (simplified Chinese) and the
        // unit (Celsius) are fixed.
        String url = PrefStore.app().getString(URL_KEY, DEFAULT_URL) + "v3/weather/now.json?key="
                + URLEncoder.encode(privateKey, StandardCharsets.UTF_8.name())
                + "&location=" + URLEncoder.encode(cityId, StandardCharsets.UTF_8.name())
                + "&language=zh-Hans&unit=c";
        // Takes only element 0 of "results". A missing array or an empty one throws, which fails
        // the Single.
        JsonObject result = JsonParser.parseString(UsageStatsUtils.readText(url)).getAsJsonObject()
                .getAsJsonArray("results").get(0).getAsJsonObject();
        JsonObject now = result.getAsJsonObject("now");
        Weather weather = new Weather();
        // Stores the requested id rather than any id from the reply, so cache lookups by that id
        // match.
        weather.setCityid(cityId);
        weather.setCity(result.getAsJsonObject("location").get("name").getAsString());
        weather.setTem(now.get("temperature").getAsString());
        weather.setWea(now.get("text").getAsString());
        // The condition code, not an image, goes into wea_img.
        weather.setWea_img(now.get("code").getAsString());
        emitter.onSuccess(weather);
    }
}
