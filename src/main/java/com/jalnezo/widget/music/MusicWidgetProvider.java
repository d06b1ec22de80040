package com.jalnezo.widget.music;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/** Provider class that the annotation binds to MusicWidget. */
@WidgetClass(MusicWidget.class)
public class MusicWidgetProvider extends SDKWidgetProvider {
}
