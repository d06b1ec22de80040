/*
 * Subclass of BackgroundViews that passes every argument straight through and adds no behaviour.
 */
package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class BackgroundLayout extends BackgroundViews {

    public BackgroundLayout(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
    }
}
