/*
 * Delegates to NextButtonPrefs.isShowNext, so def applies when show_next is unset.
 */
package unnamed;

/** Reads the next button setting, as {@link NextButtonPrefs}. */
public class LayoutUtils {

    public static boolean readShowNext(WidgetConfig config, boolean def) {
        return NextButtonPrefs.isShowNext(config, def);
    }
}
