/*
 * Holds the activity it was made with and finishes it on any click, whatever view was clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** The toolbar's back arrow: closes the activity. */
public class NavBackListener implements View.OnClickListener {

    private final Activity activity;

    public NavBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
