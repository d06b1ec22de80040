/*
 * Home-screen widget provider, bound by its annotation to the 2x2 sentence widget.
 */
package com.jalnezo.widget.sentence.miui;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

@WidgetClass(MiuiSentence2x2Widget.class)
public class MiuiSentence2x2WidgetProvider extends SDKWidgetProvider {
}
