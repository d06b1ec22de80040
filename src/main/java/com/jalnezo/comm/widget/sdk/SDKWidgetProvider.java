/*
 * Bridges the system's app widget broadcasts to AppWidgetCenter. Click broadcasts are recognised
 * by their action and dispatched directly. Everything else goes through AppWidgetProvider, whose
 * callbacks here forward each id with the provider's runtime class.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * The provider of one widget class (named by the subclass's {@code @WidgetClass}): it hands the
 * system's updates, deletions, restores and the widget's own taps to {@link AppWidgetCenter}.
 */
public class SDKWidgetProvider extends AppWidgetProvider {

    /**
     * The click action that dispatchClick handles; the two extras below are the view id and list
     * position it reads from that broadcast.
     */
    public static final String ACTION_CLICK = "com.jalnezo.comm.widget.sdk.action.CLICK";
    public static final String EXTRA_VIEW_ID = "_view_id";
    public static final String EXTRA_POSITION = "_position";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked before super, so a click never reaches AppWidgetProvider's own dispatch.
        if (ACTION_CLICK.equals(intent.getAction())) {
            AppWidgetCenter.INSTANCE.dispatchClick(context, intent);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // getClass() is the concrete subclass, whose WidgetClass annotation names the widget
            // to build.
            AppWidgetCenter.INSTANCE.update(getClass(), appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            AppWidgetCenter.INSTANCE.delete(appWidgetId);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        for (int i = 0; i < oldWidgetIds.length; i++) {
            // Old and new ids are paired by index, one restore call per pair.
            AppWidgetCenter.INSTANCE.restore(getClass(), oldWidgetIds[i], newWidgetIds[i]);
        }
    }
}
