package com.jalnezo.widget.time;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to CardTimeWidget.
 */
@WidgetClass(CardTimeWidget.class)
public class CardTimeWidgetProvider extends SDKWidgetProvider {
}
