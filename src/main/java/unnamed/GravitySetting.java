/*
 * Same key and read as GravityOption, so both see one stored value.
 */
package unnamed;

/** Where the widget's content sits in it: a Gravity value. */
public class GravitySetting {

    public static int get(WidgetConfig config, int def) {
        return config.get(StyleKeys.GRAVITY, Integer.class, def);
    }
}
