/*
 * Holds a config view plus, when built from RenderParams, that render's parameters and dark flag;
 * the config-only constructor leaves params null and nightMode false.
 */
package unnamed;

/** A widget's config, and in a render the parameters of that render. */
public class WidgetStyle extends WidgetConfig {

    public final RenderParams params;
    public final WidgetConfig config;
    public final boolean nightMode;

    public WidgetStyle(WidgetConfig src) {
        super(src);
        this.params = null;
        this.config = src;
        this.nightMode = false;
    }

    public WidgetStyle(RenderParams p) {
        super(p.config);
        this.params = p;
        this.config = p.config;
        this.nightMode = p.isDark;
    }
}
