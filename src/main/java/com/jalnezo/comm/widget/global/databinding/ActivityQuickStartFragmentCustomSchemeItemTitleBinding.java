/*
 * Wraps the activity_quick_start_fragment_custom_scheme_item_title layout, whose root is a
 * TextView and the only view it exposes. No child lookups are made, so getRoot is all the binding
 * gives.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/** Binding for activity_quick_start_fragment_custom_scheme_item_title. */
public final class ActivityQuickStartFragmentCustomSchemeItemTitleBinding implements RootBinding {

    private final TextView rootView;

    private ActivityQuickStartFragmentCustomSchemeItemTitleBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not applied until the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_quick_start_fragment_custom_scheme_item_title, null, false));
    }

    public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding bind(View rootView) {
        // Throws ClassCastException if the layout root is not a TextView.
        return new ActivityQuickStartFragmentCustomSchemeItemTitleBinding((TextView) rootView);
    }
}
