package com.jalnezo.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the sentence server: each request gets one sentence, {"hitokoto", "from"}, picked
 * at random from its own list: each of them once, in a shuffled order, before any comes again.
 */
public class SentenceServer extends StubServer {

    private static final String[][] SENTENCES = {
            {"海上生明月，天涯共此时。", "望月怀远"},
            {"但愿人长久，千里共婵娟。", "水调歌头"},
            {"春风又绿江南岸，明月何时照我还。", "泊船瓜洲"},
            {"山重水复疑无路，柳暗花明又一村。", "游山西村"},
            {"长风破浪会有时，直挂云帆济沧海。", "行路难"},
            {"欲穷千里目，更上一层楼。", "登鹳雀楼"},
    };

    private final List<String[]> unused = new ArrayList<>();

    @Override
    protected void answer(HttpExchange exchange) throws IOException {
        if (unused.isEmpty()) {
            unused.addAll(Arrays.asList(SENTENCES));
            Collections.shuffle(unused);
        }
        String[] sentence = unused.remove(0);
        // Real Hitokoto answers carry more fields, such as id, type and from_who; query parameters
        // such as c are ignored here.
        JsonObject json = new JsonObject();
        json.addProperty("hitokoto", sentence[0]);
        json.addProperty("from", sentence[1]);
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
