/*
 * Builds from another WidgetConfig through its constructor and adds nothing.
 */
package unnamed;

/** A widget's config, as {@link WidgetConfig}. */
public class AttachInfo extends WidgetConfig {

    public AttachInfo(WidgetConfig src) {
        super(src);
    }
}
