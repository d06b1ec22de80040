/*
 * Consumes a fetched sentence JSON object and writes it to the data store of every widget instance
 * with the task style's serial id. Each instance is then redrawn.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import io.reactivex.rxjava3.functions.Consumer;

/** A fetched sentence: stores "hitokoto" and "from" for the widget of the task and redraws it. */
public class SentenceRequestCallback implements Consumer<JsonObject> {

    public final StyleRunnable task;

    public SentenceRequestCallback(StyleRunnable task) {
        this.task = task;
    }

    @Override
    public void accept(JsonObject sentence) {
        // Every widget sharing the serial id gets the same sentence.
        for (BaseWidget widget : AppWidgetCenter.INSTANCE.widgetsOf(task.style.serialId)) {
            widget.dataStore.putString("hitokoto", sentence.get("hitokoto").getAsString());
            // A missing "from" is stored as an empty string, so the previous source does not
            // remain. "hitokoto" is required: if it is absent, get returns null and getAsString
            // throws.
            widget.dataStore.putString("from", sentence.has("from") ? sentence.get("from").getAsString() : "");
            // Redraws only after both values are stored.
            widget.updateWidget();
        }
    }
}
