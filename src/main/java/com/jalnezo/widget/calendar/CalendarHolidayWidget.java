/*
 * Renders a home-screen calendar widget: a month grid with weekday headers, then either today's
 * lunar date with a weekday emoji or a countdown list of upcoming holidays. onEnable registers
 * dateChangedReceiver with the shared BroadcastDispatcher and onDisable unregisters it, and in
 * between each date change calls requestUpdate. onCreateRemoteViews rebuilds the whole layout on
 * each call: it wraps view ids in holders, reads style and config settings, fills the grid through
 * a GridViews adapter, and picks the lunar or holiday panel by a boolean config key. A click on
 * calendar_layout launches whatever target is stored under the "launch" key.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.LunarUtil;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.AppLauncher;
import unnamed.BaseAppWidget;
import unnamed.BaseRemoteViews;
import unnamed.BroadcastDispatcher;
import unnamed.CalendarDays;
import unnamed.CalendarHolidayDesigner;
import unnamed.DateInfo;
import unnamed.DateTextBottomMarginSetting;
import unnamed.DateTextSizeSetting;
import unnamed.DayItem;
import unnamed.DayItemBinder;
import unnamed.FrameViewHolder;
import unnamed.GridViews;
import unnamed.HolidayCountdown;
import unnamed.HolidayItemViews;
import unnamed.HolidayRepository;
import unnamed.ImageViewHolder;
import unnamed.LinearViewHolder;
import unnamed.LunarDate;
import unnamed.NumberTextSizeSetting;
import unnamed.RangeEachDaySetting;
import unnamed.TextClockViewHolder;
import unnamed.TextColorSetting;
import unnamed.TextViewHolder;
import unnamed.TodayBgColorSetting;
import unnamed.ViewHolder;
import unnamed.ViewHolderUtils;
import unnamed.WeekStartSetting;
import unnamed.WidgetBackgroundViews;
import unnamed.WidgetConfig;
import unnamed.WidgetDesigner;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetStyle;

@WidgetInfo(widgetId = 61,
       widgetName = "日历", widgetDescription = "",
       previewWidth = 4, previewHeight = 2, previewViewApi = 24,
       tags = {"日历", "节日", "假期"}, searchId = 1061)
@WidgetDesigner(CalendarHolidayDesigner.class)
public class CalendarHolidayWidget extends BaseAppWidget {
    // Indexed with Sunday at 0, so with a Monday start (i + 1) % 7 gives index 0 ("日") for the
    // last column, i = 6.
    public static String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
    // Header text views in left-to-right column order; the loop in onCreateRemoteViews rotates
    // weekNames into these slots.
    public static int[] weekTextViewIds = {
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7
    };
    // Index 0 holds the week_7 image so the order matches weekNames with Sunday at 0; the lookup
    // needs getDayOfWeek to return a value from 0 to 6.
    public static int[] weekEmojiIds = {
            R.drawable.img_week_7_emoji,
            R.drawable.img_week_1_emoji,
            R.drawable.img_week_2_emoji,
            R.drawable.img_week_3_emoji,
            R.drawable.img_week_4_emoji,
            R.drawable.img_week_5_emoji,
            R.drawable.img_week_6_emoji,
    };

    // Held in a field so the very same instance can be passed to unregister in onDisable; the
    // action check ignores any other broadcast routed to it.
    public final BroadcastDispatcher.Receiver dateChangedReceiver = new BroadcastDispatcher.Receiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                CalendarHolidayWidget.this.requestUpdate();
            }
        }
    };

    public CalendarHolidayWidget(Context widgetContext, int appWidgetId) {
        super(widgetContext, appWidgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int clickedViewId) {
        WidgetConfig config = getConfig();
        if (clickedViewId == R.id.calendar_layout) {
            String launch = config.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                AppLauncher.launch(context, launch);
            }
        }
    }

    @Override
    public void onEnable(WidgetConfig config) {

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        BroadcastDispatcher.INSTANCE.register(intentFilter, dateChangedReceiver);
    }

    @Override
    public void onDisable() {
        super.onDisable();

        BroadcastDispatcher.INSTANCE.unregister(dateChangedReceiver);
    }

    // Shows a fixed drawable rather than a live render, choosing the night variant from
    // style.nightMode and cropping it to fill the view.
    @Override
    public View onCreatePreview(WidgetStyle style) {
        ImageView imageView = new ImageView(UsageStatsUtils.getContext());
        imageView.setImageResource(style.nightMode ?
                R.drawable.appwidget_calendar_holiday_preview_night : R.drawable.appwidget_calendar_holiday_preview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    // Builds the complete RemoteViews tree from the current date and settings; containers are
    // cleared before views are added so repeated calls do not stack children.
    @Override
    public BaseRemoteViews onCreateRemoteViews(WidgetStyle style) {
        WidgetConfig config = style.config;

        WidgetBackgroundViews wallpaperHelper = new WidgetBackgroundViews(this, style, false, true);
        wallpaperHelper.background.apply(style);

        WidgetRemoteViews mainLayout = new WidgetRemoteViews(this, R.layout.appwidget_calendar_holiday_card);


        // Raw map from view id to holder; the ViewHolderUtils helpers below store holders into it
        // as they go.
        HashMap viewHolders = new HashMap<>();
        ViewHolder parentViewHolder = new FrameViewHolder(mainLayout, R.id.parent_layout);
        viewHolders.put(R.id.parent_layout, parentViewHolder);
        ViewHolder bgViewHolder = new FrameViewHolder(mainLayout, R.id.bg_layout);
        viewHolders.put(R.id.bg_layout, bgViewHolder);
        ViewHolder clickViewHolder = new LinearViewHolder(mainLayout, R.id.calendar_layout);
        viewHolders.put(R.id.calendar_layout, clickViewHolder);

        // Each call stores the previous holder under its id and creates the holder for the next text view
        LinearViewHolder weekLayout = new LinearViewHolder(mainLayout, R.id.week_layout);
        TextViewHolder week1ViewHolder = ViewHolderUtils.putAndCreateText(R.id.week_layout, viewHolders, weekLayout, mainLayout, R.id.week_tv_1);
        TextViewHolder week2ViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_1, viewHolders, week1ViewHolder, mainLayout, R.id.week_tv_2);
        TextViewHolder week3ViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_2, viewHolders, week2ViewHolder, mainLayout, R.id.week_tv_3);
        TextViewHolder week4ViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_3, viewHolders, week3ViewHolder, mainLayout, R.id.week_tv_4);
        TextViewHolder week5ViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_4, viewHolders, week4ViewHolder, mainLayout, R.id.week_tv_5);
        TextViewHolder week6ViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_5, viewHolders, week5ViewHolder, mainLayout, R.id.week_tv_6);
        TextViewHolder week7ViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_6, viewHolders, week6ViewHolder, mainLayout, R.id.week_tv_7);
        TextViewHolder monthViewHolder = ViewHolderUtils.putTextAndCreateText(R.id.week_tv_7, viewHolders, week7ViewHolder, mainLayout, R.id.month_tv);
        // month_tv is stored directly because no later putTextAndCreateText call stores it.
        viewHolders.put(R.id.month_tv, monthViewHolder);

        ViewHolder wrapCalendarViewHolder = new FrameViewHolder(mainLayout, R.id.wrap_calendar);
        viewHolders.put(R.id.wrap_calendar, wrapCalendarViewHolder);

        ViewHolder lunarInfoLayout = new LinearViewHolder(mainLayout, R.id.lunar_info_layout);
        viewHolders.put(R.id.lunar_info_layout, lunarInfoLayout);

        ImageViewHolder emojiImg = new ImageViewHolder(mainLayout, R.id.emoji_img);
        viewHolders.put(R.id.emoji_img, emojiImg);
        TextViewHolder dateViewHolder = new TextClockViewHolder(mainLayout, R.id.date_tv);
        viewHolders.put(R.id.date_tv, dateViewHolder);
        TextViewHolder dateDetailViewHolder = new TextViewHolder(mainLayout, R.id.date_detail_tv);
        viewHolders.put(R.id.date_detail_tv, dateDetailViewHolder);


        LinearViewHolder holidayLayout = new LinearViewHolder(mainLayout, R.id.holiday_info_layout);
        TextViewHolder holidayTitleViewHolder = ViewHolderUtils.putAndCreateText(R.id.holiday_info_layout, viewHolders, holidayLayout, mainLayout, R.id.holiday_title_tv);
        viewHolders.put(R.id.holiday_title_tv, holidayTitleViewHolder);
        ViewHolder holidayContextLayout = new LinearViewHolder(mainLayout, R.id.holiday_info_context_layout);
        viewHolders.put(R.id.holiday_info_context_layout, holidayContextLayout);

        // The background container is emptied before the wallpaper view is added, so it holds only
        // this background.
        bgViewHolder.removeAllViews();
        bgViewHolder.remoteViews.addView(bgViewHolder.viewId, wallpaperHelper);


        // The date is read once here; curMonth drives both the day grid and the month label, so
        // both agree.
        Calendar today = Calendar.getInstance();
        DateInfo curMonth = new DateInfo(today);

        boolean rangeEachDay = RangeEachDaySetting.get(config, true);
        int dateTextSize = DateTextSizeSetting.get(config, 14);
        int numberTextSize = NumberTextSizeSetting.get(config, 8);
        int textColor = TextColorSetting.get(style);
        int dateTextBottomMargin = DateTextBottomMarginSetting.get(config, 70);

        int todayBgColor = TodayBgColorSetting.get(config, 0x607D8B, 51);

        boolean startOnMonday = WeekStartSetting.get(config, false);

        // With a Monday start, column 0 gets weekNames[1] = "一" and column 6 gets weekNames[0] =
        // "日".
        int startWeek = startOnMonday ? 1 : 0;
        for (int i = 0; i < 7; i++) {
            mainLayout.setTextViewText(weekTextViewIds[i], weekNames[(i + startWeek) % 7]);
            mainLayout.setTextColor(weekTextViewIds[i], textColor);
        }
        // This reads the week-start setting again with the same default, so it matches
        // startOnMonday. The grid height is size / 7 with integer division, so any remainder past
        // a full week is not given a row.
        List<DayItem> dayItems = CalendarDays.getMonthDays(WeekStartSetting.get(config, false) ? 1 : 0);
        // Seven columns and size / 7 rows; for example 35 day items give 5 rows and 42 give 6.
        GridViews dayAdapter = new GridViews<>(this,
                new DayItemBinder(this, textColor, dateTextSize, numberTextSize, rangeEachDay, curMonth, config),
                7, dayItems.size() / 7);
        dayAdapter.setItems(dayItems);
        wrapCalendarViewHolder.removeAllViews();
        wrapCalendarViewHolder.remoteViews.addView(wrapCalendarViewHolder.viewId, dayAdapter);

        // The month number takes its color from the today background setting, not from textColor.
        monthViewHolder.setBottomMargin(dateTextBottomMargin);
        monthViewHolder.setTextColor(todayBgColor);
        monthViewHolder.setText(String.valueOf(curMonth.month));


        // The default false shows the holiday panel; true swaps in the lunar panel, and each
        // branch hides the other layout.
        boolean showLunar = config.get("boolean_2", boolean.class, false);
        if (showLunar) {
            lunarInfoLayout.setVisibility(View.VISIBLE);
            holidayLayout.setVisibility(View.GONE);

            DateInfo todayDate = new DateInfo();
            // todayDate is a fresh DateInfo for now, separate from the Calendar read above.
            emojiImg.setImageResource(weekEmojiIds[todayDate.getDayOfWeek()]);

            LunarDate lunarDate = LunarDate.fromDate(new Date());
            dateDetailViewHolder.setTextColor(textColor);
            String lunarMonth = lunarDate.getMonthInChinese();
            String lunarDay = lunarDate.getDayInChinese();
            // The year name is a stem character joined with a branch character, looked up with
            // each index shifted by one.
            String lunarYear = LunarUtil.GAN[lunarDate.yearGanIndex + 1] + LunarUtil.ZHI[lunarDate.yearZhiIndex + 1];
            // Two lines: lunar month plus "月" plus lunar day, then the stem-branch year plus "年"
            // and the year detail text.
            dateDetailViewHolder.setText(lunarMonth + "月" + lunarDay + "\n" + lunarYear + "年 " + lunarDate.getYearDetail());

            // The date text view is held by a TextClockViewHolder; only its color is set here.
            dateViewHolder.setTextColor(textColor);
        } else {
            lunarInfoLayout.setVisibility(View.GONE);
            holidayLayout.setVisibility(View.VISIBLE);


            // Rows from an earlier build are removed before new ones are added.
            holidayContextLayout.removeAllViews();
            holidayTitleViewHolder.setTextColor(textColor);
            HolidayRepository holidayRepository = new HolidayRepository();

            List<HolidayCountdown> holidays = holidayRepository.getHolidays();
            int itemCount;
            // With no holidays, a single message row appears with the day count and unit hidden,
            // and two padding rows follow it.
            if (holidays.isEmpty()) {
                HolidayItemViews dayHolidayItem = HolidayItemViews.create(this);
                dayHolidayItem.colorView.setColor(0xFFF44336);
                dayHolidayItem.titleView.remoteViews.setTextViewText(dayHolidayItem.titleView.viewId, "今年已无假期");
                dayHolidayItem.titleView.setTextColor(textColor);
                dayHolidayItem.dateView.remoteViews.setTextViewText(dayHolidayItem.dateView.viewId, "期待新的一年");
                dayHolidayItem.dateView.setTextColor(textColor);
                dayHolidayItem.daysView.setVisibility(View.GONE);
                dayHolidayItem.daysUnitView.setVisibility(View.GONE);

                holidayContextLayout.addView(dayHolidayItem.root);
                // In the empty case the message row is followed by two blank rows.
                itemCount = 2;
            } else {
                // Rows shown are min(size, 3) in repository order; for example 1 holiday gives
                // itemCount 2 (one real row, two blank), and 5 holidays give 0 so only the first
                // three show.
                itemCount = holidays.size() > 3 ? 0 : 3 - holidays.size();
                for (int i = 0; i < 3 - itemCount; i++) {
                    HolidayCountdown holidayItem = holidays.get(i);
                    HolidayItemViews dayHolidayItem = HolidayItemViews.create(this);
                    dayHolidayItem.colorView.setColor(0xFFF44336);
                    dayHolidayItem.titleView.setText(holidayItem.holiday.name);
                    dayHolidayItem.titleView.setTextColor(textColor);
                    dayHolidayItem.dateView.setText(holidayItem.holiday.date);
                    dayHolidayItem.dateView.setTextColor(textColor);
                    // Appending "" turns the day count into a string for setText.
                    dayHolidayItem.daysView.setText(holidayItem.days + "");
                    dayHolidayItem.daysView.setTextColor(textColor);
                    dayHolidayItem.daysView.setVisibility(View.VISIBLE);
                    dayHolidayItem.daysUnitView.setTextColor(textColor);
                    dayHolidayItem.daysUnitView.setVisibility(View.VISIBLE);

                    holidayContextLayout.addView(dayHolidayItem.root);
                }
            }
            // Pad the list up to three rows with invisible items
            for (int i = 0; i < itemCount; i++) {
                // Blank rows use transparent text so they still take up space and the panel keeps
                // a three-row height.
                HolidayItemViews dayHolidayItem = HolidayItemViews.create(this);
                dayHolidayItem.titleView.setTextColor(Color.TRANSPARENT);
                dayHolidayItem.dateView.setTextColor(Color.TRANSPARENT);
                dayHolidayItem.daysView.setTextColor(Color.TRANSPARENT);
                dayHolidayItem.daysUnitView.setTextColor(Color.TRANSPARENT);

                holidayContextLayout.addView(dayHolidayItem.root);
            }

        }

        // In preview mode the intent comes back from binding on the parent view and is then set on
        // calendar_layout; otherwise the parent gets the widget's click action and calendar_layout
        // gets an empty intent, which onClick tells apart by view id.
        if (isPreviewMode()) {
            Intent clickIntent = new Intent();
            clickIntent = ViewHolderUtils.bindClickIntent(parentViewHolder.remoteViews, parentViewHolder.viewId, clickIntent);
            clickViewHolder.remoteViews.setClickIntent(clickViewHolder.viewId, clickIntent);
        } else {
            parentViewHolder.setClickAction(getClickAction());
            Intent clickIntent = new Intent();
            clickViewHolder.remoteViews.setClickIntent(clickViewHolder.viewId, clickIntent);
        }

        // The finished tree is returned for the caller to apply to the widget.
        return mainLayout;
    }
}
