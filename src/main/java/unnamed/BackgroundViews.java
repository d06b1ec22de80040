/*
 * Inflates comm_remoteviews_background and wraps its views: one BackgroundImage for bg_img shared
 * under five field names, a holder for that image and the overlay, and an image group for the crop
 * and fit image views.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

/**
 * A widget's background layer: a cropped and a fitted image view, and a dimming overlay, added
 * into the widget's own layout.
 */
public class BackgroundViews extends BaseRemoteViews {

    public final BackgroundImage background;
    public final BackgroundImage renderer;
    public final BackgroundImage style;
    public final BackgroundImage content;
    public final BackgroundImage bgImage;
    public final Holder holder;
    public final ImageGroup images;
    public final ImageElement defaultImage;

    public BackgroundViews(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, R.layout.comm_remoteviews_background);
        // All five fields refer to the same object, so drawing through any of them paints bg_img.
        background = renderer = style = content = bgImage = new BackgroundImage(this, R.id.bg_img, params, rounded);
        holder = new Holder(new ImageWidgetView(this, R.id.bg_img), new WidgetView(this, R.id.bg_overlay));
        images = new ImageGroup(new ImageElement(this, R.id.bg_img), new ImageElement(this, R.id.bg_fit_img));
        // The default image is the cropping one, bg_img.
        defaultImage = images.cropImage;
        // The overlay is shown only when requested; otherwise it is GONE and takes no space.
        holder.overlayView.setVisibility(overlay ? View.VISIBLE : View.GONE);
    }

    public static class Holder {
        public final ImageWidgetView imageView;
        public final WidgetView overlayView;

        public Holder(ImageWidgetView imageView, WidgetView overlayView) {
            this.imageView = imageView;
            this.overlayView = overlayView;
        }
    }
}
