/*
 * Binds the views of the GIF widget layout. inflate inflates R.layout.appwidget_gif_image and
 * passes the root to bind. bind looks up bg_layout and click_layout and uses the root itself as
 * parent_layout.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

public final class AppwidgetGifImageBinding implements RootBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetGifImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout clickLayout,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clickLayout = clickLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetGifImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetGifImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and is added by hand only when attachToParent is true;
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_gif_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetGifImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id holding the missing view's id,
    // which the exception then reports by its resource name.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.click_layout;
      FrameLayout clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, since it serves as parent_layout; the cast throws
      // otherwise.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetGifImageBinding((FrameLayout) rootView, bgLayout, clickLayout,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
