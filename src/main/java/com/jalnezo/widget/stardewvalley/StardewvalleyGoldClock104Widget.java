/*
 * Draws a fixed-size 2x2 analog clock. createPreview inflates an ordinary view for preview, and
 * createRemoteViews builds the home-screen version. Both read gravity and margin from the style;
 * the margin defaults to 0 dp and is applied as padding on the parent layout. onClick ignores the
 * click id and either launches the app stored under "launch" or opens the settings page.
 */
package com.jalnezo.widget.stardewvalley;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyGoldClockFixBinding;

import java.util.HashMap;

import unnamed.AnalogClockProxy;
import unnamed.AppUtils;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.DisplayUtils;
import unnamed.GravitySetting;
import unnamed.ImageSetting;
import unnamed.ImageViewProxy;
import unnamed.LayoutProxy;
import unnamed.MarginSetting;
import unnamed.ProxyViewHelper;
import unnamed.RenderParams;
import unnamed.StardewvalleyGoldClockSettings;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetSettingsClass;
import unnamed.WidgetStyle;

@WidgetInfo(previewWidth = 2, previewHeight = 2, widgetId = 104, widgetDescription = "", widgetName = "星露谷黄金钟", searchId = 1104, needWidth = 2, needHeight = 2, canHorResize = false,
        canVerResize = false, previewViewApi = Build.VERSION_CODES.N, tags = {"星露谷", "星露谷物语", "时间", "时钟"})
@WidgetSettingsClass(StardewvalleyGoldClockSettings.class)
public class StardewvalleyGoldClock104Widget extends BaseWidget {

    public StardewvalleyGoldClock104Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public View createPreview(RenderParams params) {
        WidgetStyle style = params.style;
        int gravity = GravitySetting.get(style, Gravity.CENTER);
        // With the default of 0 dp, no padding is added around the clock.
        int margin = MarginSetting.get(style, 0);
        int marginPx = DisplayUtils.dp2px(params.context, margin);
        AppwidgetStardewvalleyGoldClockFixBinding binding = AppwidgetStardewvalleyGoldClockFixBinding.inflate(LayoutInflater.from(params.context));
        binding.parentLayout.setGravity(gravity);
        binding.parentLayout.setPadding(marginPx, marginPx, marginPx, marginPx);
        return binding.getRoot();
    }

    @Override
    public BaseRemoteViews createRemoteViews(RenderParams params) {
        WidgetStyle style = params.style;
        int gravity = GravitySetting.get(style, Gravity.CENTER);
        // The image setting is used only to choose the click handling below.
        String image = ImageSetting.get(style);
        int margin = MarginSetting.get(style, 0);
        int marginPx = DisplayUtils.dp2px(params.context, margin);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_stardewvalley_gold_clock);

        // Proxies are registered in the map by view id; the four align views are chained through
        // the helper calls, and the last one and the clock proxy are put in directly.
        HashMap proxyViews = new HashMap<>();
        LayoutProxy parentRl = new LayoutProxy(remoteViews, R.id.parent_layout);
        ImageViewProxy shapeView = ProxyViewHelper.putLayoutThenImage(R.id.parent_layout, proxyViews, parentRl, remoteViews, R.id.shape);
        proxyViews.put(R.id.shape, shapeView);
        LayoutProxy analogClockRl = new LayoutProxy(remoteViews, R.id.analog_clock_layout);
        ImageViewProxy alignTopView = ProxyViewHelper.putLayoutThenImage(R.id.analog_clock_layout, proxyViews, analogClockRl, remoteViews, R.id.align_top);
        ImageViewProxy alignBottomView = ProxyViewHelper.putImageThenImage(R.id.align_top, proxyViews, alignTopView, remoteViews, R.id.align_bottom);
        ImageViewProxy alignStartView = ProxyViewHelper.putImageThenImage(R.id.align_bottom, proxyViews, alignBottomView, remoteViews, R.id.align_start);
        ImageViewProxy alignEndView = ProxyViewHelper.putImageThenImage(R.id.align_start, proxyViews, alignStartView, remoteViews, R.id.align_end);
        proxyViews.put(R.id.align_end, alignEndView);
        AnalogClockProxy analogClockProxy = new AnalogClockProxy(remoteViews, R.id.analog_clock);
        proxyViews.put(R.id.analog_clock, analogClockProxy);

        parentRl.setGravity(gravity);
        parentRl.setPadding(marginPx, marginPx, marginPx, marginPx);

        //设置点击事件
        Intent clickIntent;
        // In edit mode the parent gets a plain fill-in intent. Outside edit mode, an empty image
        // setting selects the default click action, and a set image selects a fill-in intent.
        if (isEditMode()) {
            clickIntent = new Intent();
            parentRl.remoteViews.setFillInIntent(parentRl.viewId, clickIntent);
        } else {
            if (TextUtils.isEmpty(image)) {
                parentRl.setClickAction(getDefaultClickAction());
            } else {
                clickIntent = new Intent();
                parentRl.remoteViews.setFillInIntent(parentRl.viewId, clickIntent);
            }
        }

        clickIntent = new Intent();
        parentRl.remoteViews.setFillInIntent(parentRl.viewId, clickIntent);
        return remoteViews;
    }

    @Override
    public void onClick(Context context, Intent intent, int clickId) {
        // Every click handled here does the same thing; a null or empty launch value opens the
        // settings page.
        String launch = getStyle().get("launch", String.class, null);
        if (TextUtils.isEmpty(launch)){
            openConfigPage(context, null);
        } else {
            AppUtils.launchApp(context, launch);
        }
    }
}
