/*
 * Adds nothing to BackgroundViews; all four constructor arguments are passed straight up.
 */
package unnamed;

/** A widget's background layer, as {@link BackgroundViews}. */
public class NetworkStatsChartView extends BackgroundViews {

    public NetworkStatsChartView(BaseWidget widget, RenderParams params, boolean overlay, boolean rounded) {
        super(widget, params, overlay, rounded);
    }
}
