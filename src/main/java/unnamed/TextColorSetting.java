/*
 * Returns the text colour already resolved in the style's params; it reads no config itself.
 */
package unnamed;

/** The text colour of a render: the config's text colour, else the one that reads on its background. */
public class TextColorSetting {

    public static int get(WidgetStyle style) {
        return style.params.textColor;
    }
}
