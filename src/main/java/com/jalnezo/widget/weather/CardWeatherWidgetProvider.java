package com.jalnezo.widget.weather;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to CardWeatherWidget.
 */
@WidgetClass(CardWeatherWidget.class)
public class CardWeatherWidgetProvider extends SDKWidgetProvider {
}
