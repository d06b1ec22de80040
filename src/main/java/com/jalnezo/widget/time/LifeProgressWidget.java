/*
 * Renders a 2x2 widget with four progress bars (life, year, month and day), each labelled with
 * what remains, either as an amount or as a percentage. The mode is stored in preferences under
 * "show_type" as "num" or "per". A tap on top_layout flips it and calls refresh(), and
 * isShowNumber() reads it while createViews runs. createViews wraps the layout's view ids in
 * helper view objects, then fills bars and texts from the current time and the stored birthday and
 * end date. dateChangedReceiver, registered in onStart and removed in onStop, refreshes the widget
 * on each date change.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.SolarUtil;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.BackgroundLayout;
import unnamed.BaseWidget;
import unnamed.BroadcastUtils;
import unnamed.BooleanSettings;
import unnamed.CalendarDate;
import unnamed.ContainerView;
import unnamed.DayUtils;
import unnamed.GroupView;
import unnamed.LifeProgressConfig;
import unnamed.LifeSettings;
import unnamed.LinearView;
import unnamed.Navigator;
import unnamed.ProgressView;
import unnamed.RemoteViewsBuilder;
import unnamed.RenderParams;
import unnamed.SimpleView;
import unnamed.SizeSettings;
import unnamed.TextCell;
import unnamed.ViewBinder;
import unnamed.WidgetColors;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetInfo;
import unnamed.WidgetSettings;
import unnamed.WidgetViews;
import unnamed.GravitySettings;

@WidgetInfo(widgetId = 127,
        widgetName = "人生进度条",
        widgetDescription = "",
        searchId = 1127,
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        tags = "倒计时")
@WidgetConfig(LifeProgressConfig.class)
public class LifeProgressWidget extends BaseWidget {
    public LifeProgressWidget(Context context, int appWidgetId) {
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

    /**
     * It calls refresh() only for ACTION_DATE_CHANGED, so the year, month and life figures move on
     * at midnight.
     */
    public final BroadcastUtils.ActionReceiver dateChangedReceiver = new BroadcastUtils.ActionReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                refresh();
            }
        }
    };

    @Override
    public void onClick(Context context, Intent intent, int viewId) {
        // A top_layout tap toggles the mode: "num" becomes "per", and any other value, including
        // "per", becomes "num". It returns before the launch handling, so this tap never opens the
        // configured app.
        if (viewId == R.id.top_layout) {
            if (preferences.getString("show_type", "num").equals("num")) {
                preferences.put("show_type", "per");
            } else {
                preferences.put("show_type", "num");
            }
            refresh();
            return;
        }

        // Any other tap opens the app stored under "launch" when one is set.
        WidgetSettings settings = getSettings();
        String pkg = settings.get("launch", String.class, null);
        if (!TextUtils.isEmpty(pkg)) {
            Navigator.open(context, pkg);
        }
    }

    @Override
    public WidgetViews createViews(RenderParams params) {
        WidgetSettings settings = params.settings;

        // 可设置
        int gravity = GravitySettings.getGravity(settings, Gravity.CENTER_HORIZONTAL);
        // The square defaults to visible here, and the flag drives both the background renderer
        // and the square's visibility.
        boolean visible = BooleanSettings.getBoolean(settings, true);

        // 出生时间戳
        long birth = LifeSettings.getBirthday(settings);
        long end = LifeSettings.getEndDate(settings);

        // Text color comes from alphaColor at full alpha 255; the text size defaults to 12.
        int textColor = WidgetColors.alphaColor(params, 0xFFFFFF, 255);
        int textSize = SizeSettings.getSize(settings, 12);
        BackgroundLayout bgLayout = new BackgroundLayout(this, params, false, true);
        bgLayout.renderer.draw(params, true, visible ? 1f : 0f, 0);

        RemoteViewsBuilder layout = new RemoteViewsBuilder(this, R.layout.appwidget_time_life_progress);

        // 按 id 登记的视图
        HashMap map = new HashMap<>();
        LinearView parentLayout = new LinearView(layout, R.id.parent_layout);
        SimpleView square = ViewBinder.putThenSimpleView(R.id.parent_layout, map, parentLayout, layout, R.id.square);
        GroupView bgL = ViewBinder.putThenGroupView(R.id.square, map, square, layout, R.id.bg_layout);
        map.put(R.id.bg_layout, bgL);

        ProgressView lifeProgress = new ProgressView(layout, R.id.life_progress_pb);
        map.put(R.id.life_progress_pb, lifeProgress);
        TextCell lifeTitle = new TextCell(layout, R.id.life_title_tv);
        TextCell lifeTv = ViewBinder.putThenTextCell(R.id.life_title_tv, map, lifeTitle, layout, R.id.life_tv);
        map.put(R.id.life_tv, lifeTv);
        ProgressView yearProgress = new ProgressView(layout, R.id.year_progress_pb);
        map.put(R.id.year_progress_pb, yearProgress);
        TextCell yearTitle = new TextCell(layout, R.id.year_title_tv);
        TextCell yearTv = ViewBinder.putThenTextCell(R.id.year_title_tv, map, yearTitle, layout, R.id.year_tv);
        map.put(R.id.year_tv, yearTv);
        ProgressView monthProgress = new ProgressView(layout, R.id.month_progress_pb);
        map.put(R.id.month_progress_pb, monthProgress);
        TextCell monthTitle = new TextCell(layout, R.id.month_title_tv);
        TextCell monthTv = ViewBinder.putThenTextCell(R.id.month_title_tv, map, monthTitle, layout, R.id.month_tv);
        map.put(R.id.month_tv, monthTv);
        ProgressView dayProgress = new ProgressView(layout, R.id.day_progress_pb);
        map.put(R.id.day_progress_pb, dayProgress);
        TextCell dayTitle = new TextCell(layout, R.id.day_title_tv);
        TextCell dayTv = ViewBinder.putThenTextCell(R.id.day_title_tv, map, dayTitle, layout, R.id.day_tv);
        map.put(R.id.day_tv, dayTv);

        GroupView topLayout = new ContainerView(layout, R.id.top_layout);
        map.put(R.id.top_layout, topLayout);
        GroupView bottomLayout = new ContainerView(layout, R.id.bottom_layout);
        map.put(R.id.bottom_layout, bottomLayout);

        // The background host is cleared before the rendered background is added, so rebuilds do
        // not accumulate children.
        bgL.removeAllViews();
        bgL.views.addView(bgL.viewId, bgLayout);

        // align
        parentLayout.setGravity(gravity);

        square.setVisibility(visible ? View.VISIBLE : View.GONE);

        // A single Date snapshot feeds the year, month and day figures so they agree; the life
        // figure reads System.currentTimeMillis() separately.
        Date now = new Date();

        CalendarDate calendarDate = new CalendarDate(now);
        // time and today both hold midnight of the current day, and tomorrow holds the following
        // midnight.
        CalendarDate time = CalendarDate.of(calendarDate.year, calendarDate.month, calendarDate.day, 0, 0, 0);
        CalendarDate tomorrow = time.plusDays(1);
        CalendarDate today = CalendarDate.of(calendarDate.year, calendarDate.month, calendarDate.day, 0, 0, 0);

        // 年
        int dayPassed = SolarUtil.getDaysInYear(calendarDate.year, calendarDate.month, calendarDate.day);
        int totalDay = SolarUtil.getDaysOfYear(calendarDate.year);
        int yearPercent = (dayPassed * 100) / totalDay;

        yearTv.setText(isShowNumber() ?
                MessageFormat.format("{0}天", totalDay - dayPassed) :
                MessageFormat.format("{0}%", 100 - yearPercent));
        // Each bar is drawn at no less than 15, while its text still shows the exact remaining
        // value.
        yearProgress.setProgress(yearPercent < 15 ? 15 : yearPercent);

        // 人生
        int lifeDayPassed = (int) DayUtils.daysBetween(birth, System.currentTimeMillis());
        int lifeTotalDay = (int) DayUtils.daysBetween(birth, end);
        lifeTotalDay = lifeTotalDay == 0 ? 1 : lifeTotalDay;
        int lifePercent = lifeDayPassed * 100 / lifeTotalDay;

        lifeTv.setText(isShowNumber() ?
                MessageFormat.format("{0}天", lifeTotalDay - lifeDayPassed) :
                MessageFormat.format("{0}%", 100 - lifePercent));
        lifeProgress.setProgress(lifePercent < 15 ? 15 : lifePercent);

        // 月
        int monthDay = calendarDate.day;
        int daysOfMonth = SolarUtil.getDaysOfMonth(calendarDate.year, calendarDate.month);
        int monthPercent = (monthDay * 100) / daysOfMonth;

        monthTv.setText(isShowNumber() ?
                MessageFormat.format("{0}天", daysOfMonth - monthDay) :
                MessageFormat.format("{0}%", 100 - monthPercent));
        monthProgress.setProgress(monthPercent < 15 ? 15 : monthPercent);

        // 日
        int totalTime = 24 * 60;
        // The cast applies to the millisecond difference before the division, and a day's
        // milliseconds fit in an int. At 18:00 there are 360 minutes left and 1080 minutes passed,
        // so dayPercent is 75 and the text reads 6.0时 or 25%.
        int minutesLeft = (int) (DayUtils.toDate(tomorrow).getTime() - DayUtils.toDate(calendarDate).getTime()) / (1000 * 60);

        int mins = (int) (DayUtils.toDate(calendarDate).getTime() - DayUtils.toDate(today).getTime()) / (1000 * 60);
        int dayPercent = (mins * 100) / totalTime;
        dayTv.setText(isShowNumber() ?
                String.format(Locale.getDefault(), "%.1f时", minutesLeft / 60f) :
                MessageFormat.format("{0}%", 100 - dayPercent));
        dayProgress.setProgress(dayPercent < 15 ? 15 : dayPercent);

        // All eight text cells, both titles and values, get the same color and size.
        lifeTitle.setTextColor(textColor);
        yearTitle.setTextColor(textColor);
        monthTitle.setTextColor(textColor);
        dayTitle.setTextColor(textColor);
        lifeTv.setTextColor(textColor);
        yearTv.setTextColor(textColor);
        monthTv.setTextColor(textColor);
        dayTv.setTextColor(textColor);

        lifeTitle.setTextSize(textSize);
        yearTitle.setTextSize(textSize);
        monthTitle.setTextSize(textSize);
        dayTitle.setTextSize(textSize);
        lifeTv.setTextSize(textSize);
        yearTv.setTextSize(textSize);
        monthTv.setTextSize(textSize);
        dayTv.setTextSize(textSize);

        // The click bindings are chained: each bindClickIntent call binds a view and returns the
        // Intent used for the next one, and bottom_layout is bound to the last result.
        Intent intent = new Intent();
        Intent parentIntent = ViewBinder.bindClickIntent(parentLayout.views, parentLayout.viewId, intent);
        Intent topIntent = ViewBinder.bindClickIntent(topLayout.views, topLayout.viewId, parentIntent);

        bottomLayout.views.setOnClickIntent(bottomLayout.viewId, topIntent);

        return layout;
    }

    /**
     * A missing value counts as "num", so a new widget starts by showing counts.
     */
    public final boolean isShowNumber() {
        return preferences.getString("show_type", "num").equals("num");
    }

}
