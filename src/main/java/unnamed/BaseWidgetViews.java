package unnamed;

/** The views of one widget render, as {@link BaseRemoteViews}. */
public class BaseWidgetViews extends BaseRemoteViews {

    public BaseWidgetViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }

    protected BaseWidgetViews(BaseWidget widget, int layoutId, int position) {
        super(widget, layoutId, position);
    }
}
