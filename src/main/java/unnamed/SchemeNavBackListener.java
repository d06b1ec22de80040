/*
 * Adds only a constructor, which passes the activity unchanged to NavBackListener.
 */
package unnamed;

import android.app.Activity;

/** As {@link NavBackListener}. */
public class SchemeNavBackListener extends NavBackListener {

    public SchemeNavBackListener(Activity activity) {
        super(activity);
    }
}
