/*
 * Shows the items from loadItems in a vertical list whose rows can be dragged up or down, and
 * hands the adapter's item list to saveItems when the save view is tapped. Subclasses supply both
 * ends. onCreate builds the list, the adapter, the drag helper and the save click, in that order.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

import unnamed.SortAdapter;

/**
 * A list the user reorders: a long press picks a row up and dragging moves it. Save hands the
 * items, in their new order, to saveItems.
 */
public abstract class ListSortActivity extends Activity {

    public SortAdapter adapter;

    public abstract List<SortAdapter.Item> loadItems();

    public abstract void saveItems(List<SortAdapter.Item> items);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_sort);
        RecyclerView list = findViewById(R.id.sort_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // loadItems runs once per onCreate, so a recreated activity reloads from the subclass and
        // any unsaved reordering is lost.
        adapter = new SortAdapter(loadItems());
        list.setAdapter(adapter);
        // Drag flags are up and down only and swipe flags are 0, so the empty onSwiped is never
        // reached.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                adapter.move(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                // Returning true reports to the helper that the move was applied.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(list);
        findViewById(R.id.sort_save).setOnClickListener(v -> saveItems(adapter.items));
    }
}
