package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class ImageLayout extends BackgroundViews {

    public ImageLayout(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
    }
}
