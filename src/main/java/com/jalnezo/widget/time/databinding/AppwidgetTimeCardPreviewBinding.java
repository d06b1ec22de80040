/*
 * Holds the views of the appwidget_time_card_preview layout: inflate builds the layout, and the
 * private constructor looks up each view once by id, so callers read the public fields instead of
 * searching the tree.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_time_card_preview: the card, its day count, its "天" label and its title.
 */
public final class AppwidgetTimeCardPreviewBinding implements RootBinding {
    private final View rootView;
    public final View parentLayout;
    public final TextView dayNumTv;
    public final TextView dayTv;
    public final TextView timeNameTv;

    private AppwidgetTimeCardPreviewBinding(View rootView) {
        this.rootView = rootView;
        parentLayout = rootView.findViewById(R.id.parent_layout);
        dayNumTv = rootView.findViewById(R.id.day_num_tv);
        dayTv = rootView.findViewById(R.id.day_tv);
        timeNameTv = rootView.findViewById(R.id.time_name_tv);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so the root has no parent
     * until the caller adds it somewhere.
     */
    public static AppwidgetTimeCardPreviewBinding inflate(LayoutInflater inflater) {
        return new AppwidgetTimeCardPreviewBinding(inflater.inflate(R.layout.appwidget_time_card_preview, null, false));
    }
}
