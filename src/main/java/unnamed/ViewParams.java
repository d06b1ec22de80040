/*
 * Copies the render parameters and adds widget info built from the config, with the night flag
 * taken from isDark.
 */
package unnamed;

/** Render parameters, with the widget info and night mode. */
public class ViewParams extends RenderParams {

    public final WidgetConfig.WidgetInfo info;
    public final boolean nightMode;

    public ViewParams(RenderParams src) {
        super(src);
        info = new WidgetConfig.WidgetInfo(src.config);
        nightMode = src.isDark;
    }
}
