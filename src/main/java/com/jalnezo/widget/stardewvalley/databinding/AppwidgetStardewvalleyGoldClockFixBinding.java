/*
 * Inflates the gold clock layout with no parent and keeps its root and parent layout for callers.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_stardewvalley_gold_clock_fix, which holds the gold clock's layout.
 */
public final class AppwidgetStardewvalleyGoldClockFixBinding implements RootBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout parentLayout;

  private AppwidgetStardewvalleyGoldClockFixBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.parentLayout = rootView.findViewById(R.id.parent_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyGoldClockFixBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached, and the layout
    // params of its root element are not applied.
    return new AppwidgetStardewvalleyGoldClockFixBinding(
        inflater.inflate(R.layout.appwidget_stardewvalley_gold_clock_fix, null, false));
  }
}
