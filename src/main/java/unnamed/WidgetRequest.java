/*
 * Copies render parameters and builds attach info from their config once, at construction.
 */
package unnamed;

/** Render parameters, with the attach info. */
public class WidgetRequest extends RenderParams {

    public final AttachInfo attachInfo;

    public WidgetRequest(RenderParams src) {
        super(src);
        attachInfo = new AttachInfo(src.config);
    }
}
