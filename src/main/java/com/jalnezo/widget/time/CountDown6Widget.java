/*
 * Renders a 2x2 countdown card that shows an event name, a day count from a stored date and that
 * date as yyyy-MM-dd. Every text size is derived from one configurable base size. The preview is a
 * fixed drawable rather than a live render. onStart registers dateChangedReceiver and onStop
 * removes it, and the receiver calls refresh() each time the date changes. createViews binds the
 * whole card to an empty click Intent. onClick opens the app stored under "launch" for whatever
 * view id it receives.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BackgroundLayout;
import unnamed.BaseWidget;
import unnamed.BroadcastUtils;
import unnamed.BooleanSettings;
import unnamed.CountDown6Config;
import unnamed.DateSettings;
import unnamed.DayUtils;
import unnamed.GravitySettings;
import unnamed.Navigator;
import unnamed.RemoteViewsBuilder;
import unnamed.RenderParams;
import unnamed.SizeSettings;
import unnamed.TextResolver;
import unnamed.WidgetColors;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetInfo;
import unnamed.WidgetSettings;
import unnamed.WidgetViews;

/**
 * 倒数计时 风格6
 */
@WidgetInfo(widgetId = 122,
        widgetName = "倒/正计时#6",
        widgetDescription = "",
        searchId = 1122,
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        tags = {"倒计时", "生日"})
@WidgetConfig(CountDown6Config.class)
public class CountDown6Widget extends BaseWidget {

    public CountDown6Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onStart(WidgetSettings settings) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        BroadcastUtils.registry.register(filter, dateChangedReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        BroadcastUtils.registry.unregister(dateChangedReceiver);
    }

    @Override
    public void onClick(Context context, Intent intent, int viewId) {
        // No view-id check here, so any delivered tap opens the configured "launch" app; an empty
        // or missing value does nothing.
        WidgetSettings settings = getSettings();
        String pkg = settings.get("launch", String.class, null);
        if (!TextUtils.isEmpty(pkg)) {
            Navigator.open(context, pkg);
        }
    }

    @Override
    public View createPreview(RenderParams params) {
        // Static picture preview; CENTER_CROP fills the frame and crops whatever overflows.
        ImageView view = new ImageView(params.context);
        view.setImageResource(R.drawable.appwidget_time_count_down_6_preview);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public WidgetViews createViews(RenderParams params) {
        WidgetSettings settings = params.settings;

        // 可设置
        int gravity = GravitySettings.getGravity(settings, Gravity.CENTER_HORIZONTAL);
        // The base text size defaults to 30 sp and the shape defaults to off.
        int sizeSp = SizeSettings.getSize(settings, 30);
        boolean hasShape = BooleanSettings.getBoolean(settings, false);

        BackgroundLayout bgLayout = new BackgroundLayout(this, params, false, true);
        // The shape flag goes to the background renderer as 1f or 0f, matching the shape view's
        // visibility set below.
        bgLayout.renderer.draw(params, false, hasShape ? 1f : 0f, 0);

        RemoteViewsBuilder remoteViews = new RemoteViewsBuilder(this, R.layout.appwidget_time_countdown_6);

        // Clearing bg_layout first keeps repeated builds from adding a second background child.
        remoteViews.removeAllViews(R.id.bg_layout);
        remoteViews.addView(R.id.bg_layout, bgLayout);

        // align
        remoteViews.setInt(R.id.parent_layout, "setGravity", gravity);

        remoteViews.setViewVisibility(R.id.shape, hasShape ? View.VISIBLE : View.GONE);

        int textColor = WidgetColors.textColor(params);
        remoteViews.setTextColor(R.id.time_name_tv, textColor);
        remoteViews.setTextColor(R.id.day_num_tv, textColor);
        remoteViews.setTextColor(R.id.day_tv, textColor);
        remoteViews.setTextColor(R.id.time_detail_tv, textColor);


        // Only day_num_tv uses the full base size; the three label views are 14 sp smaller, so a
        // base of 30 gives 16 sp labels.
        remoteViews.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_SP, sizeSp - 14);
        remoteViews.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_SP, sizeSp);
        remoteViews.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_SP, sizeSp - 14);
        remoteViews.setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_SP, sizeSp - 14);

        // 事件名
        remoteViews.setTextViewText(R.id.time_name_tv, TextResolver.resolve(settings, context.getString(R.string.there_is_still_this_year_left)));

        // Without a stored date a fixed default timestamp is used, so the count and the formatted
        // date always have a value.
        long date = DateSettings.getDate(settings, 1704038400000L);

        // 天数
        remoteViews.setTextViewText(R.id.day_num_tv, String.valueOf(DayUtils.daysSince(date)));
        // 时间
        String formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(date));
        // The date text comes from SimpleDateFormat with the default locale and the device's
        // default time zone.
        remoteViews.setTextViewText(R.id.time_detail_tv, formatDate);

        // The whole card is bound to a plain empty Intent through setOnClickIntent rather than a
        // PendingIntent.
        remoteViews.setOnClickIntent(R.id.parent_layout, new Intent());
        return remoteViews;
    }

    // It reacts only to ACTION_DATE_CHANGED and calls refresh() so the day count and date text are
    // rebuilt for the new day.
    public final BroadcastUtils.ActionReceiver dateChangedReceiver = new BroadcastUtils.ActionReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                refresh();
            }
        }
    };
}
