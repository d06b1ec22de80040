/*
 * Inflates the second network stats layout, whose root must be a FrameLayout, and keeps its
 * background frame for callers.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_system_panel_network_stats_2.
 */
public final class AppwidgetSystemPanelNetworkStats2Binding implements RootBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  private AppwidgetSystemPanelNetworkStats2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.bgLayout = rootView.findViewById(R.id.bg_layout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSystemPanelNetworkStats2Binding inflate(@NonNull LayoutInflater inflater) {
    // The cast ties this class to the layout's root type; a root of another type throws
    // ClassCastException here.
    return new AppwidgetSystemPanelNetworkStats2Binding(
        (FrameLayout) inflater.inflate(R.layout.appwidget_system_panel_network_stats_2, null, false));
  }
}
