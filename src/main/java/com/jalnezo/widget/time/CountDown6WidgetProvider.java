package com.jalnezo.widget.time;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to CountDown6Widget.
 */
@WidgetClass(CountDown6Widget.class)
public class CountDown6WidgetProvider extends SDKWidgetProvider {
}
