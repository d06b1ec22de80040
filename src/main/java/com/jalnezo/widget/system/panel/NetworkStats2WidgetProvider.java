package com.jalnezo.widget.system.panel;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to NetworkStats2Widget.
 */
@WidgetClass(NetworkStats2Widget.class)
public class NetworkStats2WidgetProvider extends SDKWidgetProvider {
}
