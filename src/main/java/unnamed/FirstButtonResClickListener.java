/*
 * Adds no behaviour: the constructor forwards the dialog and listener, so taps work as in the
 * parent.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** As {@link FirstButtonClickListener}. */
public class FirstButtonResClickListener extends FirstButtonClickListener {

    public FirstButtonResClickListener(CommAlertDialog dialog, CommAlertDialog.OnButtonClickListener listener) {
        super(dialog, listener);
    }
}
