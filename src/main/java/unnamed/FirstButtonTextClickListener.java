/*
 * Adds no behaviour: the constructor hands dialog and listener to FirstButtonClickListener, which
 * handles taps.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** As {@link FirstButtonClickListener}. */
public class FirstButtonTextClickListener extends FirstButtonClickListener {

    public FirstButtonTextClickListener(CommAlertDialog dialog, CommAlertDialog.OnButtonClickListener listener) {
        super(dialog, listener);
    }
}
