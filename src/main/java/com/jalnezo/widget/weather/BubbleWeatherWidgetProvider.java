package com.jalnezo.widget.weather;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to BubbleWeatherWidget.
 */
@WidgetClass(BubbleWeatherWidget.class)
public class BubbleWeatherWidgetProvider extends SDKWidgetProvider {
}
