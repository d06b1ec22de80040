/*
 * Copies the render parameters and fixes the dark flag at construction; nightBgColor is
 * WidgetDefaults.bgColor() with full alpha.
 */
package unnamed;

/** Render parameters, with the night mode and its background colour. */
public class WidgetParams extends RenderParams {

    public final boolean nightMode;
    public final int nightBgColor = 0xFF303030;

    public WidgetParams(RenderParams src) {
        super(src);
        nightMode = src.isDark;
    }
}
