package com.jalnezo.widget.picture;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to BingWPWidget.
 */
@WidgetClass(BingWPWidget.class)
public class BingWPWidgetProvider extends SDKWidgetProvider {
}
