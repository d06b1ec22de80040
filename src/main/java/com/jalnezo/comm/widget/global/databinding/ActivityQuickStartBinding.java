/*
 * Gives typed access to the activity_quick_start views: a toolbar, a view pager and a toggle
 * button group. The constructor looks each one up by id, once. inflate and bind both end there,
 * and both require the layout root to be a LinearLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

import unnamed.RootBinding;

/** Binding for activity_quick_start. */
public final class ActivityQuickStartBinding implements RootBinding {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    public final MaterialButtonToggleGroup toggleButtonGroup;

    private ActivityQuickStartBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        viewPager = rootView.findViewById(R.id.view_pager);
        toggleButtonGroup = rootView.findViewById(R.id.toggle_button_group);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQuickStartBinding inflate(LayoutInflater inflater) {
        // The parent is null and attach is false, so the root comes back detached and its layout
        // parameters are ignored until the caller adds it.
        return bind(inflater.inflate(R.layout.activity_quick_start, null, false));
    }

    public static ActivityQuickStartBinding bind(View rootView) {
        // The cast throws for any other root type; a missing id leaves its field null.
        return new ActivityQuickStartBinding((LinearLayout) rootView);
    }
}
