/*
 * Renders a 2x1 chip widget whose title is a day count from a configured date placed into a user
 * format string, with an avatar image that can open another app. onStart registers
 * dateChangedReceiver for ACTION_DATE_CHANGED, onStop removes it, and the receiver calls refresh()
 * on each date change. createPreview formats the default text with a fixed sample date, and
 * createViews fills a ChipRemoteViews from the settings. How the chip and the avatar are bound for
 * clicks depends on Platform.isRestricted() and on whether a head image path is set.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

import java.util.Locale;

import unnamed.BaseWidget;
import unnamed.BroadcastUtils;
import unnamed.ChipRemoteViews;
import unnamed.ChipTimeConfig;
import unnamed.DayUtils;
import unnamed.DateSettings;
import unnamed.ImageSettings;
import unnamed.Navigator;
import unnamed.Platform;
import unnamed.RenderParams;
import unnamed.StringSettings;
import unnamed.WidgetColors;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetInfo;
import unnamed.WidgetSettings;
import unnamed.WidgetViews;

/**
 * 倒/正计时胶囊
 */
@WidgetInfo(widgetId = 35,
        widgetName = "倒/正计时#2",
        widgetDescription = "",
        searchId = 1035,
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        tags = "倒计时")
@WidgetConfig(ChipTimeConfig.class)
public class ChipTimeWidget extends BaseWidget {
    public ChipTimeWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Only head_img taps do anything: the stored "launch" value goes to Navigator.open, and a null
     * or empty value is ignored.
     */
    @Override
    public void onClick(Context context, Intent intent, int viewId) {
        WidgetSettings settings = getSettings();
        // 头像
        if (viewId == R.id.head_img) {
            String pkg = settings.get("launch", String.class, null);
            if (!TextUtils.isEmpty(pkg)) {
                Navigator.open(context, pkg);
            }
        }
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
    public View createPreview(RenderParams params) {
        // Fixed sample timestamp, also used by createViews when no date is stored;
        // Locale.getDefault() decides how the %d digits are written.
        long start = 1570723200000L;
        String title = String.format(Locale.getDefault(), "在一起已有%d天❤️", DayUtils.daysSince(start));

        CommRemoteviewsChipLeftPreviewBinding binding = WidgetColors.createPreviewBinding(params);
        binding.contentTv.setText(title);

        return binding.getRoot();
    }

    @Override
    public WidgetViews createViews(RenderParams params) {
        WidgetSettings settings = params.settings;

        ChipRemoteViews chipRemoteViews = new ChipRemoteViews(this, params);

        //设置标题
        String title = context.getString(R.string.have_been_together_for1024_days);
        long date = DateSettings.getDate(settings, Long.MIN_VALUE);
        try {
            String format = StringSettings.getFormat(settings, "在一起已有%d天❤️");
            title = String.format(format, DayUtils.daysSince(date == Long.MIN_VALUE ? 1570723200000L : date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        chipRemoteViews.setTitle(title);


        // On restricted platforms both the chip and the avatar are bound to an empty Intent
        // through setOnClickIntent instead of createClickIntent().
        if (Platform.isRestricted()) {
            // 限制点击
            chipRemoteViews.setOnClickIntent(R.id.chip_layout, new Intent());
            chipRemoteViews.setOnClickIntent(R.id.head_img, new Intent());
        } else {
            chipRemoteViews.setOnClickPendingIntent(R.id.chip_layout, createClickIntent());

            // 头像设置
            String headPath = ImageSettings.getHeadImage(settings);
            if (!TextUtils.isEmpty(headPath)) {
                chipRemoteViews.setOnClickIntent(R.id.head_img, new Intent());
            } else {
                chipRemoteViews.setOnClickPendingIntent(R.id.head_img, createClickIntent());
            }
        }

        return chipRemoteViews;
    }

    /**
     * It reacts only to ACTION_DATE_CHANGED and calls refresh() so the title's day count follows
     * the new date.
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
