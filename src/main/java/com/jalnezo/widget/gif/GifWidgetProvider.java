package com.jalnezo.widget.gif;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to GifWidget.
 */
@WidgetClass(GifWidget.class)
public class GifWidgetProvider extends SDKWidgetProvider {
}
