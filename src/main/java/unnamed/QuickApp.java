/*
 * Holds a quick-start shortcut's label, icon resource and launch target, all in mutable fields.
 */
package unnamed;

/** One shortcut of the quick-start list. */
public class QuickApp {

    public String name;
    /** A drawable, drawn in the widget's foreground colour. */
    public int icon;
    /** What it opens, as {@link AppLauncher} reads it: a package, "package/class" or a URI. */
    public String launch;

    public QuickApp(String name, int icon, String launch) {
        this.name = name;
        this.icon = icon;
        this.launch = launch;
    }
}
