/*
 * A view on the same SharedPreferences store as the config it copies.
 */
package unnamed;

/** A widget's config, as {@link WidgetConfig}. */
public class WidgetSettings extends WidgetConfig {

    public WidgetSettings(WidgetConfig src) {
        super(src);
    }
}
