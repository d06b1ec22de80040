/*
 * Drives the app's widgets end to end under Robolectric with native graphics on a fixed
 * phone-sized screen. Each test places widgets through a WidgetHost, changes settings or taps
 * views, and calls print, which logs the texts a widget shows and writes a PNG under target/start;
 * changed then compares two of those files byte by byte, so a PNG must be printed before it is
 * compared. Sentence, weather and picture servers are started first and their URLs written to the
 * app store, so fetches reach them.
 */
package com.jalnezo;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivityTest;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.stubs.BingServer;
import com.jalnezo.stubs.SeniverseServer;
import com.jalnezo.stubs.SentenceServer;
import com.jalnezo.widget.calendar.CalendarHolidayWidgetProvider;
import com.jalnezo.widget.calendar.CalendarHolidayWidgetTest;
import com.jalnezo.widget.express.activity.ExpressSortActivity;
import com.jalnezo.widget.express.activity.ExpressSortActivityTest;
import com.jalnezo.widget.gif.GifWidgetProvider;
import com.jalnezo.widget.interesting.AirConditionWidgetProvider;
import com.jalnezo.widget.music.CardMusicWidgetProvider;
import com.jalnezo.widget.music.MusicStyle5WidgetProvider;
import com.jalnezo.widget.music.MusicWidgetProvider;
import com.jalnezo.widget.music.SquareMusicWidgetProvider;
import com.jalnezo.widget.music.StandardMusicWidgetProvider;
import com.jalnezo.widget.music.XiaomiMusic2x1WidgetProvider;
import com.jalnezo.widget.picture.BingWPWidgetProvider;
import com.jalnezo.widget.picture.PictureWidgetProvider;
import com.jalnezo.widget.quick.start.ListQuickStartWidgetProvider;
import com.jalnezo.widget.quick.start.ListQuickStartWidgetTest;
import com.jalnezo.widget.quick.start.MultifunctionWidgetProvider;
import com.jalnezo.widget.quick.start.MultifunctionWidgetTest;
import com.jalnezo.widget.quick.start.QuickAppWidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidget;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidgetProvider;
import com.jalnezo.widget.stardewvalley.StardewvalleyGoldClock104WidgetProvider;
import com.jalnezo.widget.system.panel.DynamicIslandWidgetProvider;
import com.jalnezo.widget.system.panel.NetworkStats2WidgetProvider;
import com.jalnezo.widget.time.CardTimeWidgetProvider;
import com.jalnezo.widget.time.ChipTimeWidgetProvider;
import com.jalnezo.widget.time.CountDown6WidgetProvider;
import com.jalnezo.widget.time.LifeProgressWidgetProvider;
import com.jalnezo.widget.time.TimeWidgetsTest;
import com.jalnezo.widget.weather.BlockWeatherWidgetProvider;
import com.jalnezo.widget.weather.BubbleWeatherWidgetProvider;
import com.jalnezo.widget.weather.CardWeatherWidgetProvider;
import com.jalnezo.widget.weather.ChipWeatherWidgetProvider;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AutoUpdateSetting;
import unnamed.BaseWidget;
import unnamed.BingApi;
import unnamed.CalendarHolidayDesigner;
import unnamed.CardTimeConfig;
import unnamed.ChipTimeConfig;
import unnamed.ChipWeatherDesign;
import unnamed.CountDown6Config;
import unnamed.DateSettings;
import unnamed.LifeProgressConfig;
import unnamed.NetworkStatsUtils;
import unnamed.PictureWidgetConfig;
import unnamed.PrefStore;
import unnamed.QuickAppsConfig;
import unnamed.RenderParams;
import unnamed.SeniverseWeatherRequest;
import unnamed.SimpleDate;
import unnamed.WhiteFontSetting;
import unnamed.WidgetConfig;

/**
 * Starts the app and plays the launcher: places each widget through its provider, prints what it
 * shows, taps its controls and writes a PNG of it to target/start/. Run: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    /**
     * JUnit builds a new test object for each test method, so every test starts with its own host
     * and its own placed widgets.
     */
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
        // Taking the size from the widget's render parameters makes the PNG match what the app
        // drew for; a second print under the same name overwrites the file.
        Point size = RenderParams.sizeOf(AppWidgetCenter.INSTANCE.get(id));
        WidgetHost.png(host.view(id), size.x, size.y, new File("target/start/" + name + ".png"));
    }

    /** Writes a PNG of the screen. */
    static void picture(android.app.Activity screen, String name) throws Exception {
        View view = screen.getWindow().getDecorView();
        // Finishes any drawable state animations so the capture shows the settled state.
        view.jumpDrawablesToCurrentState();
        WidgetHost.png(view, view.getWidth(), view.getHeight(), new File("target/start/" + name + ".png"));
    }

    @Test
    public void sentence() throws Exception {
        // The URL is stored before placing, because the placed widgets fetch from it.
        PrefStore.app().putString(UsageStatsUtils.SENTENCE_URL, new SentenceServer().start());
        int small = show(MiuiSentence2x2WidgetProvider.class, "sentence_2x2");
        int wide = show(MiuiSentence4x2WidgetProvider.class, "sentence_4x2");
        // the first fetch runs 3 s after placing
        WidgetHost.idleFor(3000);
        // Runs until the wide widget's texts no longer include that line, so the prints below show
        // the fetched sentence.
        WidgetHost.settle(() -> !WidgetHost.texts(host.view(wide)).contains("此时相望不相闻，原逐月华流照君"));
        // Same names as the first prints, so these PNGs replace the ones written before the fetch.
        print(small, "sentence_2x2");
        print(wide, "sentence_4x2");
        host.tap(small, R.id.content_center_tv);
        ClipboardManager clipboard = (ClipboardManager) BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // A tap that copied nothing leaves no primary clip, and this line then fails.
        System.out.println("tap on the sentence, clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
        // 30 minutes on (the last fetch time as far back), the system's periodic update
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(small);
        // Auto update has to be on for the periodic update to refetch.
        widget.getConfig().put(AutoUpdateSetting.KEY, true);
        // Shifts the stored fetch time back 1,800,000 ms, that is 30 minutes; an unset time reads
        // as 0 and becomes -1,800,000.
        widget.dataStore.putLong("data_request_time", widget.dataStore.getLong("data_request_time", 0) - 1800000);
        System.out.println("auto update on, 30 minutes on, periodic update sent: " + host.periodicUpdate(small, 30));
        // The first text before the update; the wait below ends once it differs.
        String before = WidgetHost.texts(host.view(small)).get(0);
        WidgetHost.idleFor(3000);
        WidgetHost.settle(() -> !WidgetHost.texts(host.view(small)).get(0).equals(before));
        print(small, "sentence_2x2_periodic_update");
        // removed from the home screen: its stores go
        System.out.println("stores before removal: " + stores(widget.getSerialId()));
        // Read while the widget is still placed, before remove.
        String provider = AppWidgetCenter.INSTANCE.providerOf(small).getSimpleName();
        host.remove(small);
        // widget is the object fetched before removal, so its serial id is still at hand for the
        // second look at the stores.
        System.out.println("removed #" + small + " through " + provider + ", stores: " + stores(widget.getSerialId()));
    }

    /** The keys of the widget's config and state stores, and whether their files exist. */
    static String stores(String serial) {
        // Keys come from PrefStore and the file check from the shared_prefs folder, so the line
        // shows both whether values remain and whether the file went; for serial 7 it reads like
        // widget_cfg_7 [...] (file there) widget_state_7 [] (no file).
        String stores = "";
        for (String name : new String[] {"widget_cfg_" + serial, "widget_state_" + serial}) {
            String[] keys = PrefStore.of(name).allKeys();
            File file = new File(BaseApp.instance.getDataDir(), "shared_prefs/" + name + ".xml");
            // A null key array prints as [] like an empty one.
            stores += name + " " + (keys == null ? "[]" : Arrays.toString(keys)) + (file.exists() ? " (file there) " : " (no file) ");
        }
        return stores;
    }

    @Test
    public void time() throws Exception {
        // each as placed, then its date set through its design page
        int card = show(CardTimeWidgetProvider.class, "time_card_default");
        // Each design call gives label resources and the values typed into them, in pairs.
        TimeWidgetsTest.design(card, CardTimeConfig.class, R.string.time_design_date, "2020-02-29", R.string.time_design_title, "相识");
        int chip = show(ChipTimeWidgetProvider.class, "time_chip_default");
        TimeWidgetsTest.design(chip, ChipTimeConfig.class, R.string.time_design_date, "2021-05-20", R.string.time_design_format, "已相识%d天",
                R.string.time_design_custom_style, "true", R.string.time_design_bg_color, "#37474F", R.string.time_design_text_color, "#FFFFFF");
        int countDown = show(CountDown6WidgetProvider.class, "time_countdown_6_default");
        TimeWidgetsTest.design(countDown, CountDown6Config.class, R.string.time_design_date, "2030-01-01", R.string.time_design_title, "距2030");
        // a date that does not parse is refused: the stored one stays
        SDKFunctionActivity refused = TimeWidgetsTest.design(countDown, CountDown6Config.class, R.string.time_design_date, "2027/02/06");
        // design returns the page, so its form can be read afterwards: its first text names the
        // page and child 1 is the date field holding the error.
        System.out.println("design page of " + WidgetHost.texts(refused.form.getRootView()).get(0) + ", date 2027/02/06: "
                + ((EditText) refused.form.getChildAt(1)).getError() + ", the widget still shows " + WidgetHost.texts(host.view(countDown)));
        picture(refused, "time_countdown_6_design_bad_date");
        int life = show(LifeProgressWidgetProvider.class, "time_life_progress_default");
        TimeWidgetsTest.design(life, LifeProgressConfig.class, R.string.time_design_birthday, "1990-06-15",
                R.string.time_design_end_date, "2070-06-15");
        // names and ids are parallel: the i-th name labels the i-th widget's PNG.
        String[] names = {"time_card", "time_chip", "time_countdown_6", "time_life_progress"};
        int[] ids = {card, chip, countDown, life};
        for (int i = 0; i < ids.length; i++) {
            print(ids[i], names[i]);
        }
        // The tap on the top layout switches life progress to its percent readout, printed under a
        // new name.
        host.tap(life, R.id.top_layout);
        print(life, "time_life_progress_percent");
        // a long title keeps to the lines that leave the number and the date whole
        for (int i = 0; i < 3; i += 2) {
            // i takes 0 and 2, so only the card and the countdown get the long title; the chip at
            // index 1 is skipped, and only the countdown, i == 2, also has its date checked.
            TimeWidgetsTest.design(ids[i], i == 0 ? CardTimeConfig.class : CountDown6Config.class, R.string.time_design_title, "距离第二十届全国运动会开幕式还有");
            print(ids[i], names[i] + "_long_title");
            View view = host.view(ids[i]);
            System.out.println("  title ellipsized: " + (((TextView) view.findViewById(R.id.time_name_tv)).getLayout().getEllipsisCount(0) > 0)
                    + ", number whole: " + WidgetHost.whole(view.findViewById(R.id.day_num_tv))
                    + (i == 0 ? "" : ", date whole: " + WidgetHost.whole(view.findViewById(R.id.time_detail_tv))));
        }
        // as if a day passed: each stored date one day earlier, then the system's date change
        for (int id : new int[] {card, chip, countDown}) {
            WidgetConfig config = AppWidgetCenter.INSTANCE.get(id).getConfig();
            // 86,400,000 ms is one day; a missing date reads as 0 and becomes -86,400,000.
            config.put(DateSettings.DATE, config.get(DateSettings.DATE, Long.class, 0L) - 86400000L);
        }
        BaseApp.instance.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        WidgetHost.settle(() -> true);
        for (int id : new int[] {card, chip, countDown}) {
            System.out.println("after DATE_CHANGED #" + id + ": " + WidgetHost.texts(host.view(id)));
        }
    }

    /** Widgets as a new user places them, in their default colours and sizes: by day, then at night. */
    @Test
    public void defaultColours() throws Exception {
        // LinkedHashMap keeps insertion order, so widgets are placed and printed in the listed
        // order.
        Map<String, Class<? extends AppWidgetProvider>> widgets = new LinkedHashMap<>();
        widgets.put("weather_block", BlockWeatherWidgetProvider.class);
        widgets.put("weather_card", CardWeatherWidgetProvider.class);
        widgets.put("time_life_progress", LifeProgressWidgetProvider.class);
        widgets.put("music_style_5_no_access", MusicStyle5WidgetProvider.class);
        widgets.put("music_xiaomi_2x1_no_access", XiaomiMusic2x1WidgetProvider.class);
        widgets.put("music_card_no_access", CardMusicWidgetProvider.class);
        widgets.put("sentence_2x2_white_font", MiuiSentence2x2WidgetProvider.class);
        widgets.put("sentence_4x2_white_font", MiuiSentence4x2WidgetProvider.class);
        widgets.put("quick_panel", MultifunctionWidgetProvider.class);
        Map<String, Integer> ids = new LinkedHashMap<>();
        for (Map.Entry<String, Class<? extends AppWidgetProvider>> widget : widgets.entrySet()) {
            int id = host.place(widget.getValue());
            // Sentence widgets are switched to white text before any print, as their _white_font
            // names record.
            if (widget.getKey().startsWith("sentence")) {
                AppWidgetCenter.INSTANCE.get(id).getConfig().put(WhiteFontSetting.KEY, true);
            }
            if (widget.getValue() == MusicStyle5WidgetProvider.class) {
                host.resize(id, 110, 110);
            }
            ids.put(widget.getKey(), id);
        }
        // The empty suffix is the day pass; the second pass adds the night qualifier, which stays
        // set for the rest of the test.
        for (String time : new String[] {"", "_night"}) {
            if (!time.isEmpty()) {
                RuntimeEnvironment.setQualifiers("+night");
            }
            for (Map.Entry<String, Integer> widget : ids.entrySet()) {
                // Each widget is rendered again so its print reflects the qualifiers now in force.
                AppWidgetCenter.INSTANCE.get(widget.getValue()).updateWidget();
                print(widget.getValue(), "default_" + widget.getKey() + time);
            }
        }
    }

    /** Design pages as a user leaves them: the chip weather with only its custom style ticked, pages saved untouched. */
    @Test
    public void designPagesSaved() throws Exception {
        int chip = show(ChipWeatherWidgetProvider.class, "weather_chip_before_custom_style");
        // Only the custom style row is set; the colour rows keep what the page shows.
        SDKFunctionActivity page = TimeWidgetsTest.design(chip, ChipWeatherDesign.class, R.string.weather_custom_style, "true");
        print(chip, "weather_chip_custom_style");
        System.out.printf("  only 自定义样式 ticked and saved: its page shows text and background %s, stored %s, contrast by day and at night %.2f%n",
                WeatherWidgetTest.shown(page, R.string.weather_text_color, R.string.weather_bg_color), stored(chip),
                host.dayAndNightContrast(new int[] {chip}, R.id.content_tv));
        // Forces day qualifiers before the music card is placed, then night before the quick
        // panel.
        RuntimeEnvironment.setQualifiers("+notnight");
        savedUntouched(host.place(CardMusicWidgetProvider.class), "music_card",
                R.string.music_design_text_color, R.string.music_design_bg_color, R.string.music_design_radius);
        RuntimeEnvironment.setQualifiers("+night");
        savedUntouched(host.place(MultifunctionWidgetProvider.class), "quick_panel_night",
                R.string.quick_design_tile_color, R.string.quick_design_tile_alpha);
    }

    /** The keys stored in the widget's config. */
    static Object stored(int id) {
        // getAll lists only keys that were written; a setting never stored is absent even though
        // get returns its default.
        return AppWidgetCenter.INSTANCE.get(id).getConfig().sp.getAll().keySet();
    }

    /** Prints the widget, saves its design page untouched, prints it again, what the page showed and the keys stored before and after. */
    void savedUntouched(int id, String name, int... labels) throws Exception {
        print(id, name + "_before_untouched_save");
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // Opens the page the way the app does for this widget, through the design class registered
        // for its widget class.
        SDKFunctionActivity page = Robolectric.buildActivity(SDKFunctionActivity.class, SDKFunctionActivity.intent(widget, BaseApp.instance,
                AppWidgetCenter.designClass(widget.getClass()), null)).setup().get();
        // Taken before saving, so the two key sets show what an untouched save writes.
        Object before = stored(id);
        page.saveButton.performClick();
        picture(page, name + "_design_saved_untouched");
        print(id, name + "_after_untouched_save");
        // changed compares the PNGs printed before and after the save, so true means an untouched
        // save altered the widget's look.
        System.out.println("  its page shows " + WeatherWidgetTest.shown(page, labels) + "; stored " + before + ", saved untouched " + stored(id)
                + ", its picture changed: " + changed(name + "_before_untouched_save", name + "_after_untouched_save"));
    }

    @Test
    public void expressSort() throws Exception {
        // Widget 31's items are stored under the id as text, which open then reads.
        ExpressSortActivityTest.storeItems("31", "书", "鞋", "茶");
        ExpressSortActivity activity = ExpressSortActivityTest.open("31");
        System.out.println("express sort of widget 31: " + WidgetHost.texts(activity.findViewById(R.id.sort_list)));
        // The first row is dragged, and the list is printed again to show the new order.
        ExpressSortActivityTest.drag(activity, 0, 1.5f);
        System.out.println("  first row dragged down one: " + WidgetHost.texts(activity.findViewById(R.id.sort_list)));
        View screen = activity.getWindow().getDecorView();
        WidgetHost.png(screen, screen.getWidth(), screen.getHeight(), new File("target/start/express_sort.png"));
        activity.findViewById(R.id.sort_save).performClick();
        // Saving both stores the order and finishes the activity, which isFinishing reports.
        System.out.println("  saved: " + ExpressSortActivityTest.remarks("31") + ", screen closed: " + activity.isFinishing());
    }

    @Test
    public void weather() throws Exception {
        // The weather server is started and its URL stored before any weather widget is placed.
        PrefStore.app().putString(SeniverseWeatherRequest.URL_KEY, new SeniverseServer().start());
        // Each row: provider, PNG name, the view id to tap, and the city value typed into the
        // design page.
        Object[][] widgets = {
                {BubbleWeatherWidgetProvider.class, "weather_bubble", R.id.chat_content, "杭州"},
                {ChipWeatherWidgetProvider.class, "weather_chip", R.id.chip_layout, "WTW3SJ5ZBJUY"},
                {BlockWeatherWidgetProvider.class, "weather_block", R.id.parent_layout, "WS10730EM8EV"},
                {CardWeatherWidgetProvider.class, "weather_card", R.id.parent_layout, "WM6N2PM3WY2K"}};
        for (Object[] w : widgets) {
            // The rows are Object arrays, so the class needs an unchecked cast.
            @SuppressWarnings("unchecked")
            int id = show((Class<? extends AppWidgetProvider>) w[0], (String) w[1]);
            // no city: the tap opens the design screen, where a Seniverse city and the key are set
            // (the bubble's by a name that is not in the stand-in's table)
            host.tap(id, (Integer) w[2]);
            // getNextStartedActivity takes the intent the tap started off the queue, and the page
            // is built and set up from it.
            SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class,
                    shadowOf(BaseApp.instance).getNextStartedActivity()).setup().get();
            System.out.println("  tap opens: " + screen.getIntent().getStringExtra(SDKFunctionActivity.EXTRA_TITLE));
            picture(screen, w[1] + "_design");
            if (w[0] == CardWeatherWidgetProvider.class) {
                System.out.printf("  its preview's city on the card (white at 64 on the page's grey), contrast %.2f%n",
                        WidgetHost.contrast(screen.preview, screen.preview.getWidth(), screen.preview.getHeight(), screen.preview.findViewById(R.id.weather_city_tv)));
            }
            WeatherWidgetTest.choose(screen, "心知天气");
            WeatherWidgetTest.fill(screen, R.string.weather_seniverse_city_id, (String) w[3]);
            WeatherWidgetTest.fill(screen, R.string.weather_seniverse_key, "start-key");
            // Saving stores the city and key, and the tap below fetches again through the server.
            screen.saveButton.performClick();
            // saving fetches, and so does a tap now that a city is set
            String before = WidgetHost.texts(host.view(id)).toString();
            // The texts were captured just before this tap, and the wait below ends once they
            // change.
            host.tap(id, (Integer) w[2]);
            WidgetHost.settle(() -> !WidgetHost.texts(host.view(id)).toString().equals(before));
            print(id, (String) w[1]);
            // Boxed Integer equals picks out the bubble row only, the one tapped on chat_content.
            if (w[2].equals(R.id.chat_content)) {
                // the bubble's tap refreshes, now under a name of its own
                AppWidgetCenter.INSTANCE.get(id).getConfig().put("seniverse_city_name", "西子湖畔");
                // The name was written straight into the config, skipping the design page, and
                // this tap refetches under it.
                host.tap(id, R.id.chat_content);
                WidgetHost.settle(() -> WidgetHost.texts(host.view(id)).get(0).startsWith("西子湖畔"));
                print(id, "weather_bubble_named_by_tap");
            }
        }
        // the block in fog: foggy mountains asked in turn (the stand-in has fog at one of them at any hour)
        int block = host.place(BlockWeatherWidgetProvider.class);
        // place keeps the last name tried; if no mountain shows fog the loop ends on the last one
        // and the PNG is written anyway.
        String place = null;
        for (String mountain : new String[] {"黄山", "峨眉山", "雾灵山", "泰山", "华山", "张家界"}) {
            place = mountain;
            WeatherWidgetTest.seniverseCity(block, mountain);
            // Re-rendered after the city change, then tapped, because a tap with a city set
            // fetches.
            AppWidgetCenter.INSTANCE.get(block).updateWidget();
            host.tap(block, R.id.parent_layout);
            // Waits for the first text to be the name just asked, so the weather read next belongs
            // to it.
            WidgetHost.settle(() -> WidgetHost.texts(host.view(block)).get(0).equals(mountain));
            // The second text ending in the fog character stops the search.
            if (WidgetHost.texts(host.view(block)).get(1).endsWith("雾")) {
                break;
            }
        }
        print(block, "weather_block_fog");
        // the bubble of that place under a long name, at its minimum size: one line that keeps the reading
        int bubble = host.place(BubbleWeatherWidgetProvider.class);
        // seniverseCity returns the config, so the long display name goes into the same store.
        WeatherWidgetTest.seniverseCity(bubble, place).put("seniverse_city_name", "新疆维吾尔自治区乌鲁木齐市");
        host.resizeToMinimum(bubble);
        host.tap(bubble, R.id.chat_content);
        WidgetHost.settle(() -> WidgetHost.texts(host.view(bubble)).get(0).startsWith("新疆"));
        print(bubble, "weather_bubble_long_city");
        // U+FEFF, the zero width no-break space, is removed so only visible text is printed.
        System.out.println("  shown: " + ((TextView) host.view(bubble).findViewById(R.id.chat_content)).getLayout().getText().toString().replace("\uFEFF", ""));
        // The chip stays on the default dw server, with a city id put straight in the config and
        // no sign-in; the tap's toast is printed.
        int dw = show(ChipWeatherWidgetProvider.class, "weather_chip_dw");
        AppWidgetCenter.INSTANCE.get(dw).getConfig().put("dw_city_id", "101010100");
        AppWidgetCenter.INSTANCE.get(dw).updateWidget();
        host.tap(dw, R.id.chip_layout);
        System.out.println("dw server, signed out, tap: toast " + ShadowToast.getTextOfLatestToast());
    }

    /** The calendar, the traffic, dynamic island, air conditioner and Stardew clock widgets. */
    @Test
    @Config(shadows = ShadowNetworkStatsManager.class)
    public void calendarPanelAirStardew() throws Exception {
        // the device's battery, free storage, and traffic today and on the 1st
        BaseApp.instance.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // 4,194,304 blocks in all, 2,097,152 free and 2,097,152 available: half of the data
        // partition is free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 22, 1 << 21, 1 << 21);
        // Installed before the entries, since install clears them.
        ShadowNetworkStatsManager.install();
        SimpleDate now = new SimpleDate();
        long today = NetworkStatsUtils.getDayStart(now).getTime();
        // Midnight of the month's first day, so that entry falls in the month's range but, except
        // on the 1st, not in today's.
        long first = new SimpleDate(now.year, now.month, 1, 0, 0, 0).time;
        // 300 << 20 is 300 MiB received and 40 << 20 is 40 MiB sent, on mobile today; with the 2
        // GiB and 512 MiB of the 1st, a month query sums 2,348 MiB and 552 MiB.
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, today, 300L << 20, 40L << 20);
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, first, 2L << 30, 1L << 29);
        // Wi-Fi traffic, 5 GiB down and 1 GiB up today, counted only in Wi-Fi queries.
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_WIFI, today, 5L << 30, 1L << 30);

        int calendar = host.place(CalendarHolidayWidgetProvider.class);
        int traffic = host.place(NetworkStats2WidgetProvider.class);
        int island = host.place(DynamicIslandWidgetProvider.class);
        int air = host.place(AirConditionWidgetProvider.class);
        int circle = host.place(StardewvalleyCircleClockWidgetProvider.class);
        int gold = host.place(StardewvalleyGoldClock104WidgetProvider.class);
        // the size of a phone launcher's cells, 90 dp each
        for (int id : new int[] {calendar, traffic, island, air, circle, gold}) {
            // Width is 90 dp per preview cell, 2 cells when unset: a preview width of 4 gives 360
            // by 180.
            host.resize(id, 90 * AppWidgetCenter.infoValue(AppWidgetCenter.INSTANCE.get(id).getClass(), "previewWidth", 2), 180);
        }

        print(calendar, "calendar_holidays");
        BaseWidget calendarWidget = AppWidgetCenter.INSTANCE.get(calendar);
        calendarWidget.getConfig().put(CalendarHolidayDesigner.SHOW_LUNAR, true);
        // configChanged takes the serial id, not the app widget id.
        AppWidgetCenter.INSTANCE.configChanged(calendarWidget.getSerialId());
        print(calendar, "calendar_lunar");
        // a month of six rows, September 2029, in the placed widget's grid
        Calendar september = Calendar.getInstance();
        // Only year, month and day are set; the time of day stays as now.
        september.set(2029, Calendar.SEPTEMBER, 10);
        CalendarHolidayWidgetTest.showMonth(host, calendar, september);
        print(calendar, "calendar_september_2029");

        print(traffic, "network_stats_mobile");
        // The tap on the top layout switches the readout, printed as the Wi-Fi PNG.
        host.tap(traffic, R.id.top_layout);
        print(traffic, "network_stats_wifi");
        // at the minimum size its xml allows
        host.resizeToMinimum(traffic);
        print(traffic, "network_stats_minimum");
        Bundle minimum = host.manager.getAppWidgetOptions(traffic);
        // Prints the option's minimum width by its maximum height, then whether both numbers fit
        // uncut.
        System.out.println("  " + minimum.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) + "x" + minimum.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                + " dp, numbers whole: " + WidgetHost.whole(host.view(traffic).findViewById(R.id.today_num_tv))
                + ", " + WidgetHost.whole(host.view(traffic).findViewById(R.id.cur_month_num_tv)));

        print(island, "dynamic_island");
        // A new sticky broadcast at 65 of 100 and charging replaces the first one.
        BaseApp.instance.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 65)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Lets the battery broadcast's receivers run before the print.
        WidgetHost.idleFor(0);
        print(island, "dynamic_island_charging");

        print(air, "air_condition_on");
        host.tap(air, R.id.temp_layout);
        // Reads status with true as default, so an unset flag would print as on.
        System.out.println("tap on the unit, power on: " + AppWidgetCenter.INSTANCE.get(air).stateStore.getBoolean("status", true));
        print(air, "air_condition_off");

        print(circle, "stardew_circle");
        host.tap(circle, R.id.bottom_layout);
        StardewvalleyCircleClockWidget clock = (StardewvalleyCircleClockWidget) AppWidgetCenter.INSTANCE.get(circle);
        // Three 150 ms steps of the looper after the tap, each printing the frame index.
        for (int tick = 0; tick < 3; tick++) {
            WidgetHost.idleFor(150);
            System.out.println("junimo frame index " + clock.frameIndex);
        }
        print(circle, "stardew_circle_junimo");
        print(gold, "stardew_gold");
    }

    @Test
    public void quick() throws Exception {
        BaseApp app = BaseApp.instance;
        // An installed app with its package and label, so the list and the quick app have
        // something to pick.
        ListQuickStartWidgetTest.installApp("com.example.notes", "便签");
        int list = show(ListQuickStartWidgetProvider.class, "quick_start_list_default");
        int panel = host.place(MultifunctionWidgetProvider.class);
        int quick = show(QuickAppWidgetProvider.class, "quick_app_default");
        // placing it opened its design page, where an installed app is chosen
        SDKFunctionActivity quickDesign = host.configured;
        // host.configured is the design page that placing opened; subList(0, 3) throws if its form
        // shows fewer than three texts.
        System.out.println("placing the quick app opens: " + WidgetHost.texts(quickDesign.form.getRootView()).subList(0, 3));
        WeatherWidgetTest.choose(quickDesign, "便签");
        quickDesign.saveButton.performClick();
        picture(quickDesign, "quick_app_design");
        // Comma separated entries, here an installed package and a URI scheme.
        AppWidgetCenter.INSTANCE.get(list).getConfig().put(QuickAppsConfig.KEY, "com.example.notes,weixin://scanqrcode");
        // A widget never rebound has its app widget id as serial, so the id's text serves as the
        // serial here.
        AppWidgetCenter.INSTANCE.configChanged(String.valueOf(list));

        Point size = RenderParams.sizeOf(AppWidgetCenter.INSTANCE.get(list));
        // The rows are built into a real AbsListView at the widget's render size, so they can be
        // clicked.
        AbsListView apps = host.fill(list, R.id.quick_list, "quick_start", size.x, size.y);
        print(list, "quick_start_list");
        // Clicks row 0, the first entry of the stored list.
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        WidgetHost.idleFor(0);
        System.out.println("tap on the first app: " + shadowOf(app).getNextStartedActivity());
        print(quick, "quick_app");
        host.tap(quick, R.id.parent_layout);
        System.out.println("tap on the quick app: " + shadowOf(app).getNextStartedActivity());

        for (boolean on : new boolean[] {true, false}) {
            // The two flags are set opposite each other, first on and off, then off and on.
            MultifunctionWidgetTest.set(on, !on);
            AppWidgetCenter.INSTANCE.get(panel).updateWidget();
            print(panel, "quick_panel_wifi_" + (on ? "on" : "off"));
        }
        host.tap(panel, R.id.wifi_click_layout);
        System.out.println("tap on the Wi-Fi tile: " + shadowOf(app).getNextStartedActivity());

        MiniAppActivity miniApp = Robolectric.buildActivity(MiniAppActivity.class).setup().get();
        miniApp.findViewById(R.id.btn_alipay_miniapp).performClick();
        // Prints the pager's current page after the button click.
        System.out.println("mini programs, Alipay checked: page " + miniApp.vb.viewPager.getCurrentItem());
        View miniAppScreen = miniApp.getWindow().getDecorView();
        WidgetHost.png(miniAppScreen, miniAppScreen.getWidth(), miniAppScreen.getHeight(), new File("target/start/mini_app.png"));

        CustomSchemeActivity schemes = Robolectric.buildActivity(CustomSchemeActivity.class).setup().get();
        System.out.println("schemes: " + CustomSchemeActivityTest.rows(schemes));
        // Opens the dialog for a new scheme.
        schemes.vb.wrapInputAppid.performClick();
        // The dialog still showing after submit marks a refusal.
        scheme(schemes, "add with no name", "", "book://", R.id.secondly_btn);
        scheme(schemes, "add", "记账", "book://", R.id.secondly_btn);
        // Row 1's click opens it for editing; a second click, after the edit, opens it for
        // deleting with the first button.
        schemes.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        scheme(schemes, "edit", "账本", "book://home", R.id.secondly_btn);
        schemes.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        scheme(schemes, "delete", null, null, R.id.first_btn);
    }

    /** Fills the open scheme dialog, taps its button and prints what follows. */
    static void scheme(CustomSchemeActivity screen, String step, String name, String scheme, int buttonId) {
        // A dialog still showing after submit counts as refused and the latest toast is printed;
        // otherwise the current rows are.
        boolean refused = CustomSchemeActivityTest.submit(name, scheme, buttonId).isShowing();
        System.out.println(step + ": " + (refused ? "refused, " + ShadowToast.getTextOfLatestToast() : CustomSchemeActivityTest.rows(screen)));
    }

    /** The music widgets: without notification access, then with a player playing a track. */
    @Test
    @Config(shadows = TestPlayer.ButtonShadow.class)
    public void music() throws Exception {
        int square = show(SquareMusicWidgetProvider.class, "music_square_no_access");
        // Without notification access the tap starts a screen; its intent is taken and built so
        // that screen can start the next one.
        host.tap(square, R.id.play_btn);
        Intent screen = shadowOf(BaseApp.instance).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, screen).setup();
        // Prints which function the screen ran and the action of the activity it then started.
        System.out.println("tap on play without access: " + screen.getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION)
                + " opens " + shadowOf(BaseApp.instance).getNextStartedActivity().getAction());
        // the default one's taps open its design page, whose first button opens the access setting
        int musicDefault = show(MusicWidgetProvider.class, "music_default_no_access");
        // The default widget's tap opens its design page instead.
        host.tap(musicDefault, R.id.play_btn);
        SDKFunctionActivity design = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(BaseApp.instance).getNextStartedActivity()).setup().get();
        picture(design, "music_default_design_no_access");
        // Child 0 of the design form is the access button; the action of the screen it starts is
        // printed.
        design.form.getChildAt(0).performClick();
        System.out.println("tap on play without access: design page, its button " + WidgetHost.texts(design.form.getChildAt(0))
                + " opens " + shadowOf(design).getNextStartedActivity().getAction());

        // A solid 64 by 64 cover for the track.
        Bitmap cover = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        cover.eraseColor(0xFF1565C0);
        TestPlayer player = new TestPlayer("晴天", "周杰伦", cover);
        // The player exists before the listener is connected.
        TestPlayer.connectListener();
        Map<String, Class<? extends AppWidgetProvider>> widgets = new LinkedHashMap<>();
        widgets.put("music_standard", StandardMusicWidgetProvider.class);
        widgets.put("music_square", SquareMusicWidgetProvider.class);
        widgets.put("music_default", MusicWidgetProvider.class);
        widgets.put("music_card", CardMusicWidgetProvider.class);
        widgets.put("music_style_5", MusicStyle5WidgetProvider.class);
        widgets.put("music_xiaomi_2x1", XiaomiMusic2x1WidgetProvider.class);
        for (Map.Entry<String, Class<? extends AppWidgetProvider>> widget : widgets.entrySet()) {
            int id = host.place(widget.getValue());
            if (widget.getValue() == MusicStyle5WidgetProvider.class) {
                // the launcher gives it the 2x2 cells it needs (its preview is 2x1)
                host.resize(id, 110, 110);
            }
            print(id, widget.getKey());
            host.tap(id, R.id.play_btn);
            // The square widget's next control is next_wrap; the others use next_btn.
            host.tap(id, widget.getValue() == SquareMusicWidgetProvider.class ? R.id.next_wrap : R.id.next_btn);
            System.out.println("  tap on play, then next: the player heard " + player.heard);
            // Cleared per widget, so each printed list holds only that widget's taps.
            player.heard.clear();
            // A real-time sleep of 1.5 s, not a looper advance, before the second print.
            Thread.sleep(1500);
            print(id, widget.getKey() + "_after_taps");
        }
        // the Xiaomi 2x1 paused at night over a white cover
        Bitmap white = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // New metadata on the same controller: a white cover, then a paused state and night, for a
        // freshly placed widget.
        shadowOf(player.controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "白")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "群星").putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, white).build());
        player.setState(PlaybackState.STATE_PAUSED);
        RuntimeEnvironment.setQualifiers("+night");
        print(host.place(XiaomiMusic2x1WidgetProvider.class), "music_xiaomi_2x1_paused_night_white_cover");
    }

    @Test
    public void picture() throws Exception {
        // the framework's clock starts in 1970 here; the app stamps its fetches with the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The picture server's URL is stored before the Bing widget is placed.
        PrefStore.app().putString(BingApi.BING_URL, new BingServer().start());
        // the picture widget: a photo set through its design screen
        int picture = show(PictureWidgetProvider.class, "picture_empty");
        // A solid 240 by 160 PNG in the app's files folder; its path is typed into form child 3.
        File photo = new File(BaseApp.instance.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF7043);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent design = SDKFunctionActivity.intent(AppWidgetCenter.INSTANCE.get(picture), BaseApp.instance, PictureWidgetConfig.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, design).setup().get();
        ((EditText) screen.form.getChildAt(3)).setText(photo.getAbsolutePath());
        // Saving stores the typed path, and the widget is printed with the photo.
        screen.saveButton.performClick();
        print(picture, "picture");
        // Prints whether the background frame clips to its outline.
        System.out.println("  its layer clips to its rounded corners (Android 12+): " + host.view(picture).findViewById(R.id.bg_frame).getClipToOutline());
        // the Bing widget: the stand-in's image of the day
        int bing = show(BingWPWidgetProvider.class, "bing");
        // Waits until the widget's texts no longer include that word, so the print shows the
        // fetched image.
        WidgetHost.settle(() -> !WidgetHost.texts(host.view(bing)).contains("艺术"));
        print(bing, "bing");
        // the GIF widget: two renders with the screen on, two with it off
        int gif = host.place(GifWidgetProvider.class);
        // 200 ms of looper time between prints, so the frames can move on.
        WidgetHost.idleFor(200);
        print(gif, "gif_on_1");
        WidgetHost.idleFor(200);
        print(gif, "gif_on_2");
        // From here the screen is off for the app's receivers.
        BaseApp.instance.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        WidgetHost.idleFor(200);
        print(gif, "gif_off_1");
        WidgetHost.idleFor(400);
        // After the longer idle an explicit updateWidget renders once more, so the off pair
        // compares two renders made with the screen off.
        AppWidgetCenter.INSTANCE.get(gif).updateWidget();
        print(gif, "gif_off_2");
        // changed is true for the on pair when the frame moved, and for the off pair only if it
        // moved while the screen was off.
        System.out.println("gif frame changed, screen on: " + changed("gif_on_1", "gif_on_2")
                + ", screen off: " + changed("gif_off_1", "gif_off_2"));
    }

    static boolean changed(String png1, String png2) throws Exception {
        // Files.mismatch gives -1 for identical files and otherwise the first differing byte's
        // position, 0 or more, so files of different length also count as changed; both files must
        // exist.
        return Files.mismatch(Path.of("target/start", png1 + ".png"), Path.of("target/start", png2 + ".png")) >= 0;
    }
}
