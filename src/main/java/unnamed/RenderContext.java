/*
 * Copies render parameters and adds a WidgetInfo built from the config, plus the resolved
 * background colour under another name.
 */
package unnamed;

/** Render parameters, with the widget info and background colour. */
public class RenderContext extends RenderParams {

    public final WidgetConfig.WidgetInfo widgetInfo;
    public final int backgroundColor;

    public RenderContext(RenderParams src) {
        super(src);
        widgetInfo = new WidgetConfig.WidgetInfo(src.config);
        backgroundColor = src.bgColor;
    }
}
