/*
 * Abstract widget base that forwards its context and widget id to BaseWidget unchanged.
 */
package unnamed;

import android.content.Context;

/** A placed widget, as {@link BaseWidget}. */
public abstract class BaseAppWidget extends BaseWidget {

    public BaseAppWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }
}
