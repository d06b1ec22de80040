/*
 * Drives the calendar-holiday widget through WidgetHost. The placed widget must show this month,
 * today's lunar day and the holiday list, and must redraw on a date-change broadcast after its
 * config is changed in place. Another test swaps a chosen month into the day grid to check each
 * lunar label fits on a 4 x 2 cell size. A third draws a holiday row's colour dot under native
 * graphics.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.nlf.calendar.Lunar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseWidget;
import unnamed.CalendarDays;
import unnamed.CalendarHolidayDesigner;
import unnamed.DateInfo;
import unnamed.DayItem;
import unnamed.DayItemBinder;
import unnamed.GridViews;
import unnamed.HolidayItemViews;
import unnamed.RenderParams;
import unnamed.WeekStartSetting;

@RunWith(RobolectricTestRunner.class)
public class CalendarHolidayWidgetTest {

    final WidgetHost host = new WidgetHost();

    /**
     * clear resets every field, so the day starts at midnight with no time left over; the month
     * here is 1-based and becomes Calendar's 0-based month.
     */
    static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** Shows that day's month in the placed widget's day grid, as the widget draws a month by default. */
    public static void showMonth(WidgetHost host, int id, Calendar day) {
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // The day list fills whole weeks, so its size over 7 gives the row count; 42 days make 6
        // rows.
        List<DayItem> days = CalendarDays.getMonthDays(day, 0);
        GridViews<DayItem> grid = new GridViews<>(widget, new DayItemBinder(widget, new RenderParams(widget).textColor,
                14, 8, true, new DateInfo(day), widget.getConfig()), 7, days.size() / 7);
        grid.setItems(days);
        ViewGroup wrap = host.view(id).findViewById(R.id.wrap_calendar);
        // Replaces the grid the widget rendered in the hosted view, so later reads see only the
        // chosen month.
        wrap.removeAllViews();
        wrap.addView(grid.apply(BaseApp.instance, wrap));
    }

    String lastText(int id) {
        List<String> texts = WidgetHost.texts(host.view(id));
        return texts.get(texts.size() - 1);
    }

    @Test
    public void showsThisMonthWithLunarDaysAndRedrawsOnADateChange() throws Exception {
        int id = host.place(CalendarHolidayWidgetProvider.class);
        Calendar now = Calendar.getInstance();
        Lunar lunar = Lunar.fromDate(new Date());
        List<String> texts = WidgetHost.texts(host.view(id));
        // By default weeks start on Sunday, and the eighth text is the current month's number,
        // counted from 1.
        assertEquals(List.of("日", "一", "二", "三", "四", "五", "六", String.valueOf(now.get(Calendar.MONTH) + 1)), texts.subList(0, 8));
        assertTrue(texts.contains(String.valueOf(now.get(Calendar.DAY_OF_MONTH))));
        // The lunar label shows the month name on the first day of a lunar month and the day name
        // on other days.
        assertTrue(texts.contains(lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese()));
        assertTrue(texts.contains("近期假期"));

        // saved without a config change: the next date change shows it
        AppWidgetCenter.INSTANCE.get(id).getConfig().put(CalendarHolidayDesigner.SHOW_LUNAR, true);
        AppWidgetCenter.INSTANCE.get(id).getConfig().put(WeekStartSetting.KEY, true);
        BaseApp.instance.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // Delivers the broadcast, which renders the widget again with the config values just put.
        WidgetHost.idleFor(0);
        // With lunar dates shown, the last text opens with the full lunar date followed by a line
        // break.
        assertTrue(lastText(id).startsWith(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + "\n"));
        texts = WidgetHost.texts(host.view(id));
        assertFalse(texts.contains("近期假期"));
        // weeks from Monday: the grid starts on the Monday on or before the 1st
        assertEquals(List.of("一", "二", "三", "四", "五", "六", "日"), texts.subList(0, 7));
        // Walks back from the 1st to the Monday of its week. texts.get(8) is the first day cell,
        // after the seven weekday names and the month number.
        now.set(Calendar.DAY_OF_MONTH, 1);
        while (now.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            now.add(Calendar.DAY_OF_MONTH, -1);
        }
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), texts.get(8));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMonthOfSixRowsShowsEachLunarDayWholeOnFourByTwoPhoneCells() throws Exception {
        int id = host.place(CalendarHolidayWidgetProvider.class);
        // 360 x 180 dp, four by two phone cells.
        host.resize(id, 360, 180);
        // September 2029 begins on a Saturday, so on a Sunday-first grid its 30 days span six
        // rows, the tallest month the grid holds.
        showMonth(host, id, day(2029, 9, 10));
        // Drawing lays the view out at the widget's render size, so the text layouts that whole
        // reads exist.
        host.draw(id);
        ViewGroup rows = host.view(id).findViewById(R.id.calendar_grid);
        assertEquals(6, rows.getChildCount());
        for (int r = 0; r < 6; r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < 7; c++) {
                assertTrue(r + "," + c, WidgetHost.whole(row.getChildAt(c).findViewById(R.id.lunar_tv)));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHolidayListsPaddingRowsDrawNoDotAndItsOthersTheirColour() throws Exception {
        HolidayItemViews row = HolidayItemViews.create(AppWidgetCenter.INSTANCE.get(host.place(CalendarHolidayWidgetProvider.class)));
        // A fresh row's dot is drawn with no colour set, and it must match an all-transparent 12 x
        // 12 bitmap.
        Bitmap padding = WidgetHost.draw(row.root.apply(BaseApp.instance, null).findViewById(R.id.holiday_color_img), 12, 12);
        assertTrue(padding.sameAs(Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888)));
        // After setColor, the same row applied again draws that colour at the dot's centre pixel.
        row.colorView.setColor(0xFFF44336);
        assertEquals(0xFFF44336, WidgetHost.draw(row.root.apply(BaseApp.instance, null).findViewById(R.id.holiday_color_img), 12, 12).getPixel(6, 6));
    }
}
