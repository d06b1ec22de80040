package com.jalnezo.widget.time;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to ChipTimeWidget.
 */
@WidgetClass(ChipTimeWidget.class)
public class ChipTimeWidgetProvider extends SDKWidgetProvider {
}
