/*
 * Dialog created through a small builder that stores a context, a theme and an optional view, then
 * creates the dialog in that theme with the view as its content.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog showing one view, in a dialog theme. */
public class AppDialog extends AppCompatDialog {

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private View view;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AppDialog create() {
            AppDialog dialog = new AppDialog(context, themeResId);
            // With no view set, the dialog is created with no content; if setView is called more
            // than once, the last view wins.
            if (view != null) {
                dialog.setContentView(view);
            }
            return dialog;
        }
    }
}
