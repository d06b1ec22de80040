/*
 * Wraps an already inflated quick-start list view and finds its GridView by id once; bind is the
 * only way to create it.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.View;
import android.widget.GridView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_quick_start_list_col_1; every column layout has the same ids, so it binds
 * any of them.
 */
public final class AppwidgetQuickStartListCol1Binding implements RootBinding {

    private final View rootView;
    public final GridView quickList;

    private AppwidgetQuickStartListCol1Binding(View rootView) {
        this.rootView = rootView;
        // A root without a quick_list view leaves this field null.
        this.quickList = rootView.findViewById(R.id.quick_list);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AppwidgetQuickStartListCol1Binding bind(View rootView) {
        return new AppwidgetQuickStartListCol1Binding(rootView);
    }
}
