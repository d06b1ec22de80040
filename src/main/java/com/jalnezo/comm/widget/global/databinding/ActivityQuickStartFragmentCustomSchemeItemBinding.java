/*
 * Wraps the activity_quick_start_fragment_custom_scheme_item layout, whose root is itself the only
 * view used, a TextView. No child lookups are made, so getRoot is the whole binding.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/** Binding for activity_quick_start_fragment_custom_scheme_item. */
public final class ActivityQuickStartFragmentCustomSchemeItemBinding implements RootBinding {

    private final TextView rootView;

    private ActivityQuickStartFragmentCustomSchemeItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ActivityQuickStartFragmentCustomSchemeItemBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller attaches it, for example in a
        // list view holder.
        return bind(inflater.inflate(R.layout.activity_quick_start_fragment_custom_scheme_item, null, false));
    }

    public static ActivityQuickStartFragmentCustomSchemeItemBinding bind(View rootView) {
        // Throws ClassCastException if the layout root is not a TextView.
        return new ActivityQuickStartFragmentCustomSchemeItemBinding((TextView) rootView);
    }
}
