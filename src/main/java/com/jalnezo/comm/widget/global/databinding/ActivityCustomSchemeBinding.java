/*
 * Gives typed access to the views of the activity_custom_scheme layout. inflate builds the layout
 * with no parent and bind wraps an existing root. Both go through the constructor, which looks up
 * the toolbar, list, side bar and text view by id, once.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;
import unnamed.SideBar;

/** Binding for activity_custom_scheme. */
public final class ActivityCustomSchemeBinding implements RootBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final SideBar sideBar;
    public final TextView wrapInputAppid;

    private ActivityCustomSchemeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        sideBar = rootView.findViewById(R.id.side_bar);
        wrapInputAppid = rootView.findViewById(R.id.wrap_input_appid);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomSchemeBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout parameters are not applied; the caller attaches
        // the returned root, e.g. through setContentView.
        return bind(inflater.inflate(R.layout.activity_custom_scheme, null, false));
    }

    public static ActivityCustomSchemeBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here; an id missing from the
        // layout leaves its field null.
        return new ActivityCustomSchemeBinding((LinearLayout) rootView);
    }
}
