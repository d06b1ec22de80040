/*
 * Copies render parameters and adds WidgetData built from the same config.
 */
package unnamed;

/** Render parameters, with the widget data. */
public class RenderConfig extends RenderParams {

    public final WidgetData data;

    public RenderConfig(RenderParams src) {
        super(src);
        data = new WidgetData(src.config);
    }
}
