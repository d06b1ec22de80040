/*
 * Keeps a FragmentManager in a public final field, set once at construction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/** Holds an activity's fragment manager. */
public class SupportFragmentManager {

    public final FragmentManager manager;

    public SupportFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }
}
