/*
 * Inflates the title layout for one widget and wraps its marquee text view in a holder, reached as
 * views.titleText.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The scrolling title of the music widget with the cover on top. */
public class TitleBlockViews extends BaseRemoteViews {

    public final Holder views;

    public TitleBlockViews(BaseWidget widget) {
        super(widget, R.layout.appwidget_music_style_5_title);
        // The handle is built on this RemoteViews, so setting its text changes this layout.
        views = new Holder(new TextViewRef(this, R.id.marquee_tv));
    }

    public static class Holder {
        public final TextViewRef titleText;

        public Holder(TextViewRef titleText) {
            this.titleText = titleText;
        }
    }
}
