/*
 * Home-screen widget provider, bound by its annotation to the 4x2 sentence widget.
 */
package com.jalnezo.widget.sentence.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

@WidgetClass(MiuiSentence4x2Widget.class)
public class MiuiSentence4x2WidgetProvider extends SDKWidgetProvider {
}
