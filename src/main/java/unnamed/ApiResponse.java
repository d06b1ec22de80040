/*
 * Pairs a status code with its parsed body; isSuccessful applies the same 2xx test that ApiCall
 * uses before reading the body.
 */
package unnamed;

/** The HTTP status of an {@link ApiCall} and its body. */
public class ApiResponse<T> {

    public final int code;
    /** Null unless the status is 2xx, or when the body is empty. */
    public final T body;

    public ApiResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code / 100 == 2;
    }
}
