package com.jalnezo.widget.quick.start;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to ListQuickStartWidget.
 */
@WidgetClass(ListQuickStartWidget.class)
public class ListQuickStartWidgetProvider extends SDKWidgetProvider {
}
