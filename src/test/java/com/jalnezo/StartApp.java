package com.jalnezo;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.graphics.Point;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.stubs.SentenceServer;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;
import com.jalnezo.widget.calendar.CalendarHolidayWidgetProvider;
import com.jalnezo.widget.interesting.AirConditionWidgetProvider;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidget;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidgetProvider;
import com.jalnezo.widget.stardewvalley.StardewvalleyGoldClock104WidgetProvider;
import com.jalnezo.widget.system.panel.DynamicIslandWidgetProvider;
import com.jalnezo.widget.system.panel.NetworkStats2WidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import unnamed.BaseWidget;
import unnamed.CalendarHolidayDesigner;
import unnamed.NetworkStatsUtils;
import unnamed.PrefStore;
import unnamed.RenderParams;
import unnamed.SimpleDate;

/**
 * Starts the app and plays the launcher: places each widget through its provider, prints what it
 * shows, taps its controls and writes a PNG of it to target/start/. Run: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    final WidgetHost host = new WidgetHost();

    /** Places the widget and prints it. */
    int show(Class<? extends AppWidgetProvider> provider, String name) throws Exception {
        int id = host.place(provider);
        print(id, name);
        return id;
    }

    /** Prints the texts the widget shows and writes its picture, at the size the app renders for. */
    void print(int id, String name) throws Exception {
        System.out.println(name + " #" + id + ": " + WidgetHost.texts(host.view(id)));
        Point size = RenderParams.sizeOf(AppWidgetCenter.INSTANCE.get(id));
        File png = host.png(id, size.x, size.y, new File("target/start/" + name + ".png"));
        System.out.println("  picture: " + png.getAbsolutePath());
    }

    @Test
    public void sentence() throws Exception {
        PrefStore.app().putString(UsageStatsUtils.SENTENCE_URL, new SentenceServer().start());
        int small = show(MiuiSentence2x2WidgetProvider.class, "sentence_2x2");
        int wide = show(MiuiSentence4x2WidgetProvider.class, "sentence_4x2");
        // the first fetch runs 3 s after placing
        WidgetHost.idleFor(3000);
        WidgetHost.settle(() -> !WidgetHost.texts(host.view(wide)).contains("此时相望不相闻，原逐月华流照君"));
        print(small, "sentence_2x2");
        print(wide, "sentence_4x2");
        host.tap(small, R.id.content_center_tv);
        ClipboardManager clipboard = (ClipboardManager) BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("tap on the sentence, clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /** The calendar, the traffic, dynamic island, air conditioner and Stardew clock widgets. */
    @Test
    @Config(shadows = ShadowNetworkStatsManager.class)
    public void calendarPanelAirStardew() throws Exception {
        // the device's battery, free storage, and traffic today and on the 1st
        BaseApp.instance.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 22, 1 << 21, 1 << 21);
        ShadowNetworkStatsManager.install();
        SimpleDate now = new SimpleDate();
        long today = NetworkStatsUtils.getDayStart(now).getTime();
        long first = new SimpleDate(now.year, now.month, 1, 0, 0, 0).time;
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, today, 300L << 20, 40L << 20);
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, first, 2L << 30, 1L << 29);
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_WIFI, today, 5L << 30, 1L << 30);

        int calendar = host.place(CalendarHolidayWidgetProvider.class);
        int traffic = host.place(NetworkStats2WidgetProvider.class);
        int island = host.place(DynamicIslandWidgetProvider.class);
        int air = host.place(AirConditionWidgetProvider.class);
        int circle = host.place(StardewvalleyCircleClockWidgetProvider.class);
        int gold = host.place(StardewvalleyGoldClock104WidgetProvider.class);
        // the size of a phone launcher's cells, 90 dp each
        for (int id : new int[] {calendar, traffic, island, air, circle, gold}) {
            BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
            Bundle options = new Bundle();
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 90 * AppWidgetCenter.infoValue(widget.getClass(), "previewWidth", 2));
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 180);
            host.manager.updateAppWidgetOptions(id, options);
            widget.updateWidget();
        }

        print(calendar, "calendar_holidays");
        BaseWidget calendarWidget = AppWidgetCenter.INSTANCE.get(calendar);
        calendarWidget.getConfig().put(CalendarHolidayDesigner.SHOW_LUNAR, true);
        AppWidgetCenter.INSTANCE.configChanged(calendarWidget.getSerialId());
        print(calendar, "calendar_lunar");

        print(traffic, "network_stats_mobile");
        host.tap(traffic, R.id.top_layout);
        print(traffic, "network_stats_wifi");

        print(island, "dynamic_island");
        BaseApp.instance.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 65)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        WidgetHost.idleFor(0);
        print(island, "dynamic_island_charging");

        print(air, "air_condition_on");
        host.tap(air, R.id.temp_layout);
        System.out.println("tap on the unit, power on: " + AppWidgetCenter.INSTANCE.get(air).stateStore.getBoolean("status", true));
        print(air, "air_condition_off");

        print(circle, "stardew_circle");
        host.tap(circle, R.id.bottom_layout);
        StardewvalleyCircleClockWidget clock = (StardewvalleyCircleClockWidget) AppWidgetCenter.INSTANCE.get(circle);
        for (int tick = 0; tick < 3; tick++) {
            WidgetHost.idleFor(150);
            System.out.println("junimo frame index " + clock.frameIndex);
        }
        print(circle, "stardew_circle_junimo");
        print(gold, "stardew_gold");
    }
}
