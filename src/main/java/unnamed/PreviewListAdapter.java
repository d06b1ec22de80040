/*
 * Drives an ordinary list view from a widget collection adapter. Count and items come from the
 * wrapped BaseListAdapter, and each row is its RemoteViews applied in the params' context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Shows a widget's collection items in a view of the app, for the widget's preview. */
public class PreviewListAdapter<T> extends BaseAdapter {

    public final WidgetParams params;
    public final BaseListAdapter adapter;

    public PreviewListAdapter(WidgetParams params, BaseListAdapter adapter) {
        this.params = params;
        this.adapter = adapter;
    }

    /** Loads the items, as the collection does before it shows them. */
    public void loadData() {
        // The wrapped adapter must load first, so the notify that follows makes the list read the
        // new count and rows.
        adapter.onDataSetChanged(params);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // The cast is unchecked: T must match the type of the wrapped adapter's items, or the
        // caller fails when it uses the item.
        return (T) adapter.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row inflates a new view from RemoteViews; convertView is not reused.
        return adapter.getViewAt(position).apply(params.context, parent);
    }
}
