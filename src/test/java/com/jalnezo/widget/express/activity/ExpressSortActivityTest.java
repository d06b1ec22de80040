/*
 * Checks the express widget's sort screen. Items stored for a widget's serial id are listed, and a
 * long-press drag reorders them on screen. The new order is stored only when save is tapped, which
 * also finishes the screen. The helpers write and read the items through ListExpressWidget with a
 * SerialWidgetConfig for the serial id, and open the screen with the extras the widget passes.
 */
package com.jalnezo.widget.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SerialWidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class ExpressSortActivityTest {

    /** Gives the widget of that serial id these items, as the express widget stores them. */
    public static void storeItems(String serialId, String... remarks) {
        StringBuilder json = new StringBuilder("[");
        for (String remark : remarks) {
            // A comma goes before every entry but the first, because the builder then holds only
            // "[". Remarks are inserted unescaped, so they must not contain quotes or backslashes.
            json.append(json.length() > 1 ? "," : "").append("{\"remark\":\"").append(remark).append("\"}");
        }
        ExpressItem[] items = new Gson().fromJson(json.append("]").toString(), ExpressItem[].class);
        ListExpressWidget.writeItems(new SerialWidgetConfig(serialId), new ArrayList<>(Arrays.asList(items)));
    }

    /** Opens the sort screen as the widget does: its serial id and app widget id as extras. */
    public static ExpressSortActivity open(String serialId) {
        Intent intent = new Intent(BaseApp.instance, ExpressSortActivity.class)
                .putExtra("_serial_id", serialId)
                .putExtra("_system_widget_id", Integer.parseInt(serialId));
        ExpressSortActivity activity = Robolectric.buildActivity(ExpressSortActivity.class, intent).setup().get();
        // Lets delayed work run so the rows are shown by the time the activity is returned.
        WidgetHost.idleFor(100);
        return activity;
    }

    /** Long-presses the row, drags it down by that many row heights and lets go. */
    public static void drag(ExpressSortActivity activity, int row, float rows) {
        RecyclerView list = activity.findViewById(R.id.sort_list);
        View item = list.getChildAt(row);
        float x = item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Every event shares the same down time, which makes them one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for one second passes the long-press timeout, which starts the drag.
        WidgetHost.idleFor(1000);
        // Moves a small 0.2 row first, then the full distance, each followed by idle time so the
        // list can react and move rows.
        for (float step : new float[] {0.2f, rows}) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + step * item.getHeight(), 0));
            WidgetHost.idleFor(100);
        }
        // Lifting at the final position drops the row there, and the wait lets the drop and its
        // animations finish.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + rows * item.getHeight(), 0));
        WidgetHost.idleFor(1000);
    }

    /** The stored items' remarks, in order. */
    public static List<String> remarks(String serialId) {
        List<String> remarks = new ArrayList<>();
        for (ExpressItem item : ListExpressWidget.readItems(new SerialWidgetConfig(serialId))) {
            remarks.add(item.getRemark());
        }
        return remarks;
    }

    @Test
    public void showsTheWidgetsItemsAndSavesTheDraggedOrder() {
        storeItems("21", "书", "鞋", "茶");
        ExpressSortActivity activity = open("21");
        assertEquals(List.of("书", "鞋", "茶"), WidgetHost.texts(activity.findViewById(R.id.sort_list)));

        // Dragging row 0 down 1.5 rows carries its centre past the second row's centre, so the two
        // rows swap places.
        drag(activity, 0, 1.5f);
        assertEquals(List.of("鞋", "书", "茶"), WidgetHost.texts(activity.findViewById(R.id.sort_list)));
        assertEquals("the order is saved only on save", List.of("书", "鞋", "茶"), remarks("21"));

        activity.findViewById(R.id.sort_save).performClick();
        assertEquals(List.of("鞋", "书", "茶"), remarks("21"));
        assertTrue(activity.isFinishing());
    }
}
