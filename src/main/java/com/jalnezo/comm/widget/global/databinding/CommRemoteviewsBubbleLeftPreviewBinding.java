/*
 * Inflates comm_remoteviews_bubble_left_preview and exposes its text and image by id. There is no
 * bind method, so inflate is the only way to get one.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for comm_remoteviews_bubble_left_preview.
 */
public final class CommRemoteviewsBubbleLeftPreviewBinding implements RootBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final ImageView chatImg;

  private CommRemoteviewsBubbleLeftPreviewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The root is kept as a plain View with no cast, so any root type works; an id the layout
    // lacks yields null for that field.
    this.chatContent = rootView.findViewById(R.id.chat_content);
    this.chatImg = rootView.findViewById(R.id.chat_img);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRemoteviewsBubbleLeftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent, so the caller adds the root where the preview is
    // shown.
    return new CommRemoteviewsBubbleLeftPreviewBinding(inflater.inflate(R.layout.comm_remoteviews_bubble_left_preview, null, false));
  }
}
