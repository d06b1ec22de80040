/*
 * Adapts a View click into the dialog's button callback, passing the dialog along so the listener
 * can dismiss it.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * A tap on a button of a {@link CommAlertDialog}: goes to the listener with the dialog, which
 * stays open unless the listener closes it.
 */
public class FirstButtonClickListener implements View.OnClickListener {

    private final CommAlertDialog dialog;
    private final CommAlertDialog.OnButtonClickListener listener;

    public FirstButtonClickListener(CommAlertDialog dialog, CommAlertDialog.OnButtonClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick(dialog, v);
        }
    }
}
