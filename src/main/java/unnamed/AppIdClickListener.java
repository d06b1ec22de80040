/*
 * Click handler that opens the scheme activity's edit dialog with no existing values, passing null
 * for both arguments.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;

/** Opens the dialog that adds a URL scheme. */
public class AppIdClickListener implements View.OnClickListener {

    private final CustomSchemeActivity activity;

    public AppIdClickListener(CustomSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEditDialog(null, null);
    }
}
