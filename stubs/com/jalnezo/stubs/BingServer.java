package com.jalnezo.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Bing image-of-the-day server. "HPImageArchive.aspx?format=js&idx=&n=&mkt="
 * answers, as Bing's JSON, the n days from idx days back, each day's picture taken in turn from its
 * own list; "th?id=OHR.<name>_<mkt>.png" is that picture, a PNG painted from its two colours.
 */
public class BingServer extends StubServer {

    /** name, title, copyright, top and bottom colour. */
    private static final String[][] PICTURES = {
            {"LakeMorning", "湖边清晨", "清晨的湖岸，安大略", "1565C0", "80DEEA"},
            {"MapleValley", "枫叶山谷", "秋天的枫叶山谷，魁北克", "BF360C", "FFCC80"},
            {"DesertNight", "沙漠之夜", "星空下的沙丘，撒哈拉", "1A237E", "FFB74D"},
            {"BambooRain", "雨中竹林", "雨中的竹林，安吉", "1B5E20", "C5E1A5"},
    };

    @Override
    protected void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.endsWith("/HPImageArchive.aspx")) {
            send(exchange, 200, "application/json; charset=utf-8",
                    archive(Integer.parseInt(query.getOrDefault("idx", "0")), Integer.parseInt(query.getOrDefault("n", "1")),
                            query.getOrDefault("mkt", "zh-CN")).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String id = query.getOrDefault("id", "");
        for (String[] picture : PICTURES) {
            if (path.endsWith("/th") && id.startsWith("OHR." + picture[0] + "_")) {
                // Real Bing serves JPEG photos, while here any id that begins with the picture's
                // name gets this image, whatever follows.
                send(exchange, 200, "image/png", png(Integer.parseInt(picture[3], 16), Integer.parseInt(picture[4], 16)));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The picture of that day. */
    public static String[] pictureOf(LocalDate day) {
        return PICTURES[day.getDayOfYear() % PICTURES.length];
    }

    private static JsonObject archive(int idx, int n, String mkt) {
        JsonArray images = new JsonArray();
        // Real Bing caps n at 8 and idx at 7, while here any n and idx give that many days.
        for (int i = 0; i < n; i++) {
            LocalDate day = LocalDate.now().minusDays(idx + i);
            String[] picture = pictureOf(day);
            JsonObject image = new JsonObject();
            image.addProperty("startdate", day.format(DateTimeFormatter.BASIC_ISO_DATE));
            image.addProperty("enddate", day.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
            image.addProperty("urlbase", "th?id=OHR." + picture[0] + "_" + mkt);
            // Real Bing urls begin with "/th?id=" and end in a sized JPEG name, while these lack
            // the slash and end in .png.
            image.addProperty("url", "th?id=OHR." + picture[0] + "_" + mkt + ".png");
            image.addProperty("title", picture[1]);
            image.addProperty("copyright", picture[2]);
            images.add(image);
        }
        JsonObject json = new JsonObject();
        json.add("images", images);
        return json;
    }

    /** A 320 x 180 picture fading from top to bottom. */
    private static byte[] png(int top, int bottom) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 180; y++) {
            int rgb = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = (top >> shift) & 0xFF;
                int b = (bottom >> shift) & 0xFF;
                rgb |= (a + (b - a) * y / 179) << shift;
            }
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
