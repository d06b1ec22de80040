/*
 * Builds a grid of nested RemoteViews: setItems adds one row layout per row, each filled with the
 * cell views the binder returns, under the calendar grid container.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

/** A fixed grid of cells, rows of columns, each cell made by the binder from its item. */
public class GridViews<T> extends BaseRemoteViews {

    public final Binder<T> binder;
    public final int columns;
    public final int rows;

    public GridViews(BaseWidget widget, Binder<T> binder, int columns, int rows) {
        super(widget, R.layout.appwidget_calendar_grid);
        this.binder = binder;
        this.columns = columns;
        this.rows = rows;
    }

    /** Fills the grid with the first rows x columns items. */
    public void setItems(List<T> items) {
        // Clearing first lets setItems be called again without stacking old rows under new ones.
        removeAllViews(R.id.calendar_grid);
        for (int r = 0; r < rows; r++) {
            BaseRemoteViews row = new BaseRemoteViews(widget, R.layout.appwidget_calendar_row);
            for (int c = 0; c < columns; c++) {
                // Items are taken row by row: with 7 columns, row 2 column 3 gets item 17. The
                // list must hold at least rows x columns items; extra ones are ignored.
                row.addView(R.id.calendar_row, binder.bind(items.get(r * columns + c)));
            }
            addView(R.id.calendar_grid, row);
        }
    }

    /** Makes the views of one cell. */
    public interface Binder<T> {
        RemoteViews bind(T item);
    }
}
