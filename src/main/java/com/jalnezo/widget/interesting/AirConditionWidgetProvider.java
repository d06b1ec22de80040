package com.jalnezo.widget.interesting;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to AirConditionWidget.
 */
@WidgetClass(AirConditionWidget.class)
public class AirConditionWidgetProvider extends SDKWidgetProvider {
}
