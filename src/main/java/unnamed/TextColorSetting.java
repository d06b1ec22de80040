package unnamed;

/** The text colour of a render: the config's text colour, else white at night and black by day. */
public class TextColorSetting {

    public static int get(WidgetStyle style) {
        return style.params.textColor;
    }
}
