package com.jalnezo.widget.weather;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to ChipWeatherWidget.
 */
@WidgetClass(ChipWeatherWidget.class)
public class ChipWeatherWidgetProvider extends SDKWidgetProvider {
}
