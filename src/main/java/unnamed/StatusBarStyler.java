/*
 * Sets an activity window's status bar colour and icon contrast together, through one shared
 * instance kept in the nested Holder.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Colours an activity's status bar. */
public class StatusBarStyler {

    /**
     * INSTANCE is built when Holder is first used, by Java's class initialisation.
     */
    public static class Holder {
        public static final StatusBarStyler INSTANCE = new StatusBarStyler();
    }

    /** A white bar with dark icons when light, else a black one with light icons. */
    public void applyTo(Activity activity, boolean light) {
        Window window = activity.getWindow();
        window.setStatusBarColor(light ? Color.WHITE : Color.BLACK);
        // The icon contrast must follow the bar colour, or the icons could be as light as a white
        // bar.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
