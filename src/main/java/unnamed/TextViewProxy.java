/*
 * A text handle on the sentence card that, besides setting text and colour, retints the card's
 * background image so the text stays readable.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** A handle on one view, as {@link ViewHolder}; a text of the sentence card. */
public class TextViewProxy extends ViewProxy {

    public TextViewProxy(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /** White text turns the light card (bg_img) to the default background, on which it reads. */
    @Override
    public void setText(CharSequence text, boolean white) {
        super.setText(text, white);
        // OR-ing 0xFF000000 makes the tint opaque; 0 clears the filter, leaving the image as
        // drawn.
        remoteViews.setInt(R.id.bg_img, "setColorFilter", white ? 0xFF000000 | WidgetDefaults.bgColor() : 0);
    }
}
