/*
 * Adds no behaviour: the dialog and the click listener go unchanged to FirstButtonClickListener's
 * constructor.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** As {@link FirstButtonClickListener}. */
public class SecondButtonResClickListener extends FirstButtonClickListener {

    public SecondButtonResClickListener(CommAlertDialog dialog, CommAlertDialog.OnButtonClickListener listener) {
        super(dialog, listener);
    }
}
