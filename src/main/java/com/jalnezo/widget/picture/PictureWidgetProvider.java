package com.jalnezo.widget.picture;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to PictureWidget.
 */
@WidgetClass(PictureWidget.class)
public class PictureWidgetProvider extends SDKWidgetProvider {
}
