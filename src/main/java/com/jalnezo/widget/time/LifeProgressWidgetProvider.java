package com.jalnezo.widget.time;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to LifeProgressWidget.
 */
@WidgetClass(LifeProgressWidget.class)
public class LifeProgressWidgetProvider extends SDKWidgetProvider {
}
