package com.jalnezo.widget.weather;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to BlockWeatherWidget.
 */
@WidgetClass(BlockWeatherWidget.class)
public class BlockWeatherWidgetProvider extends SDKWidgetProvider {
}
