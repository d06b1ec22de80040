/*
 * Inflates the GIF preview layout without a parent and keeps its root ImageView, which callers get
 * through getRoot.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_gif_preview: the bundled GIF in an ImageView, which is the root.
 */
public final class AppwidgetGifPreviewBinding implements RootBinding {
  @NonNull
  private final ImageView rootView;

  private AppwidgetGifPreviewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root to be an ImageView. With no parent and attachToRoot
    // false, the caller must add the returned view itself.
    return new AppwidgetGifPreviewBinding((ImageView) inflater.inflate(R.layout.appwidget_gif_preview, null, false));
  }
}
