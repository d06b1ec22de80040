/*
 * Binds the appwidget_weather_block layout, whose FrameLayout root also serves as parentLayout.
 * inflate casts the inflated root, and the constructor looks up the background image, weather
 * icon, city text and data text inside it by id.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_weather_block; parent_layout is the layout root itself.
 */
public final class AppwidgetWeatherBlockBinding implements RootBinding {
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ImageView blockBgImg;

  @NonNull
  public final ImageView weatherIconImg;

  @NonNull
  public final TextView weatherCityTv;

  @NonNull
  public final TextView weatherDataTv;

  /**
   * There is no separate root field: parentLayout is the root, so getRoot and parentLayout return
   * the same view.
   */
  private AppwidgetWeatherBlockBinding(@NonNull FrameLayout rootView) {
    this.parentLayout = rootView;
    this.blockBgImg = rootView.findViewById(R.id.block_bg_img);
    this.weatherIconImg = rootView.findViewById(R.id.weather_icon_img);
    this.weatherCityTv = rootView.findViewById(R.id.weather_city_tv);
    this.weatherDataTv = rootView.findViewById(R.id.weather_data_tv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return parentLayout;
  }

  @NonNull
  public static AppwidgetWeatherBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast holds only while the layout's root element is a FrameLayout; any other root throws
    // ClassCastException here.
    return new AppwidgetWeatherBlockBinding((FrameLayout) inflater.inflate(R.layout.appwidget_weather_block, null, false));
  }
}
