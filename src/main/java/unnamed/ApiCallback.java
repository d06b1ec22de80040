/*
 * Receives either a response, including non-2xx statuses, or the error that stopped the call.
 */
package unnamed;

/** What an {@link ApiCall} answers, on the main thread. */
public interface ApiCallback<T> {

    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    /** The call got no answer: no connection, or a body that is not the bean's JSON. */
    void onFailure(ApiCall<T> call, Throwable t);
}
