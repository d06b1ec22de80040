/*
 * Handles the end of a sentence fetch, receiving either a result or an error.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.JsonObject;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.functions.BiConsumer;

/** The end of a sentence fetch: a fetch the user asked for by a tap says how it went. */
public class SentenceRequestCompleteCallback implements BiConsumer<JsonObject, Throwable> {

    public final boolean fromClick;

    public SentenceRequestCompleteCallback(StyleRunnable task, boolean fromClick) {
        this.fromClick = fromClick;
    }

    @Override
    public void accept(JsonObject sentence, Throwable error) {
        // Errors are always logged, whether or not the fetch came from a tap.
        if (error != null) {
            LogUtils.e("sentence request failed: " + error);
        }
        if (fromClick) {
            // A null error counts as success.
            ToastUtils.show(error == null ? R.string.data_update_success : R.string.data_update_fail);
        }
    }
}
