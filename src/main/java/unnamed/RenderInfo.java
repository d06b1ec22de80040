/*
 * Copies render parameters and adds WidgetData from the config, plus the resolved background and
 * text colours under other names.
 */
package unnamed;

/** Render parameters, with the widget data and both colours. */
public class RenderInfo extends RenderParams {

    public final WidgetData data;
    public final int backgroundColor;
    public final int foregroundColor;

    public RenderInfo(RenderParams src) {
        super(src);
        data = new WidgetData(src.config);
        backgroundColor = src.bgColor;
        foregroundColor = src.textColor;
    }
}
