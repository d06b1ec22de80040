/*
 * Inflates comm_remoteviews_chip_left_preview and looks up its views once, in the constructor.
 * inflate is the only entry point, since there is no bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for comm_remoteviews_chip_left_preview: the chip's head image, text and background.
 */
public final class CommRemoteviewsChipLeftPreviewBinding implements RootBinding {
    private final View rootView;
    public final ImageView headImg;
    public final TextView contentTv;
    public final ImageView chipBgImg;

    private CommRemoteviewsChipLeftPreviewBinding(View rootView) {
        // The root stays an untyped View, so no cast can fail here; a missing id just leaves that
        // field null.
        this.rootView = rootView;
        headImg = rootView.findViewById(R.id.head_img);
        contentTv = rootView.findViewById(R.id.content_tv);
        chipBgImg = rootView.findViewById(R.id.chip_bg_img);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommRemoteviewsChipLeftPreviewBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is returned unattached and its layout parameters are
        // not applied.
        return new CommRemoteviewsChipLeftPreviewBinding(inflater.inflate(R.layout.comm_remoteviews_chip_left_preview, null, false));
    }
}
