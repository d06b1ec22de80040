/*
 * Another typed view on the same SharedPreferences store as its source config.
 */
package unnamed;

/** A widget's config, as {@link WidgetConfig}. */
public class WidgetData extends WidgetConfig {

    public WidgetData(WidgetConfig src) {
        super(src);
    }
}
