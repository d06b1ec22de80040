/*
 * Sets the picture frame's corner radius from the widget config once the base layer is built; the
 * handle is used once and not kept.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * A picture widget's image layer, as {@link BackgroundViews}. From Android 12, where the widgets
 * do not round the bitmap, the layer clips the picture to the corner radius setting.
 */
public class ImageLayout extends BackgroundViews {

    public ImageLayout(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
        // WidgetDefaults.CORNER_RADIUS is the default radius.
        new ViewHolder(this, R.id.bg_frame).setCornerRadius(CornerRadiusSetting.get(params.config, WidgetDefaults.CORNER_RADIUS));
    }
}
