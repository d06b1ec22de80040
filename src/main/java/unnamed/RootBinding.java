/*
 * A single-method contract: implementers return the root view of their inflated layout.
 */
package unnamed;

import android.view.View;

/** A view binding: the inflated layout's root. */
public interface RootBinding {
    View getRoot();
}
