package com.jalnezo.widget.system.panel;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to DynamicIslandWidget.
 */
@WidgetClass(DynamicIslandWidget.class)
public class DynamicIslandWidgetProvider extends SDKWidgetProvider {
}
