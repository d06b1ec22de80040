/*
 * Holds the config key strings that several widgets' readers and settings pages share, so a reader
 * and its page agree on a key only through these constants.
 */
package unnamed;

/** Config keys that several widgets share. */
public class StyleKeys {
    public static final String GRAVITY = "gravity";
    public static final String TEXT_COLOR = "text_color";
    public static final String TEXT_SIZE = "text_size";
    /** RGB, without alpha. */
    public static final String BG_COLOR = "bg_color";
    public static final String BG_ALPHA = "bg_alpha";
    /** dp. */
    public static final String RADIUS = "corner_radius";
    public static final String SQUARE = "square";
    public static final String CUSTOM_STYLE = "custom_style";
    public static final String LAUNCH = "launch";
}
