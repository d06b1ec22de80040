/*
 * Draws a fixed-size 2x2 analog clock with an animated image above it. createPreview inflates an
 * ordinary view for preview, and createRemoteViews builds the home-screen version from the same
 * gravity and margin settings. A tap on the bottom area starts a frame animation: onClick sets
 * frameIndex and posts frameTicker on the shared application handler, which counts the index down
 * every 150 ms and redraws each time. createRemoteViews then reads frameIndex to choose the image.
 * A tap on the top area launches the app stored in the style, or opens the settings page.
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
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyClockCircleFixBinding;
import com.xxxlin.core.BaseApplication;

import java.util.HashMap;

import unnamed.AnalogClockProxy;
import unnamed.AppUtils;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.ContainerProxy;
import unnamed.DisplayUtils;
import unnamed.GravitySetting;
import unnamed.ImageViewProxy;
import unnamed.LayoutProxy;
import unnamed.MarginSetting;
import unnamed.ProxyViewHelper;
import unnamed.RenderParams;
import unnamed.StardewvalleyCircleClockSettings;
import unnamed.ViewProxy;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetSettingsClass;
import unnamed.WidgetStyle;

@WidgetInfo(previewWidth = 2, previewHeight = 2, widgetId = 103, widgetDescription = "", widgetName = "星露谷时钟", searchId = 1103, needWidth = 2, needHeight = 2, canHorResize = false,
        canVerResize = false, previewViewApi = Build.VERSION_CODES.N, tags = {"星露谷", "星露谷物语", "时间", "时钟"})
@WidgetSettingsClass(StardewvalleyCircleClockSettings.class)
public class StardewvalleyCircleClockWidget extends BaseWidget {

    public StardewvalleyCircleClockWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public View createPreview(RenderParams params) {
        WidgetStyle style = params.style;
        int gravity = GravitySetting.get(style, Gravity.CENTER);
        // The margin defaults to 10 dp here and in createRemoteViews, and is applied as equal
        // padding on the clock layout, not on the parent.
        int margin = MarginSetting.get(style, 10);
        int marginPx = DisplayUtils.dp2px(params.context, margin);

        AppwidgetStardewvalleyClockCircleFixBinding binding = AppwidgetStardewvalleyClockCircleFixBinding.inflate(LayoutInflater.from(params.context));
        binding.parentLayout.setGravity(gravity);
        binding.analogClockLayout.setPadding(marginPx, marginPx, marginPx, marginPx);
        return binding.getRoot();
    }

    @Override
    public BaseRemoteViews createRemoteViews(RenderParams params) {
        WidgetStyle style = params.style;
        int gravity = GravitySetting.get(style, Gravity.CENTER);
        int margin = MarginSetting.get(style, 10);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_stardewvalley_clock_circle);

        // Proxies are registered in the map under their view ids; the helper calls pass each proxy
        // on to the next, and the others are put in directly.
        HashMap proxyViews = new HashMap<>();
        LayoutProxy parentRl = new LayoutProxy(remoteViews, R.id.parent_layout);
        ImageViewProxy shapeView = ProxyViewHelper.putLayoutThenImage(R.id.parent_layout, proxyViews, parentRl, remoteViews, R.id.shape);
        proxyViews.put(R.id.shape, shapeView);
        LayoutProxy analogClockRl = new LayoutProxy(remoteViews, R.id.analog_clock_layout);
        proxyViews.put(R.id.analog_clock_layout, analogClockRl);
        AnalogClockProxy analogClockProxy = new AnalogClockProxy(remoteViews, R.id.analog_clock);
        proxyViews.put(R.id.analog_clock, analogClockProxy);
        ImageViewProxy junimoProxy = new ImageViewProxy(remoteViews, R.id.junimo);
        ViewProxy topRl = ProxyViewHelper.putImageThenLayout(R.id.junimo, proxyViews, junimoProxy, remoteViews, R.id.top_layout);
        proxyViews.put(R.id.top_layout, topRl);
        ViewProxy bottomRl = new ContainerProxy(remoteViews, R.id.bottom_layout);
        proxyViews.put(R.id.bottom_layout, bottomRl);

        parentRl.setGravity(gravity);
        analogClockRl.setPaddingAll(DisplayUtils.dp2px(params.context, margin));

        // A frameIndex below 0 clears the image; otherwise the index wraps over the four frames,
        // e.g. 14 % 4 = 2 picks junimo_2.
        if (frameIndex < 0) {
            junimoProxy.setImage(null);
        } else {
            junimoProxy.setImageResource(junimoFrames[frameIndex % junimoFrames.length]);
        }

        // The top and bottom layouts each get a fill-in intent, so that their taps reach onClick
        // under their own ids.
        Intent clickIntent = new Intent();
        clickIntent = ProxyViewHelper.fillInThenNewIntent(topRl.remoteViews, topRl.viewId, clickIntent);
        bottomRl.remoteViews.setFillInIntent(bottomRl.viewId, clickIntent);
        return remoteViews;
    }

    // The frames are listed in reverse order, so as frameIndex counts down through 3, 2, 1, 0 the
    // images run from junimo_1 to junimo_4.
    public final int[] junimoFrames = {R.drawable.appwidget_stardewvalley_junimo_4,
            R.drawable.appwidget_stardewvalley_junimo_3,
            R.drawable.appwidget_stardewvalley_junimo_2,
            R.drawable.appwidget_stardewvalley_junimo_1};

    /**
     * -1 = 无
     * >=0 = 帧
     */
    public int frameIndex = -1;

    @Override
    public void onClick(Context context, Intent intent, int clickId) {
        // Each bottom tap cancels any running ticker and restarts the index at 4*4-1 = 15, which
        // gives four passes over the frames; the first tick, 150 ms later, shows index 14.
        if (clickId == R.id.bottom_layout){
            BaseApplication.handler.removeCallbacks(frameTicker);
            frameIndex = junimoFrames.length * 4 - 1;
            BaseApplication.postDelayed(frameTicker, 150);
        } else if (clickId == R.id.top_layout){
            // A missing or empty launch value opens the settings page instead of launching an app.
            String launch = getStyle().get("launch", String.class, null);
            if (TextUtils.isEmpty(launch)){
                openConfigPage(context, null);
            } else {
                AppUtils.launchApp(context, launch);
            }
        }
    }

    // Each run decrements the index first, reposts itself only while the index is still 0 or more,
    // and then redraws. Starting from 15 this makes 16 runs over 2400 ms, ending at -1 with the
    // image cleared.
    public final Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            frameIndex --;
            if (frameIndex >= 0){
                BaseApplication.postDelayed(frameTicker, 150);
            }
            updateWidget();
        }
    };
}
