/*
 * Checks that a response bean reads its snake_case JSON keys into its fields through the shared
 * JsonField.GSON instance, including nested data, a list of strings and integer years and times.
 */
package com.jalnezo.comm.widget.global.app.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import unnamed.JsonField;

/** A bean reads its API's JSON by its JsonField keys, as the app's API layer does (JsonField.GSON). */
public class BeansTest {

    /** The JSON with ' for ", to keep the samples short. */
    static <T> T parse(String json, Class<T> type) {
        // Every single quote becomes a double quote, so a sample cannot hold a real apostrophe.
        return JsonField.GSON.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void movieMapsItsSnakeCaseKeys() {
        DoubanMovResp.DataDTO movie = parse("{'code':200,'data':{'mov_id':'1','mov_title':'霸王别姬','mov_rating':'9.6',"
                + "'mov_year':1993,'mov_type':['剧情','爱情'],'daily_word':'风华绝代','gettime':1700000000}}",
                DoubanMovResp.class).getData();
        assertEquals("霸王别姬", movie.getMovTitle());
        assertEquals("9.6", movie.getMovRating());
        assertEquals(Integer.valueOf(1993), movie.getMovYear());
        assertEquals(List.of("剧情", "爱情"), movie.getMovType());
        assertEquals("风华绝代", movie.getDailyWord());
        assertEquals(Integer.valueOf(1700000000), movie.getGettime());
    }
}
