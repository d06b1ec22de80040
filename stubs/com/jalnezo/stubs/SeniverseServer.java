package com.jalnezo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Seniverse weather server: GET v3/weather/now.json?key=..&location=<city id,
 * name or pinyin> answers the current weather of any well-formed location, under the name from its
 * table where it knows the city, else the location as asked. The reading is computed from the
 * location and the hour. A missing key, an empty or malformed location or another path gets an
 * error status with {"status", "status_code"}.
 */
public class SeniverseServer extends StubServer {

    /** City id, name, pinyin. */
    private static final String[][] CITIES = {
            {"WX4FBXXFKE4F", "北京", "beijing"},
            {"WTW3SJ5ZBJUY", "上海", "shanghai"},
            {"WS10730EM8EV", "深圳", "shenzhen"},
            {"WM6N2PM3WY2K", "成都", "chengdu"},
    };

    /** Condition text and code. */
    private static final String[][] CONDITIONS = {
            {"晴", "0"}, {"多云", "4"}, {"阴", "9"}, {"小雨", "13"}, {"雷阵雨", "11"}, {"雾", "30"},
    };

    @Override
    protected void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (!exchange.getRequestURI().getPath().endsWith("/v3/weather/now.json")) {
            error(exchange, 404, "The API path is not found.", "AP100001");
            return;
        }
        // Only an empty key is refused here, while real Seniverse checks the key itself.
        if (query.getOrDefault("key", "").isEmpty()) {
            error(exchange, 403, "The API key is invalid.", "AP010003");
            return;
        }
        // an id (letters and digits), a name (Chinese characters) or a pinyin (letters)
        String asked = query.getOrDefault("location", "");
        if (!asked.matches("[0-9A-Za-z]{1,40}|\\p{IsHan}{1,20}")) {
            error(exchange, 404, "The location can not be found.", "AP010010");
            return;
        }
        // Real Seniverse answers AP010010 for a place it can't find, while here any well-formed
        // location gets weather under its own text.
        String[] city = {asked, asked};
        for (String[] known : CITIES) {
            if (known[0].equals(asked) || known[1].equals(asked) || known[2].equalsIgnoreCase(asked)) {
                city = known;
            }
        }
        // each place its own climate, warmest at 14:00; the condition turns every three hours
        int seed = Math.floorMod(city[0].hashCode(), 1000);
        int hour = LocalTime.now().getHour();
        long temperature = seed % 20 + 5 + Math.round(4 * Math.cos((hour - 14) * Math.PI / 12));
        String[] condition = CONDITIONS[(seed + hour / 3) % CONDITIONS.length];

        JsonObject location = new JsonObject();
        location.addProperty("id", city[0]);
        location.addProperty("name", city[1]);
        JsonObject now = new JsonObject();
        now.addProperty("text", condition[0]);
        now.addProperty("code", condition[1]);
        now.addProperty("temperature", String.valueOf(temperature));
        JsonObject result = new JsonObject();
        result.add("location", location);
        // Real answers also carry last_update and more location fields, and follow the language
        // and unit parameters; here names stay Chinese and degrees Celsius.
        result.add("now", now);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject body = new JsonObject();
        body.add("results", results);
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int status, String message, String code) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", message);
        body.addProperty("status_code", code);
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
