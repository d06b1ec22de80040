package com.jalnezo.widget.music;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/** Provider class that the annotation binds to CardMusicWidget. */
@WidgetClass(CardMusicWidget.class)
public class CardMusicWidgetProvider extends SDKWidgetProvider {
}
