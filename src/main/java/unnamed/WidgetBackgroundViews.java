/*
 * Builds a BackgroundViews from a WidgetStyle's render parameters; a style made only from a config
 * passes null params on.
 */
package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class WidgetBackgroundViews extends BackgroundViews {

    public WidgetBackgroundViews(BaseWidget widget, WidgetStyle style, boolean overlay, boolean rounded) {
        super(widget, style.params, overlay, rounded);
    }
}
