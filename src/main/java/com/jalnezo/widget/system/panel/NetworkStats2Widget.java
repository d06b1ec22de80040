/*
 * Builds a 2x2 traffic panel that shows bytes used today and this month for either mobile data or
 * Wi-Fi, each split into upload and download bars over a chart background. buildViews reads style
 * preferences and the stored "net_type", builds the node tree and, only when usage-stats
 * permission is held, queries NetworkStats buckets; without it, prompts appear in the value slots.
 * Tapping the top area flips "net_type" between 0 and 1 and calls update(), so the next buildViews
 * shows the other network. Tapping the bottom area opens a configured app or the network operator
 * settings. buildProgressViews turns an upload/download pair into two tinted bars.
 */
package com.jalnezo.widget.system.panel;

import android.app.usage.NetworkStats;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.SolarUtil;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelNetworkStats2Binding;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseWidget;
import unnamed.ColorPrefs;
import unnamed.FrameNode;
import unnamed.WidgetInfo;
import unnamed.AlphaPrefs;
import unnamed.BooleanPrefs;
import unnamed.DimenPrefs;
import unnamed.PrimaryColorPrefs;
import unnamed.SecondaryColorPrefs;
import unnamed.BackgroundDefaults;
import unnamed.NetworkStatsChartView;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.TextNode;
import unnamed.ImageNode;
import unnamed.ViewNode;
import unnamed.RemoteViewsBuilder;
import unnamed.WidgetRequest;
import unnamed.WidgetViews;
import unnamed.AttachInfo;
import unnamed.ColorAlphaUtils;
import unnamed.NodeFactory;
import unnamed.AppLauncher;
import unnamed.NetworkStatsUtils;
import unnamed.FormatUtils;
import unnamed.ProgressViews;
import unnamed.LayoutNode;
import unnamed.IntentHelper;
import unnamed.SimpleDate;
import unnamed.NetworkStatsSettings;

/**
 * Metadata: id 138, search id 1138, needing 2x2 cells; WidgetConfig names the settings class used
 * to edit its preferences.
 */
@WidgetInfo(
        widgetId = 138,
        searchId = 1138,
        widgetName = "流量统计",
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        widgetDescription = ""
)
@WidgetConfig(NetworkStatsSettings.class)
public class NetworkStats2Widget extends BaseWidget {

    public NetworkStats2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onAttached(AttachInfo attachInfo) {
    }

    @Override
    public void onDetached() {
        super.onDetached();
    }

    @Override
    public View createPreview(WidgetRequest request) {
        // The preview inflates the real layout binding with a fixed blue-grey background instead
        // of querying traffic data.
        AppwidgetSystemPanelNetworkStats2Binding binding = AppwidgetSystemPanelNetworkStats2Binding.inflate(LayoutInflater.from(request.context));
        binding.bgLayout.setBackgroundColor(request.context.getColor(R.color.blue_grey_800));
        return binding.getRoot();
    }

    @Override
    public void onWidgetClick(Context widgetContext, Intent clickIntent, int viewId) {
        // Without usage-stats permission every tap only shows the prompt and returns, so neither
        // the network toggle nor the launch runs.
        if (!UsageStatsUtils.hasPermission(widgetContext)) {
            showPermissionPrompt(widgetContext, null);
            return;
        }

        if (viewId == R.id.top_layout) {
            // Flips 0 to 1 and any other value to 0, stores it, then update() rebuilds the views
            // with the new type.
            int type = mPrefs.getInt("net_type", 0);
            type = type == 0 ? 1 : 0;
            mPrefs.putInt("net_type", type);
            update();
        } else if (viewId == R.id.bottom_layout) {
            // The launch target defaults to null; TextUtils.isEmpty treats null and "" alike, and
            // both fall back to the operator settings screen.
            String launch = getPrefs().get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                AppLauncher.launch(widgetContext, launch);
            } else {
                IntentHelper.openSettingsAction(widgetContext, android.provider.Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            }
        }
    }

    @Override
    public WidgetViews buildViews(WidgetRequest request) {
        AttachInfo attachInfo = request.attachInfo;
        // The same "net_type" key written by onWidgetClick; 0 selects the mobile titles, anything
        // else the Wi-Fi titles.
        int type = mPrefs.getInt("net_type", 0);
        // Defaults: indicator hidden, background alpha 51, upload tint red, download tint light
        // blue, white text at alpha 0xff, text size 26.
        boolean showIndicator = BooleanPrefs.getBoolean(attachInfo, false);
        int backTransparency = AlphaPrefs.getAlpha(request.attachInfo, 51);
        int backColor = PrimaryColorPrefs.getColor(attachInfo, request.context.getColor(R.color.red_300));
        int indicatorColor = SecondaryColorPrefs.getColor(attachInfo, request.context.getColor(R.color.light_blue_300));
        int textColor = ColorPrefs.getColor(attachInfo, 0xffffff, 0xff);
        int textSize = DimenPrefs.getDimen(attachInfo, 26);
        // back
        NetworkStatsChartView networkStatsChartView = new NetworkStatsChartView(this, request, false, true);
        networkStatsChartView.bgImage.setBackground(request, request.context.getColor(R.color.blue_grey_800), 0xff, BackgroundDefaults.DEFAULT_STYLE);

        RemoteViewsBuilder builder = new RemoteViewsBuilder(this, R.layout.appwidget_system_panel_network_stats_2);
        // 布局控件
        HashMap<Integer, ViewNode> viewNodeMap = new HashMap<>();
        // parent_layout
        FrameNode parent_layout = new FrameNode(builder, R.id.parent_layout);
        // square
        ImageNode square = NodeFactory.imageNodeAfterFrame(R.id.parent_layout, viewNodeMap, parent_layout, builder, R.id.square);
        // bg_layout
        ViewNode bg_layout = NodeFactory.layoutNodeAfterImage(R.id.square, viewNodeMap, square, builder, R.id.bg_layout);
        viewNodeMap.put(R.id.bg_layout, bg_layout);
        ImageNode up_img = new ImageNode(builder, R.id.up_img);
        TextNode up_tv = NodeFactory.textNodeAfterImage(R.id.up_img, viewNodeMap, up_img, builder, R.id.up_tv);
        ImageNode down_img = NodeFactory.imageNodeAfterText(R.id.up_tv, viewNodeMap, up_tv, builder, R.id.down_img);
        TextNode down_tv = NodeFactory.textNodeAfterImage(R.id.down_img, viewNodeMap, down_img, builder, R.id.down_tv);
        viewNodeMap.put(R.id.down_tv, down_tv);
        // top_layout
        ViewNode top_layout = new LayoutNode(builder, R.id.top_layout);
        viewNodeMap.put(R.id.top_layout, top_layout);
        // today_layout
        TextNode today_title_tv = new TextNode(builder, R.id.today_title_tv);
        TextNode today_num_tv = NodeFactory.nextTextNode(R.id.today_title_tv, viewNodeMap, today_title_tv, builder, R.id.today_num_tv);
        TextNode today_num_unit_tv = NodeFactory.nextTextNode(R.id.today_num_tv, viewNodeMap, today_num_tv, builder, R.id.today_num_unit_tv);
        viewNodeMap.put(R.id.today_num_unit_tv, today_num_unit_tv);
        ViewNode today_progress_layout = new LayoutNode(builder, R.id.today_progress_layout);
        viewNodeMap.put(R.id.today_progress_layout, today_progress_layout);

        // bottom_layout
        ViewNode bottom_layout = new LayoutNode(builder, R.id.bottom_layout);
        viewNodeMap.put(R.id.bottom_layout, bottom_layout);
        // cur_month_layout
        TextNode cur_month_title_tv = new TextNode(builder, R.id.cur_month_title_tv);
        TextNode cur_month_num_tv = NodeFactory.nextTextNode(R.id.cur_month_title_tv, viewNodeMap, cur_month_title_tv, builder, R.id.cur_month_num_tv);
        TextNode cur_month_num_unit_tv = NodeFactory.nextTextNode(R.id.cur_month_num_tv, viewNodeMap, cur_month_num_tv, builder, R.id.cur_month_num_unit_tv);
        viewNodeMap.put(R.id.cur_month_num_unit_tv, cur_month_num_unit_tv);
        ViewNode cur_month_progress_layout = new LayoutNode(builder, R.id.cur_month_progress_layout);
        viewNodeMap.put(R.id.cur_month_progress_layout, cur_month_progress_layout);


        // backTransparency applies to the whole frame, not just the background image.
        parent_layout.setAlpha(backTransparency);
        square.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        bg_layout.clearChildren();
        bg_layout.builder.addView(bg_layout.id, networkStatsChartView);

        // The upload arrow takes backColor and the download arrow indicatorColor; the same pair is
        // passed to buildProgressViews, so the icons match the bar colours.
        up_img.setTint(backColor);
        down_img.setTint(indicatorColor);

        // Labels use textColor with alpha 179 (about 70%), while the numbers and units use it
        // unchanged.
        up_tv.setTextColor(ColorAlphaUtils.withAlpha(textColor, 179));
        down_tv.setTextColor(ColorAlphaUtils.withAlpha(textColor, 179));

        today_title_tv.setTextColor(ColorAlphaUtils.withAlpha(textColor, 179));
        today_num_tv.setTextColor(textColor);
        today_num_unit_tv.setTextColor(textColor);

        cur_month_title_tv.setTextColor(ColorAlphaUtils.withAlpha(textColor, 179));
        cur_month_num_tv.setTextColor(textColor);
        cur_month_num_unit_tv.setTextColor(textColor);

        // Titles and units are 14 smaller than the number, so the default 26 gives 12.
        today_title_tv.setTextSize(textSize - 14);
        today_num_tv.setTextSize(textSize);
        today_num_unit_tv.setTextSize(textSize - 14);

        cur_month_title_tv.setTextSize(textSize - 14);
        cur_month_num_tv.setTextSize(textSize);
        cur_month_num_unit_tv.setTextSize(textSize - 14);

        if (type == 0) {
            today_title_tv.builder.setTextViewText(today_title_tv.id, "今日移动流量");
            cur_month_title_tv.builder.setTextViewText(cur_month_title_tv.id, "本月移动流量");
        } else {
            today_title_tv.builder.setTextViewText(today_title_tv.id, "今日Wi-Fi流量");
            cur_month_title_tv.builder.setTextViewText(cur_month_title_tv.id, "本月Wi-Fi流量");
        }

        // Every traffic query sits behind this check; the else branch writes prompts instead.
        if (UsageStatsUtils.hasPermission(request.context)) {
            // 流量统计
            long todayTime = NetworkStatsUtils.getDayStart(new SimpleDate()).getTime();
            long endTime = System.currentTimeMillis();
            NetworkStats.Bucket bucket = NetworkStatsUtils.queryBucket(request.context, type, todayTime, endTime);
            if (bucket != null) {
                long rx = bucket.getRxBytes();
                long tx = bucket.getTxBytes();
                // formatBytes returns a pair: index 0 is the number and index 1 the unit, shown in
                // separate views.
                String[] today = FormatUtils.formatBytes(rx + tx);
                today_num_tv.setText(today[0]);
                today_num_unit_tv.setText(today[1]);
                // tx is passed as upload and rx as download.
                RemoteViews[] progressViews = buildProgressViews(tx, rx, backColor, indicatorColor);
                today_progress_layout.clearChildren();
                today_progress_layout.addChild(progressViews[0]);
                today_progress_layout.addChild(progressViews[1]);
            } else {
                // A null bucket blanks the number and shows the unavailable message in the unit
                // slot.
                today_num_tv.builder.setTextViewText(today_num_tv.id, "");
                today_num_unit_tv.builder.setTextViewText(today_num_unit_tv.id, "无法获取");
            }
            // 流量统计
            Date now = new Date();
            SimpleDate simpleDate = new SimpleDate(now);
            int year = simpleDate.year;
            int month = simpleDate.month;
            // A list of every day of the month is built starting from day 1, but only its first
            // and last entries are read; for a 30-day month the list has 30 entries and index 29
            // is day 30.
            List<SimpleDate> simpleDates = new ArrayList<>(31);
            SimpleDate simpleDateStart = new SimpleDate(year, month, 1, 0, 0, 0);
            simpleDates.add(simpleDateStart);
            int daysOfMonth = SolarUtil.getDaysOfMonth(year, month);
            for (int i = 1; i < daysOfMonth; i++) {
                SimpleDate day = simpleDateStart.addDays(i);
                simpleDates.add(day);
            }
            // The month window runs from the start of day 1 to the end of the last day, so it also
            // covers days after today.
            long monthStart = NetworkStatsUtils.getDayStart(simpleDates.get(0)).getTime();
            long monthEnd = NetworkStatsUtils.getDayEnd(simpleDates.get(simpleDates.size() - 1)).getTime();
            NetworkStats.Bucket monthBucket = NetworkStatsUtils.queryBucket(request.context, type, monthStart, monthEnd);

            if (monthBucket != null) {
                long rx = monthBucket.getRxBytes();
                long tx = monthBucket.getTxBytes();
                String[] thisMonth = FormatUtils.formatBytes(rx + tx);
                cur_month_num_tv.setText(thisMonth[0]);
                cur_month_num_unit_tv.setText(thisMonth[1]);
                // A separate pair of progress views is built for the month, so today's children
                // are not reused in a second container.
                RemoteViews[] progressViews = buildProgressViews(tx, rx, backColor, indicatorColor);
                cur_month_progress_layout.clearChildren();
                cur_month_progress_layout.addChild(progressViews[0]);
                cur_month_progress_layout.addChild(progressViews[1]);
            } else {
                cur_month_num_tv.builder.setTextViewText(cur_month_num_tv.id, "");
                cur_month_num_unit_tv.builder.setTextViewText(cur_month_num_unit_tv.id, "无法获取");
            }
        } else {
            // Without permission both value slots are blanked, and the unit slots carry the
            // authorization prompts.
            today_num_tv.builder.setTextViewText(today_num_tv.id, "");
            today_num_unit_tv.builder.setTextViewText(today_num_unit_tv.id, "需要授权权限");

            cur_month_num_tv.builder.setTextViewText(cur_month_num_tv.id, "");
            cur_month_num_unit_tv.builder.setTextViewText(cur_month_num_unit_tv.id, "点击授权权限");
        }
        // Each bindClickIntent call returns the Intent used for the next view, ending with
        // setClickIntent on bottom_layout; onWidgetClick then tells the taps apart by view id.
        Intent intent = new Intent();
        Intent topIntent = NodeFactory.bindClickIntent(parent_layout.builder, parent_layout.id, intent);
        Intent bottomIntent = NodeFactory.bindClickIntent(top_layout.builder, top_layout.id, topIntent);
        bottom_layout.builder.setClickIntent(bottom_layout.id, bottomIntent);
        return builder;
    }

    /**
     * Upload share = upload / (upload + download). When both are zero the 0/0 result is replaced
     * by 0.5; shares under 0.1 are raised to 0.1. Upload 5 with download 95 gives 0.05, which
     * becomes 0.1; upload 30 with download 70 stays 0.3; there is no upper cap, so 99 and 1 give
     * 0.99.
     */
    public final RemoteViews[] buildProgressViews(long upload, long download, int uploadColor, int downloadColor) {
        long total = upload + download;
        float uploadPercent = upload / (float) total;
        if (upload == 0 && download == 0) {
            uploadPercent = 0.5f;
        } else if (uploadPercent < 0.1f) {
            uploadPercent = 0.1f;
        }
        // The two views returned by ProgressViews.create are filled at index 0 with the upload
        // tint and index 1 with the download tint. Each receives its tinted image builder inside
        // comm_scale_layout.
        RemoteViews[] progressViews = ProgressViews.create(uploadPercent);
        // l
        RemoteViewsBuilder builderImgL = new RemoteViewsBuilder(this, R.layout.appwidget_system_panel_network_stats_2_pro_l_img);
        // Each bar image gets its own builder and node map, so the two tints stay separate even
        // though both use the progress_bg_img id.
        Map<Integer, ViewNode> progress_bg_img_l = new HashMap<>();
        ImageNode progress_bg_img_l_n = new ImageNode(builderImgL, R.id.progress_bg_img);
        progress_bg_img_l.put(R.id.progress_bg_img, progress_bg_img_l_n);
        progress_bg_img_l_n.setTint(uploadColor);
        // r
        RemoteViewsBuilder builderImgR = new RemoteViewsBuilder(this, R.layout.appwidget_system_panel_network_stats_2_pro_r_img);
        Map<Integer, ViewNode> progress_bg_img_r = new HashMap<>();
        ImageNode progress_bg_img_r_n = new ImageNode(builderImgR, R.id.progress_bg_img);
        progress_bg_img_r.put(R.id.progress_bg_img, progress_bg_img_r_n);
        progress_bg_img_r_n.setTint(downloadColor);

        progressViews[0].addView(R.id.comm_scale_layout, builderImgL);
        progressViews[1].addView(R.id.comm_scale_layout, builderImgR);
        return progressViews;
    }

}
