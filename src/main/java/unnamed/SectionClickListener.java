/*
 * Links the sectioned adapter's header taps to the activity's recycler view, using the adapter's
 * section-to-position mapping.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;

/** A tap on a section's header scrolls the section to the top. */
public class SectionClickListener implements SectionedAdapter.OnSectionClickListener {

    private final CustomSchemeActivity activity;

    public SectionClickListener(CustomSchemeActivity activity) {
        this.activity = activity;
    }

    /**
     * Casts the layout manager to LinearLayoutManager, so the list must use one. An offset of 0
     * puts the section's first row, its header if it has one, at the top edge.
     */
    @Override
    public void onSectionClick(SectionedAdapter adapter, int section) {
        ((LinearLayoutManager) activity.vb.recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(adapter.getSectionPosition(section), 0);
    }
}
