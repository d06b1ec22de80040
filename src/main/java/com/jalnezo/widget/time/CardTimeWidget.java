/*
 * Renders a 2x2 card widget that shows a day count from a configured date, a title and a progress
 * bar, and redraws when the system date changes. onStart registers dateChangedReceiver for
 * ACTION_DATE_CHANGED and onStop unregisters that same instance, so each start must be paired with
 * a stop. When ACTION_DATE_CHANGED arrives, the receiver calls refresh(). createPreview inflates a
 * plain view filled with fixed sample values. createViews builds the RemoteViews from the stored
 * WidgetSettings and falls back to the same fixed start timestamp when no date is stored.
 */
package com.jalnezo.widget.time;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.time.databinding.AppwidgetTimeCardPreviewBinding;

import unnamed.BackgroundColors;
import unnamed.BaseWidget;
import unnamed.BackgroundLayout;
import unnamed.BroadcastUtils;
import unnamed.BooleanSettings;
import unnamed.CardTimeConfig;
import unnamed.DateSettings;
import unnamed.DayUtils;
import unnamed.GravitySettings;
import unnamed.Platform;
import unnamed.ProgressSettings;
import unnamed.RemoteViewsBuilder;
import unnamed.RenderParams;
import unnamed.TextResolver;
import unnamed.ViewBinder;
import unnamed.WidgetColors;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetInfo;
import unnamed.WidgetSettings;
import unnamed.WidgetViews;

/**
 * 倒/正计时卡片
 */
@WidgetInfo(widgetId = 45,
        widgetName = "倒/正计时#4",
        widgetDescription = "",
        searchId = 1045,
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        tags = "倒计时")
@WidgetConfig(CardTimeConfig.class)
public class CardTimeWidget extends BaseWidget {

    public CardTimeWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Registration uses the field instance so that onStop can unregister exactly the same receiver
     * object.
     */
    @Override
    public void onStart(WidgetSettings settings) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        BroadcastUtils.registry.register(filter, dateChangedReceiver);
    }

    /**
     * Does nothing for any view id; the card's tap action is the PendingIntent bound in
     * createViews, or none on restricted platforms.
     */
    @Override
    public void onClick(Context context, Intent intent, int viewId) {

    }

    @Override
    public void onStop() {
        super.onStop();
        BroadcastUtils.registry.unregister(dateChangedReceiver);
    }

    /**
     * In non-dark mode the colors computed from params are discarded and replaced by Color.WHITE
     * and a fixed background value; only dark mode keeps the configured colors.
     */
    @Override
    public View createPreview(RenderParams params) {
        int textColor = WidgetColors.textColor(params);
        int bgColor = BackgroundColors.backgroundColor(params.settings, params.index);
        if (!params.isDark) {
            textColor = Color.WHITE;
            bgColor = 0x40FFFFFF;
        }
        AppwidgetTimeCardPreviewBinding binding = AppwidgetTimeCardPreviewBinding.inflate(LayoutInflater.from(params.context));
        binding.parentLayout.setBackgroundColor(bgColor);

        // Fixed sample start timestamp, the same one createViews falls back to when no date is
        // stored.
        long start = 1570723200000L;
        binding.dayNumTv.setText(String.valueOf(DayUtils.daysSince(start)));
        binding.dayNumTv.setTextColor(textColor);

        binding.dayTv.setTextColor(textColor);

        binding.timeNameTv.setText(context.getString(R.string.we_are_in_this_together));
        binding.timeNameTv.setTextColor(textColor);

        return binding.getRoot();
    }

    @Override
    public WidgetViews createViews(RenderParams params) {
        WidgetSettings settings = params.settings;
        // Horizontal centering is the default gravity, and the shape is off unless the setting
        // turns it on.
        int gravity = GravitySettings.getGravity(settings, Gravity.CENTER_HORIZONTAL);
        boolean hasShape = BooleanSettings.getBoolean(settings, false);

        BackgroundLayout bgLayout = new BackgroundLayout(this, params, false, true);
        // The shape flag goes to the background renderer as 1f or 0f, so the drawn background
        // matches the shape view's visibility set below.
        bgLayout.renderer.draw(params, false, hasShape ? 1f : 0f, 0);

        RemoteViewsBuilder remoteViews = new RemoteViewsBuilder(this, R.layout.appwidget_time_card);

        // Clearing bg_layout before adding the background keeps repeated builds from stacking
        // several background children in the container.
        remoteViews.removeAllViews(R.id.bg_layout);
        remoteViews.addView(R.id.bg_layout, bgLayout);

        // align
        remoteViews.setInt(R.id.parent_layout, "setGravity", gravity);

        // shape
        remoteViews.setViewVisibility(R.id.shape, hasShape ? View.VISIBLE : View.GONE);

        // 颜色
        int textColor = WidgetColors.textColor(params);
        remoteViews.setTextColor(R.id.day_num_tv, textColor);
        remoteViews.setTextColor(R.id.day_tv, textColor);
        remoteViews.setTextColor(R.id.time_name_tv, textColor);

        //时间文字
        remoteViews.setTextViewText(R.id.time_name_tv, TextResolver.resolve(settings, context.getString(R.string.we_are_in_this_together)));

        // Long.MIN_VALUE is the "no date stored" marker; it selects the fixed fallback start
        // instead of a user date.
        long date = DateSettings.getDate(settings, Long.MIN_VALUE);
        // Starts at 1 so the count view still shows a number if daysSince throws; the exception is
        // only printed.
        long daySince = 1;
        try {
            if (date == Long.MIN_VALUE) {
                daySince = DayUtils.daysSince(1570723200000L);
            } else {
                daySince = DayUtils.daysSince(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteViews.setTextViewText(R.id.day_num_tv, String.valueOf(daySince));


        // 虚拟进度条
        int duration = (int) DateSettings.getDuration(settings);
        // BlockTimeWidget's ProgressStyle helper applies the configured progress color and returns
        // the style to draw. The bar's maximum is the stored duration, cast to int, and its value
        // is duration minus the day count: duration 100 and 30 days gives 70. The last flag is
        // true once now is past the stored date.
        int progressStyle = BlockTimeWidget.ProgressStyle.showProgress(remoteViews, ProgressSettings.getProgressColor(settings));
        long now = ViewBinder.now();
        remoteViews.setProgressBar(progressStyle,
                duration,
                (int) (duration - daySince),
                now > date);
        // On restricted platforms the card's click is disabled; otherwise a tap anywhere on
        // parent_layout fires createClickIntent().
        if (Platform.isRestricted()) {
            ViewBinder.disableClick(remoteViews, R.id.parent_layout);
        } else {
            PendingIntent pendingIntent = createClickIntent();
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, pendingIntent);
        }
        return remoteViews;
    }

    /**
     * One receiver per widget instance; it ignores every action except ACTION_DATE_CHANGED and
     * then calls refresh() so the day count follows the new date.
     */
    public final BroadcastUtils.ActionReceiver dateChangedReceiver = new BroadcastUtils.ActionReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                refresh();
            }
        }
    };
}
