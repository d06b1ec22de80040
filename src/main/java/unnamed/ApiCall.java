/*
 * Performs a blocking HTTP GET with 10-second timeouts and parses a 2xx body into the target class
 * with the shared Gson. enqueue wraps execute in an RxJava Single on WorkerSchedulers.NEW_THREAD
 * and delivers the result or the error on the main thread.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Single;

/** One GET of a JSON body, read into a bean by its {@link JsonField} keys. */
public class ApiCall<T> {

    public final String url;
    public final Class<T> type;

    public ApiCall(String url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    /** Runs the call on a worker thread; the callback gets the answer on the main thread. */
    public void enqueue(ApiCallback<T> callback) {
        // Exceptions from execute, such as an IOException or a Gson parse error, go to onFailure;
        // non-2xx statuses still reach onResponse.
        Single.fromCallable(this::execute)
                .subscribeOn(WorkerSchedulers.NEW_THREAD)
                .observeOn(MainSchedulers.mainThread())
                .subscribe(response -> callback.onResponse(this, response), error -> callback.onFailure(this, error));
    }

    /** The answer; its body is null unless the status is 2xx. */
    public ApiResponse<T> execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            T body = null;
            // Integer division picks the status class: 204 gives 2 and is read, 404 gives 4 and
            // leaves the body null.
            if (code / 100 == 2) {
                try (InputStream in = connection.getInputStream()) {
                    body = JsonField.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
                }
            }
            return new ApiResponse<>(code, body);
        } finally {
            // The connection is disconnected on every path, including after a read or parse error.
            connection.disconnect();
        }
    }
}
