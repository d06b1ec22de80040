/*
 * Holds one render's views and, only when made from a LayoutBinder, a handle on each view of the
 * music layouts, all made over that binder so their changes land in it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The views of one widget render; made from a {@link LayoutBinder} it also holds the handles of
 * the music layouts' views over that binder.
 */
public class WidgetViews extends BaseWidgetViews {

    public final RemoteWidgetViews remoteViews;
    public final ViewRef rootRef;
    public final ViewRef bgRef;
    public final ViewRef titleRef;
    public final ViewRef tipsRef;
    public final ViewRef indicatorRef;
    public final ViewRef playRef;
    public final ViewRef nextRef;
    public final ViewRef albumBgRef;
    public final ViewRef albumRef;

    public WidgetViews(BaseWidget widget, int layoutId) {
        this(widget, layoutId, -1);
    }

    protected WidgetViews(BaseWidget widget, int layoutId, int position) {
        super(widget, layoutId, position);
        remoteViews = null;
        // Views made from a layout id get no handles, so every ref is null here and code that
        // reads them needs the binder constructor.
        rootRef = bgRef = titleRef = tipsRef = indicatorRef = playRef = nextRef = albumBgRef = albumRef = null;
    }

    public WidgetViews(LayoutBinder binder) {
        // The binder supplies the widget and layout id and is kept as remoteViews, so it must be a
        // RemoteWidgetViews for this to compile.
        super(binder.widget, binder.getLayoutId(), -1);
        remoteViews = binder;
        rootRef = new ViewRef(binder, R.id.parent_layout);
        bgRef = new ViewRef(binder, R.id.music_bg_img);
        titleRef = new ViewRef(binder, R.id.title);
        tipsRef = new ViewRef(binder, R.id.tips);
        indicatorRef = new ViewRef(binder, R.id.indicator_img);
        playRef = new ViewRef(binder, R.id.play_btn);
        nextRef = new ViewRef(binder, R.id.next_btn);
        albumBgRef = new ViewRef(binder, R.id.album_bg);
        albumRef = new ViewRef(binder, R.id.album);
    }
}
