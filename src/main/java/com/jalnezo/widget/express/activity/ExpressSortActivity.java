/*
 * Lets the user reorder the express entries stored for one serial widget config. loadItems reads
 * the list named by the launching intent's serial id and wraps each entry as a sortable row titled
 * by its remark. saveItems unwraps the rows in their new order and writes them back. saveItems
 * relies on loadItems having run first, because it reuses the serialId field that loadItems sets.
 */
package com.jalnezo.widget.express.activity;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.LogUtils;
import unnamed.SerialWidgetConfig;
import unnamed.SortAdapter;

public class ExpressSortActivity extends ListSortActivity {

    public int systemWidgetId;
    public String serialId;

    @Override
    public List<SortAdapter.Item> loadItems() {
        // systemWidgetId falls back to -1 when the extra is absent, and here it is only logged.
        systemWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
        serialId = getIntent().getStringExtra("_serial_id");
        LogUtils.debug("syswidgetid=" + systemWidgetId);
        Objects.requireNonNull(AppWidgetCenter.instance.configCenter);
        List<ExpressItem> expressItems = ListExpressWidget.readItems(new SerialWidgetConfig(serialId));
        LogUtils.debug("da" + new Gson().toJson(expressItems));
        ArrayList<SortAdapter.Item> items = new ArrayList<>(expressItems.size());
        for (ExpressItem expressItem : expressItems) {
            SortAdapter.Item item = new SortAdapter.Item();
            item.title = expressItem.getRemark();
            // The original entry is kept as the row's data, so saveItems can cast it straight back
            // without any lookup.
            item.data = expressItem;
            items.add(item);
        }
        return items;
    }

    @Override
    public void saveItems(List<SortAdapter.Item> items) {
        ArrayList<ExpressItem> expressItems = new ArrayList<>(items.size());
        for (SortAdapter.Item item : items) {
            expressItems.add((ExpressItem) item.data);
        }
        Objects.requireNonNull(AppWidgetCenter.instance.configCenter);
        ListExpressWidget.writeItems(new SerialWidgetConfig(serialId), expressItems);
        // The task is closed right after the write, which ends the sort session once the new order
        // is stored.
        finishAndRemoveTask();
    }
}
