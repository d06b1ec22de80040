/*
 * Reads the picture widget's mode as an integer. An unset value counts as SINGLE, the same default
 * the design page offers.
 */
package unnamed;

/**
 * Reads the picture widget's mode: {@link #SINGLE}, one picture file, or {@link #FOLDER}, a random
 * picture of a folder.
 */
public class PictureModeSetting {

    public static final String KEY = "picture_mode";
    public static final int SINGLE = 1;
    public static final int FOLDER = 2;

    public static int get(WidgetConfig config) {
        return config.get(KEY, Integer.class, SINGLE);
    }
}
