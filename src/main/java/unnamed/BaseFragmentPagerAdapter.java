/*
 * Pager adapter over the manager held by SupportFragmentManager; pages that are not shown are kept
 * at most started, never resumed.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;

/** Pages of fragments; only the page shown is resumed. */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(SupportFragmentManager fm) {
        super(fm.manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
