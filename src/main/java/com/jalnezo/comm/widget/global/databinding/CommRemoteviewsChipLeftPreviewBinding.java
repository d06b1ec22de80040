package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for comm_remoteviews_chip_left_preview.
 */
public final class CommRemoteviewsChipLeftPreviewBinding implements RootBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView chipBgImg;

  private CommRemoteviewsChipLeftPreviewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.headImg = rootView.findViewById(R.id.head_img);
    this.contentTv = rootView.findViewById(R.id.content_tv);
    this.chipBgImg = rootView.findViewById(R.id.chip_bg_img);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRemoteviewsChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return new CommRemoteviewsChipLeftPreviewBinding(inflater.inflate(R.layout.comm_remoteviews_chip_left_preview, null, false));
  }
}
