/*
 * Inflates the circle clock layout detached from any parent. It resolves the parent layout and the
 * analog clock frame once and exposes both as fields beside the root.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_stardewvalley_clock_circle_fix, which holds the circle clock's layout.
 */
public final class AppwidgetStardewvalleyClockCircleFixBinding implements RootBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FrameLayout analogClockLayout;

  private AppwidgetStardewvalleyClockCircleFixBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Assigning findViewById's result casts it to the field's type, so an id that names a view of
    // another type throws ClassCastException while binding.
    this.parentLayout = rootView.findViewById(R.id.parent_layout);
    this.analogClockLayout = rootView.findViewById(R.id.analog_clock_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleFixBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppwidgetStardewvalleyClockCircleFixBinding(
        inflater.inflate(R.layout.appwidget_stardewvalley_clock_circle_fix, null, false));
  }
}
