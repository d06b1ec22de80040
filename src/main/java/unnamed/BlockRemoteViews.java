/*
 * Passes the widget, the render params and the overlay and rounded flags straight to
 * BackgroundViews.
 */
package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class BlockRemoteViews extends BackgroundViews {

    public BlockRemoteViews(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
    }
}
