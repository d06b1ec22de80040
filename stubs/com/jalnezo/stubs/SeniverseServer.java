package com.jalnezo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Seniverse weather server: GET v3/weather/now.json?key=..&location=<city id>
 * answers the city's current weather from its own table; a missing key, an unknown city or
 * another path gets an error status with {"status", "status_code"}.
 */
public class SeniverseServer extends StubServer {

    /** City id, name, temperature, condition text, condition code. */
    private static final String[][] CITIES = {
            {"WX4FBXXFKE4F", "北京", "6", "晴", "0"},
            {"WTW3SJ5ZBJUY", "上海", "12", "多云", "4"},
            {"WS10730EM8EV", "深圳", "22", "小雨", "13"},
            {"WM6N2PM3WY2K", "成都", "9", "阴", "9"},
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
        if (query.getOrDefault("key", "").isEmpty()) {
            error(exchange, 403, "The API key is invalid.", "AP010003");
            return;
        }
        for (String[] city : CITIES) {
            if (city[0].equals(query.get("location"))) {
                JsonObject location = new JsonObject();
                location.addProperty("id", city[0]);
                location.addProperty("name", city[1]);
                JsonObject now = new JsonObject();
                now.addProperty("text", city[3]);
                now.addProperty("code", city[4]);
                now.addProperty("temperature", city[2]);
                JsonObject result = new JsonObject();
                result.add("location", location);
                result.add("now", now);
                JsonArray results = new JsonArray();
                results.add(result);
                JsonObject body = new JsonObject();
                body.add("results", results);
                send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        error(exchange, 404, "The location can not be found.", "AP010010");
    }

    private static void error(HttpExchange exchange, int status, String message, String code) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", message);
        body.addProperty("status_code", code);
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
