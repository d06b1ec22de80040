package com.jalnezo.widget.stardewvalley;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to StardewvalleyCircleClockWidget.
 */
@WidgetClass(StardewvalleyCircleClockWidget.class)
public class StardewvalleyCircleClockWidgetProvider extends SDKWidgetProvider {
}
