/*
 * Copies render parameters and exposes isDark again as nightMode.
 */
package unnamed;

/** Render parameters, with the night mode. */
public class RenderOptions extends RenderParams {

    public final boolean nightMode;

    public RenderOptions(RenderParams src) {
        super(src);
        nightMode = src.isDark;
    }
}
