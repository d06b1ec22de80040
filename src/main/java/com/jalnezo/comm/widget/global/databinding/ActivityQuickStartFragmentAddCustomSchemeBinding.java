/*
 * Gives typed access to the activity_quick_start_fragment_add_custom_scheme views: a text view and
 * two edit texts. The constructor finds them by id, once. The layout root must be a LinearLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/** Binding for activity_quick_start_fragment_add_custom_scheme. */
public final class ActivityQuickStartFragmentAddCustomSchemeBinding implements RootBinding {

    private final LinearLayout rootView;
    public final TextView linkTv;
    public final EditText nameEt;
    public final EditText schemeEt;

    private ActivityQuickStartFragmentAddCustomSchemeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        linkTv = rootView.findViewById(R.id.link_tv);
        nameEt = rootView.findViewById(R.id.name_et);
        schemeEt = rootView.findViewById(R.id.scheme_et);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQuickStartFragmentAddCustomSchemeBinding inflate(LayoutInflater inflater) {
        // The layout is built detached, with no parent, so the caller attaches getRoot where it is
        // needed.
        return bind(inflater.inflate(R.layout.activity_quick_start_fragment_add_custom_scheme, null, false));
    }

    public static ActivityQuickStartFragmentAddCustomSchemeBinding bind(View rootView) {
        // A root of another type throws ClassCastException; an absent id leaves that field null.
        return new ActivityQuickStartFragmentAddCustomSchemeBinding((LinearLayout) rootView);
    }
}
