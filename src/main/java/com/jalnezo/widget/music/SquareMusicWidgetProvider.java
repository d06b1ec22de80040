package com.jalnezo.widget.music;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/** Provider class that the annotation binds to SquareMusicWidget. */
@WidgetClass(SquareMusicWidget.class)
public class SquareMusicWidgetProvider extends SDKWidgetProvider {
}
