/*
 * Adds nothing to BackgroundViews; its constructor forwards widget, params, overlay and rounded
 * unchanged.
 */
package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class BackgroundRemoteViews extends BackgroundViews {

    public BackgroundRemoteViews(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
    }
}
