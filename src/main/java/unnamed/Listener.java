/*
 * A single-method callback, so a lambda can serve as one.
 */
package unnamed;

/** Told each new value. */
public interface Listener<T> {
    void onChanged(T value);
}
