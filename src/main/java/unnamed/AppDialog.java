package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The app's dialog, made by its Builder with a view as the whole content. */
public class AppDialog extends Dialog {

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
            if (view != null) {
                dialog.setContentView(view);
            }
            return dialog;
        }
    }
}
