/*
 * Reads the white_font flag, giving the caller's def when the config has no readable boolean under
 * it.
 */
package unnamed;

/** Whether the sentence widget's text is white (else black). */
public class WhiteFontSetting {

    public static final String KEY = "white_font";

    public static boolean get(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
