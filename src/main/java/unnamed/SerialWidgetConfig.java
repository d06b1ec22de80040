/*
 * Adds only a constructor, which passes the serial id unchanged to WidgetConfig.
 */
package unnamed;

/** The config of the widget with that serial id. */
public class SerialWidgetConfig extends WidgetConfig {

    public SerialWidgetConfig(String serialId) {
        super(serialId);
    }
}
