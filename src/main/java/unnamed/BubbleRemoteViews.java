/*
 * Builds the left-hand chat bubble's remote views from a widget and its render parameters; callers
 * then set the text with setContent.
 */
package unnamed;

import android.graphics.Color;

import com.example.raccoon.dialogwidget.R;

/** A chat bubble beside a round head image; a tap on the bubble or the body reaches the widget's click hook. */
public class BubbleRemoteViews extends WidgetRemoteViews {

    public BubbleRemoteViews(BaseWidget widget, RenderParams params) {
        super(widget, R.layout.comm_remoteviews_bubble_left);
        // With the custom style off, the text is always white, whatever text colour is saved.
        setTextColor(R.id.chat_content, params.customStyle ? params.textColor : Color.WHITE);
        // Both the text and the whole layout get the default click, so a tap anywhere on the
        // bubble reaches the hook.
        ClickHelper.setDefaultClick(this, R.id.chat_content);
        ClickHelper.setDefaultClick(this, R.id.parent_layout);
    }

    public void setContent(String content) {
        setTextViewText(R.id.chat_content, content);
    }
}
