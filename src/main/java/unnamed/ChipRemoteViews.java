/*
 * Builds a chip's remote views: the custom style decides its colours, and the head image, if set,
 * is loaded as a circle before the views are returned.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;

import java.util.concurrent.ExecutionException;

/** A chip: a head image and one line of text on a rounded background. */
public class ChipRemoteViews extends WidgetRemoteViews {

    public ChipRemoteViews(BaseWidget widget, RenderParams params) {
        super(widget, R.layout.comm_remoteviews_chip_left);
        // With the custom style the chip takes the widget's colours; else white text on white at 48.
        setTextColor(R.id.content_tv, params.customStyle ? params.textColor : Color.WHITE);
        // The background image is tinted with a colour filter and faded with its own image alpha,
        // so the colour's alpha byte plays no part.
        setInt(R.id.chip_bg_img, "setColorFilter", params.customStyle ? params.bgColor : Color.WHITE);
        setInt(R.id.chip_bg_img, "setImageAlpha", params.customStyle ? params.getBgAlpha() : 48);
        // The head image that the settings name (a picture's path or URI), in a circle.
        String head = ImageSettings.getHeadImage(params.settings);
        if (!TextUtils.isEmpty(head)) {
            // The load waits on the request's result, so the constructor does not return until the
            // image is ready or has failed.
            try {
                setImageViewBitmap(R.id.head_img, ImageLoader.with(context).asBitmap().load(head)
                        .circleCrop().override(DisplayUtils.dp2px(context, 32)).submit().get());
            } catch (InterruptedException | ExecutionException e) {
                // On failure the error is logged and the layout's own head image is left in place.
                LogUtils.e("head image " + head + ": " + e.getMessage());
            }
        }
    }

    public void setContent(String content) {
        setTextViewText(R.id.content_tv, content);
    }

    public void setTitle(String title) {
        // A chip has one line of text, so the title goes where the content goes.
        setContent(title);
    }
}
