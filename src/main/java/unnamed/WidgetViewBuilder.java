/*
 * Passes its arguments straight to BackgroundViews, taking render parameters directly rather than
 * through a WidgetStyle.
 */
package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class WidgetViewBuilder extends BackgroundViews {

    public WidgetViewBuilder(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
    }
}
