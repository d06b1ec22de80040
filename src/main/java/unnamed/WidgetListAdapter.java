/*
 * Supplies a collection view's rows: a refresh hook with an empty default, a count, and one row's
 * views by position.
 */
package unnamed;

/** The items of a widget's collection view. */
public interface WidgetListAdapter {

    /** Called before the items are read, each time the collection is (re)filled. */
    default void onDataSetChanged(RenderParams params) {
    }

    int getCount();

    BaseRemoteViews getViewAt(int position);
}
