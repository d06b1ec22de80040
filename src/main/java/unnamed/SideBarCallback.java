/*
 * Connects SideBar letter taps to the activity's sectioned list, using the adapter's section
 * positions.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;

/** Scrolls the scheme list to the section of the letter tapped in the side bar. */
public class SideBarCallback implements SideBar.OnStrSelectCallBack {

    private final CustomSchemeActivity activity;

    public SideBarCallback(CustomSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectStr(int index, String selectStr) {
        // Scans every section and compares its letter as a string. There is no break, so if
        // several sections share a letter the list scrolls to each in turn and ends at the last.
        // When nothing matches, the list does not move.
        for (int s = 0; s < activity.sections.size(); s++) {
            if (String.valueOf(activity.sections.get(s).letter).equals(selectStr)) {
                ((LinearLayoutManager) activity.vb.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(activity.sectionAdapter.getSectionPosition(s), 0);
            }
        }
    }
}
