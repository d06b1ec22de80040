/*
 * Wraps one SharedPreferences file opened through the app context from UsageStatsUtils. Reads pass
 * straight through, each write applies its own single-change editor, and static helpers open or
 * remove files by name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Set;

/** A named SharedPreferences file: the app-wide settings and each widget's runtime state. */
public class PrefStore {

    public final SharedPreferences sp;

    public PrefStore(SharedPreferences sp) {
        this.sp = sp;
    }

    public static PrefStore of(String name) {
        // Opened in MODE_PRIVATE on each call. Android returns its cached SharedPreferences for a
        // name, so several PrefStore objects on the same name see the same data.
        return new PrefStore(UsageStatsUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** Deletes the named store and all it holds; below Android 7.0 its emptied file stays. */
    public static void delete(String name) {
        // commit() writes the clear synchronously, so the data is gone before the file is removed.
        // On older systems this clear is all that happens.
        of(name).sp.edit().clear().commit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            UsageStatsUtils.getContext().deleteSharedPreferences(name);
        }
    }

    /** The app-wide settings. */
    public static PrefStore app() {
        return of("app_settings");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but a process kill before the write may lose it.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /** The keys stored, or null when there are none. */
    public String[] allKeys() {
        Set<String> keys = sp.getAll().keySet();
        // Callers must handle null for an empty store; they do not get an empty array.
        return keys.isEmpty() ? null : keys.toArray(new String[0]);
    }
}
