/*
 * Shows each Item's title in a one-TextView row. The item list is the caller's own, so move
 * reorders it in place, and the caller reads the final order from that same list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

/** The rows of a sort screen: each item's title, in the order the user drags them into. */
public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A row: the title shown and the object it stands for. */
    public static class Item {
        /**
         * Shown in the row's text.
         */
        public String title;
        /**
         * Carried along for the caller; this adapter never reads it.
         */
        public Object data;
    }

    /**
     * Stored by reference, so changes the caller makes appear here and the reverse.
     */
    public final List<Item> items;

    public SortAdapter(List<Item> items) {
        this.items = items;
    }

    /** Moves the item at from to position to. */
    public void move(int from, int to) {
        // Removes first, then inserts at to. For [A, B, C], move(0, 2) gives [B, C] and then [B,
        // C, A].
        items.add(to, items.remove(from));
        // Lets the RecyclerView animate the move without rebinding every row.
        notifyItemMoved(from, to);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_sort_item, parent, false)) {
        };
    }

    /**
     * Casts the row root to TextView, so list_sort_item's root view must be a TextView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
