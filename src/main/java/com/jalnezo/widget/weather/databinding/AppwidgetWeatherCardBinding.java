/*
 * Binds the appwidget_weather_card layout: inflate builds it without a parent, and the constructor
 * keeps the root and looks up the background frame, weather icon, city text and data text by id.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * Binding for appwidget_weather_card.
 */
public final class AppwidgetWeatherCardBinding implements RootBinding {
  /**
   * The root is kept apart from bgLayout because here it is a plain View, and bgLayout is found
   * inside it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView weatherIconImg;

  @NonNull
  public final TextView weatherCityTv;

  @NonNull
  public final TextView weatherDataTv;

  private AppwidgetWeatherCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.bgLayout = rootView.findViewById(R.id.bg_layout);
    this.weatherIconImg = rootView.findViewById(R.id.weather_icon_img);
    this.weatherCityTv = rootView.findViewById(R.id.weather_city_tv);
    this.weatherDataTv = rootView.findViewById(R.id.weather_data_tv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is passed on as inflated, with no cast, and has no parent until the caller attaches
    // it.
    return new AppwidgetWeatherCardBinding(inflater.inflate(R.layout.appwidget_weather_card, null, false));
  }
}
