/*
 * Keeps the items and render params from the latest onDataSetChanged and serves the count and item
 * views from them; subclasses supply the loading and the per-item views.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A collection adapter over the items that loadItems gives for one render. */
public abstract class BaseListAdapter implements WidgetListAdapter {

    public RenderParams params;
    public List<?> items = new ArrayList<>();

    public abstract List<?> loadItems(RenderParams params);

    public abstract BaseRemoteViews buildItemView(RenderParams params, int position, Object item);

    @Override
    public void onDataSetChanged(RenderParams params) {
        this.params = params;
        List<?> loaded = loadItems(params);
        // A null load becomes an empty list, so getCount then returns 0 instead of throwing.
        items = loaded == null ? new ArrayList<>() : loaded;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseRemoteViews getViewAt(int position) {
        return buildItemView(params, position, items.get(position));
    }
}
