/*
 * Registers a 4x2 sentence widget that reuses all the behaviour and layout of the 2x2 widget. It
 * differs only in its annotated id, size, name and provider.
 */
package com.jalnezo.widget.sentence.miui;

import android.content.Context;

import unnamed.MiuiSentenceSettings;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderClass;
import unnamed.WidgetSettingsClass;

@WidgetInfo(previewWidth = 4, previewHeight = 2, widgetId = 87, widgetDescription = "", widgetName = "句子集 4x2", searchId = 1087)
@WidgetProviderClass(MiuiSentence4x2WidgetProvider.class)
@WidgetSettingsClass(value = MiuiSentenceSettings.class)
public class MiuiSentence4x2Widget extends MiuiSentence2x2Widget {

    /**
     * The constructor only passes through to the 2x2 widget.
     */
    public MiuiSentence4x2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }
}
