/*
 * Keeps a widget's settings as JSON strings in one SharedPreferences file per serial id, so every
 * WidgetConfig, or subclass made from one, with the same serial sees the same values; get turns a
 * missing or unparsable value into the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/**
 * A widget's settings, written by its design screen: one SharedPreferences file per serial id,
 * each value stored as JSON.
 */
public class WidgetConfig {

    public static final Gson GSON = new Gson();

    public final String serialId;
    public final SharedPreferences sp;

    public WidgetConfig(String serialId) {
        this.serialId = serialId;
        // The file name must match the one WidgetConfigCenter.delete removes, widget_cfg_ followed
        // by the serial id.
        this.sp = UsageStatsUtils.getContext().getSharedPreferences("widget_cfg_" + serialId, Context.MODE_PRIVATE);
    }

    /** Another view of the same store. */
    public WidgetConfig(WidgetConfig src) {
        this.serialId = src.serialId;
        // Shares the source's SharedPreferences object, so a put through either view is seen at
        // once through both.
        this.sp = src.sp;
    }

    /** The value under key, or def when it is missing or not of that type. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type, T def) {
        String json = sp.getString(key, null);
        if (json == null) {
            return def;
        }
        try {
            T value = (T) GSON.fromJson(json, wrap(type));
            // A stored JSON null parses to null and so also yields def.
            return value == null ? def : value;
        } catch (JsonParseException | NumberFormatException e) {
            return def;
        }
    }

    public <T> T getOrDefault(String key, Class<T> type, T def) {
        return get(key, type, def);
    }

    public void put(String key, Object value) {
        // apply updates memory at once and writes the file later, so a get right after put sees
        // the value; put(key, true) stores the text true.
        sp.edit().putString(key, GSON.toJson(value)).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Maps a primitive class to its box so the parse yields the object type T stands for;
     * int.class gives Integer.class, other classes pass through.
     */
    public static Class<?> wrap(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    public static class WidgetInfo extends WidgetConfig {
        public WidgetInfo(WidgetConfig src) {
            super(src);
        }
    }
}
