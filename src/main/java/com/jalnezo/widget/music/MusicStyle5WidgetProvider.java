package com.jalnezo.widget.music;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/** Provider class that the annotation binds to MusicStyle5Widget. */
@WidgetClass(MusicStyle5Widget.class)
public class MusicStyle5WidgetProvider extends SDKWidgetProvider {
}
