/*
 * Turns launch targets into QuickApp shortcuts and names each one. Names come from the built-in
 * schemes, then the stored custom schemes, then the installed app's label. A fixed recommended
 * list supplies the shortcuts when the user names none.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.List;

/** The quick-start shortcuts: those a list names, and those shown when it names none. */
public class RecommendQuickStartUtils {

    /** Shown when the list names no app. */
    public static final String[] RECOMMENDED = {
            "weixin://scanqrcode",
            "alipays://platformapi/startapp?saId=10000007",
            "alipays://platformapi/startapp?appId=20000056",
            "alipays://platformapi/startapp?appId=200011235",
    };

    /** A shortcut per target that is not blank, in order. */
    public static List<QuickApp> toQuickAppList(String[] targets) {
        List<QuickApp> apps = new ArrayList<>();
        for (String target : targets) {
            // Targets are trimmed and blank ones are skipped: {" a ", " ", "b"} gives two
            // shortcuts, "a" and "b".
            String launch = target.trim();
            if (!launch.isEmpty()) {
                // A colon marks a URI, which gets the scheme icon; a package or "package/class"
                // has no colon and gets the app icon.
                apps.add(new QuickApp(nameOf(launch), launch.contains(":") ? R.drawable.ic_quick_scheme : R.drawable.ic_quick_app, launch));
            }
        }
        return apps;
    }

    public static List<QuickApp> getRecommendList() {
        return toQuickAppList(RECOMMENDED);
    }

    /** The name a built-in or stored scheme gives the target, else its app's label, else itself. */
    public static String nameOf(String launch) {
        // Built-in schemes win over stored ones with the same URI, and both win over the app
        // label.
        for (CustomSchemes.Scheme scheme : SchemeRegistry.schemes) {
            if (scheme.scheme.equals(launch)) {
                return scheme.name;
            }
        }
        // allKeys returns null for an empty store, so an empty array is used in its place.
        String[] keys = CustomSchemes.store.allKeys();
        for (String key : keys == null ? new String[0] : keys) {
            // Each stored value is parsed as JSON. A null result is skipped, and launch.equals
            // also copes with a scheme whose URI is null.
            CustomSchemes.Scheme scheme = StringUtils.fromJson(CustomSchemes.store.getString(key, null), CustomSchemes.Scheme.class);
            if (scheme != null && launch.equals(scheme.scheme)) {
                return scheme.name;
            }
        }
        PackageManager pm = UsageStatsUtils.getContext().getPackageManager();
        try {
            // Only the part before the first '/' is looked up as a package, so "pkg/.Main" uses
            // "pkg". A URI or an unknown package throws NameNotFoundException, and the target
            // itself becomes the name.
            return pm.getApplicationLabel(pm.getApplicationInfo(launch.split("/")[0], 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return launch;
        }
    }
}
