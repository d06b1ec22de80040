/*
 * Exposes BackgroundStyle.DEFAULT, the enum's only value, as the default.
 */
package unnamed;

/** The default background style. */
public class BackgroundDefaults {

    public static final BackgroundStyle DEFAULT_STYLE = BackgroundStyle.DEFAULT;
}
