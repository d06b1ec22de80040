package com.jalnezo.widget.quick.start;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to MultifunctionWidget.
 */
@WidgetClass(MultifunctionWidget.class)
public class MultifunctionWidgetProvider extends SDKWidgetProvider {
}
