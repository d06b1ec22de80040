/*
 * Holds the config keys for the dynamic island emoji and a table from each emoji key to its
 * drawable. The LinkedHashMap keeps insertion order, so iterating lists the emojis in the order
 * the static block puts them.
 */
package com.jalnezo.widget.system.panel.feat;

import com.example.raccoon.dialogwidget.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.WidgetConfig;

/** The dynamic island's emoji: whether it shows, and the picture of each emoji key. */
public class DynamicIslandEmojiFeature {

    public static final String KEY = "dynamic_island_emoji_enabled";
    /** The chosen emoji, a key of EMOJI_RES. */
    public static final String EMOJI_KEY = "dynamic_island_emoji";

    /** name_codepoint to its drawable. */
    public static final Map<String, Integer> EMOJI_RES = new LinkedHashMap<>();

    static {
        EMOJI_RES.put("bicycle_1f6b2", R.drawable.emoji_bicycle_1f6b2);
        EMOJI_RES.put("hot_beverage_2615", R.drawable.emoji_hot_beverage_2615);
        EMOJI_RES.put("rocket_1f680", R.drawable.emoji_rocket_1f680);
        EMOJI_RES.put("cat_face_1f431", R.drawable.emoji_cat_face_1f431);
    }

    public static boolean isEnabled(WidgetConfig config) {
        // true is the default passed for an unset key.
        return config.get(KEY, Boolean.class, true);
    }
}
