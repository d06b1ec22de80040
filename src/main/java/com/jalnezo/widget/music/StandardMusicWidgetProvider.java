package com.jalnezo.widget.music;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/** Provider class that the annotation binds to StandardMusicWidget. */
@WidgetClass(StandardMusicWidget.class)
public class StandardMusicWidgetProvider extends SDKWidgetProvider {
}
