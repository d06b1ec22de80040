/*
 * Flattens sections into one run of adapter positions. Subclasses supply the counts and binders,
 * and this class maps between flat positions and (section, row) pairs. getSectionPosition adds up
 * whole sections before a given one, and locate walks the sections to find which one a position
 * falls in. Nothing is cached: each call recounts from the abstract methods, so cost grows with
 * the number of sections, and the counts must not change without a notify call.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list in sections: each section's rows are its header, its items and its footer, those it
 * has. A tap on a header or an item goes to the listener set for it.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values come back from getItemViewType and are passed on to the matching create method.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Public and nullable; while a listener is null, taps of that kind are ignored.
     */
    public OnSectionClickListener onSectionClickListener;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The boolean result is not read by this adapter.
         */
        boolean onItemClick(SectionedAdapter adapter, RecyclerView.ViewHolder viewHolder, int section, int position);
    }

    public interface OnSectionClickListener {
        void onSectionClick(SectionedAdapter adapter, int section);
    }

    public abstract int getSectionCount();

    public abstract boolean hasSectionHeader(int section);

    public abstract boolean hasSectionFooter(int section);

    public abstract int getSectionItemCount(int section);

    public abstract void bindSectionHeader(RecyclerView.ViewHolder holder, int section);

    public abstract void bindSectionFooter(RecyclerView.ViewHolder holder, int section);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position);

    public abstract RecyclerView.ViewHolder createSectionHeaderViewHolder(int viewType);

    public abstract RecyclerView.ViewHolder createSectionFooterViewHolder(int viewType);

    public abstract RecyclerView.ViewHolder createItemViewHolder(int viewType);

    /** The adapter position of the section's first row. */
    public int getSectionPosition(int section) {
        // Example: section 0 has a header, 2 items and a footer (4 rows), and section 1 has 3
        // items only (3 rows). Then getSectionPosition(1) = 4 and getSectionPosition(2) = 7.
        int position = 0;
        for (int s = 0; s < section; s++) {
            position += rowCount(s);
        }
        return position;
    }

    private int rowCount(int section) {
        return (hasSectionHeader(section) ? 1 : 0) + getSectionItemCount(section) + (hasSectionFooter(section) ? 1 : 0);
    }

    /** {section, row type, position in the section's items (-1 for a header or footer)}. */
    private int[] locate(int position) {
        // Trace for locate(5) with the example above. In section 0 the header test makes 5 into 4,
        // 4 is not below 2 so it becomes 2, and the footer test makes that 1. In section 1, 1 is
        // below 3, so the result is {1, TYPE_ITEM, 1}. Because of short-circuiting, position is
        // decremented only when the header or footer exists.
        for (int s = 0; s < getSectionCount(); s++) {
            if (hasSectionHeader(s) && position-- == 0) {
                return new int[] {s, TYPE_HEADER, -1};
            }
            if (position < getSectionItemCount(s)) {
                return new int[] {s, TYPE_ITEM, position};
            }
            position -= getSectionItemCount(s);
            if (hasSectionFooter(s) && position-- == 0) {
                return new int[] {s, TYPE_FOOTER, -1};
            }
        }
        // Reached only for a position at or past getItemCount().
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        // The position just past the last section equals the total row count, 7 in the example.
        return getSectionPosition(getSectionCount());
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed through so subclasses can tell which kind they are creating.
        return viewType == TYPE_HEADER ? createSectionHeaderViewHolder(viewType)
                : viewType == TYPE_FOOTER ? createSectionFooterViewHolder(viewType) : createItemViewHolder(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The section and index are captured at bind time, so taps report these values until the
        // row is bound again after a data change.
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            bindSectionHeader(holder, at[0]);
            // The listener field is read when the tap happens, so a listener set after binding
            // still receives the tap.
            holder.itemView.setOnClickListener(v -> {
                if (onSectionClickListener != null) {
                    onSectionClickListener.onSectionClick(this, at[0]);
                }
            });
        } else if (at[1] == TYPE_FOOTER) {
            // Footers get no click handler.
            bindSectionFooter(holder, at[0]);
        } else {
            bindItemViewHolder(holder, at[0], at[2]);
            // The holder is passed so the listener can reach the tapped row's views.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, holder, at[0], at[2]);
                }
            });
        }
    }
}
