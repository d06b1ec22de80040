package com.jalnezo.widget.music;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/** Provider class that the annotation binds to XiaomiMusic2x1Widget. */
@WidgetClass(XiaomiMusic2x1Widget.class)
public class XiaomiMusic2x1WidgetProvider extends SDKWidgetProvider {
}
