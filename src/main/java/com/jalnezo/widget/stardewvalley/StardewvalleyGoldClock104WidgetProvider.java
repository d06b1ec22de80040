package com.jalnezo.widget.stardewvalley;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to StardewvalleyGoldClock104Widget.
 */
@WidgetClass(StardewvalleyGoldClock104Widget.class)
public class StardewvalleyGoldClock104WidgetProvider extends SDKWidgetProvider {
}
