package unnamed;

import android.content.Context;
import android.graphics.Point;

/** A widget's config, and in a render the parameters of that render. */
public class WidgetStyle extends WidgetConfig {

    public final RenderParams params;
    public final WidgetConfig config;
    public final boolean nightMode;
    public final Context context;
    public final Point size;

    public WidgetStyle(WidgetConfig src) {
        super(src);
        this.params = null;
        this.config = src;
        this.nightMode = false;
        this.context = null;
        this.size = null;
    }

    public WidgetStyle(RenderParams p) {
        super(p.config);
        this.params = p;
        this.config = p.config;
        this.nightMode = p.isDark;
        this.context = p.context;
        this.size = p.size;
    }
}
