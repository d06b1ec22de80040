/*
 * Binds one handle per view of the layout with the cover on top when constructed. All handles
 * share the given LayoutRemoteViews, so a render sets each view through its final field, fixed to
 * its R.id value.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The views of the music widget with the cover on top. */
public class MusicStyle5Views {

    public final LayoutRemoteViews remoteViews;
    public final LayoutRef parentLayout;
    public final ViewRef contentLayout;
    public final ImageViewRef bgImage;
    public final ImageViewRef artImage;
    public final ImageViewRef appIcon;
    public final ImageViewRef preBtn;
    public final ImageViewRef playBtn;
    public final ImageViewRef nextBtn;

    public MusicStyle5Views(LayoutRemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        // Only parentLayout is a LayoutRef and contentLayout a plain ViewRef; the other six,
        // buttons included, are ImageViewRef.
        parentLayout = new LayoutRef(remoteViews, R.id.parent_layout);
        contentLayout = new ViewRef(remoteViews, R.id.content_layout);
        bgImage = new ImageViewRef(remoteViews, R.id.bg_img);
        artImage = new ImageViewRef(remoteViews, R.id.art_img);
        appIcon = new ImageViewRef(remoteViews, R.id.app_icon_img);
        preBtn = new ImageViewRef(remoteViews, R.id.pre_btn);
        playBtn = new ImageViewRef(remoteViews, R.id.play_btn);
        nextBtn = new ImageViewRef(remoteViews, R.id.next_btn);
    }
}
