/*
 * Robolectric tests that drive the chip, bubble, block and card weather widgets as a user would.
 * Each test places widgets in a WidgetHost and sets their config through AppWidgetCenter or a
 * design screen. It then taps, updates or draws them, and reads back texts, icons or contrast.
 * Weather comes either from a SeniverseServer on loopback, whose base URL goes into PrefStore
 * before each test and which is stopped after it, or from readings put straight into
 * SeniverseWeatherCache. Fetches finish later, so checks on fetched text wait in WidgetHost.settle
 * first.
 */
package com.jalnezo.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.stubs.SeniverseServer;
import com.jalnezo.widget.time.TimeWidgetsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.BubbleWeatherDesign;
import unnamed.CardWeatherDesign;
import unnamed.ChipWeatherDesign;
import unnamed.PrefStore;
import unnamed.SeniverseWeatherCache;
import unnamed.SeniverseWeatherRequest;
import unnamed.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own host and its own
     * server.
     */
    final WidgetHost host = new WidgetHost();
    final SeniverseServer server = new SeniverseServer();

    @Before
    public void startServer() throws Exception {
        // start() binds a free loopback port, so the URL is only known now; it must be in
        // PrefStore before any widget fetch runs.
        PrefStore.app().putString(SeniverseWeatherRequest.URL_KEY, server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The design screen's field under that label. */
    public static EditText field(SDKFunctionActivity screen, int label) {
        // Looks for a TextView whose text equals the label's string and is directly followed by an
        // EditText, and returns the first such EditText; i + 1 < count keeps the pair inside the
        // form. With children [TextView label, EditText, RadioGroup], i = 0 matches and child 1
        // comes back. With no match it gives null, so fill and shown then throw
        // NullPointerException.
        for (int i = 0; i + 1 < screen.form.getChildCount(); i++) {
            View field = screen.form.getChildAt(i + 1);
            if (screen.form.getChildAt(i) instanceof TextView name && field instanceof EditText edit
                    && name.getText().toString().equals(screen.getString(label))) {
                return edit;
            }
        }
        return null;
    }

    /** Types text into the design screen's field under that label. */
    public static void fill(SDKFunctionActivity screen, int label, String text) {
        field(screen, label).setText(text);
    }

    /** The texts of the design screen's fields under those labels. */
    public static List<String> shown(SDKFunctionActivity screen, int... labels) {
        // The texts come back in the order the labels are given.
        return Arrays.stream(labels).mapToObj(label -> field(screen, label).getText().toString()).toList();
    }

    /** Picks the choice of that name on the design screen. */
    public static void choose(SDKFunctionActivity screen, String name) {
        // Every button whose text equals name, in every RadioGroup of the form, gets checked. With
        // no match nothing changes and nothing reports it. The cast below assumes each child of a
        // group is a RadioButton.
        for (int i = 0; i < screen.form.getChildCount(); i++) {
            if (screen.form.getChildAt(i) instanceof RadioGroup group) {
                for (int j = 0; j < group.getChildCount(); j++) {
                    RadioButton button = (RadioButton) group.getChildAt(j);
                    if (button.getText().toString().equals(name)) {
                        group.check(button.getId());
                    }
                }
            }
        }
    }

    /** The design screen that the last tap opened. */
    static SDKFunctionActivity openedDesign() {
        // Takes the next activity intent the app started off the shadow's queue. setup() then runs
        // the screen through create, start and resume, so its form and preview are built before
        // the test reads them.
        Intent intent = shadowOf(BaseApp.instance).getNextStartedActivity();
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
    }

    List<String> texts(int id) {
        return WidgetHost.texts(host.view(id));
    }

    String string(int res) {
        return BaseApp.instance.getString(res);
    }

    /**
     * Only writes the keys and does not redraw the widget, so callers follow with updateWidget, a
     * tap or an update of their own.
     */
    public static WidgetConfig seniverseCity(int id, String cityId) {
        WidgetConfig config = AppWidgetCenter.INSTANCE.get(id).getConfig();
        config.put("weather_server", "seniverse");
        config.put("seniverse_city_id", cityId);
        return config;
    }

    @Test
    public void chipAsksForACityThenShowsTheWeatherOfTheDesignedOneByName() throws Exception {
        int id = host.place(ChipWeatherWidgetProvider.class);
        // With no city in its config, the chip shows only the prompt to set one.
        assertEquals(List.of(string(R.string.not_set_weather_city)), texts(id));

        // Tapping while no city is set opens the design screen, and its intent names the design
        // class to show.
        host.tap(id, R.id.chip_layout);
        SDKFunctionActivity screen = openedDesign();
        assertEquals(ChipWeatherDesign.class.getName(), screen.getIntent().getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION));
        // Picks the Seniverse server, so the Seniverse city and key fields are the ones filled
        // next.
        choose(screen, "心知天气");
        fill(screen, R.string.weather_seniverse_city_id, "杭州");
        fill(screen, R.string.weather_seniverse_key, "my-key");
        screen.saveButton.performClick();

        // SeniverseServer has no 杭州 in its table, so it answers under the name as asked. The wait
        // ends once the text starts with it. The whole line must then read like "杭州 23ºC 晴": the
        // name, whole degrees (possibly negative), then the condition.
        WidgetHost.settle(() -> texts(id).get(0).startsWith("杭州 "));
        assertTrue(texts(id).get(0).matches("杭州 -?\\d+ºC \\S+"));
    }

    @Test
    public void bubbleTapRefreshesUnderItsOwnConfiguredNameAndItsImageLaunches() throws Exception {
        int id = host.place(BubbleWeatherWidgetProvider.class);
        // WS10730EM8EV is 深圳 in SeniverseServer's table, but this widget must show its own
        // configured name, 鹏城, instead.
        WidgetConfig config = seniverseCity(id, "WS10730EM8EV");
        config.put("seniverse_city_name", "鹏城");
        config.put("launch", "com.example.app/.Main");
        // The key is stored app-wide under a key that BubbleWeatherDesign names, not in the widget
        // config.
        PrefStore.app().putString(BubbleWeatherDesign.SENIVERSE_KEY, "my-key");
        AppWidgetCenter.INSTANCE.get(id).updateWidget();
        // With a city and a key but no reading stored yet, the widget asks for an update.
        assertEquals(List.of(string(R.string.please_update_weather)), texts(id));
        // the body, which opened the design page while no city was set, now opens nothing
        host.tap(id, R.id.parent_layout);
        assertNull(shadowOf(BaseApp.instance).getNextStartedActivity());

        // Tapping the bubble text starts a fetch.
        host.tap(id, R.id.chat_content);
        WidgetHost.settle(() -> texts(id).get(0).startsWith("鹏城 "));
        // substring(3) drops "鹏城 " (two characters and a space), leaving a reading such as "23ºC
        // 多云".
        String reading = texts(id).get(0).substring(3);
        assertTrue(reading.matches("-?\\d+ºC \\S+"));
        // another widget of the city shows it under the server's name
        int other = host.place(ChipWeatherWidgetProvider.class);
        seniverseCity(other, "WS10730EM8EV");
        AppWidgetCenter.INSTANCE.get(other).updateWidget();
        // No settle comes before this check, so the reading must already be stored for the city id
        // by the first widget's fetch. With no configured name, the second widget shows it under
        // the server's name.
        assertEquals(List.of("深圳 " + reading), texts(other));

        // With a launch target in the config, tapping the image starts that component;
        // flattenToShortString gives it back as package/.class.
        host.tap(id, R.id.chat_img);
        assertEquals("com.example.app/.Main",
                shadowOf(BaseApp.instance).getNextStartedActivity().getComponent().flattenToShortString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bubbleKeepsTheReadingOfALongCityOnOneLineAtItsMinimumSize() throws Exception {
        int id = host.place(BubbleWeatherWidgetProvider.class);
        // This id is 北京 in the server table, but nothing is fetched here. The reading put into
        // SeniverseWeatherCache below, with its 13-character city name, is what gets drawn.
        seniverseCity(id, "WX4FBXXFKE4F");
        Weather weather = new Weather();
        weather.setCityid("WX4FBXXFKE4F");
        weather.setCity("新疆维吾尔自治区乌鲁木齐市");
        weather.setTem("4");
        weather.setWea("阴");
        SeniverseWeatherCache.put(weather);
        // Native graphics mode measures and lays out the text for real at the widget's smallest
        // size.
        host.resizeToMinimum(id);
        host.draw(id);
        TextView bubble = host.view(id).findViewById(R.id.chat_content);
        assertEquals(1, bubble.getLineCount());
        // Only the end is checked, so the long name may be cut as long as " 4ºC 阴" stays whole on
        // the single line.
        assertTrue(bubble.getLayout().getText().toString().endsWith(" 4ºC 阴"));
    }

    @Test
    public void blockShowsTheSeniverseDataLineAfterThePeriodicUpdate() throws Exception {
        int id = host.place(BlockWeatherWidgetProvider.class);
        // Before any city is set, the block shows "未知" and a data line of placeholders.
        assertEquals(List.of("未知", "*ºC/*/*"), texts(id));
        PrefStore.app().putString(BubbleWeatherDesign.SENIVERSE_KEY, "my-key");
        // The pinyin "shanghai" is matched by SeniverseServer, which answers under the name 上海.
        seniverseCity(id, "shanghai");
        assertTrue(host.periodicUpdate(id, 30));

        WidgetHost.settle(() -> texts(id).get(0).equals("上海"));
        assertEquals("上海", texts(id).get(0));
        // The data line reads temperature/condition, for example "18ºC/阴". The part after the
        // slash picks the expected icon below.
        assertTrue(texts(id).get(1).matches("-?\\d+ºC/\\S+"));
        // the icon of the Seniverse code that came with the condition (4, cloudy, shares dw's "yun")
        int icon = Map.of("晴", R.drawable.appwidget_weather_ic_weather_8_2x, "多云", R.drawable.appwidget_weather_ic_weather_1_2x,
                "阴", R.drawable.appwidget_weather_ic_weather_2_2x, "小雨", R.drawable.appwidget_weather_ic_weather_3_2x,
                "雷阵雨", R.drawable.appwidget_weather_ic_weather_4_2x, "雾", R.drawable.appwidget_weather_ic_weather_6_2x)
                .get(texts(id).get(1).split("/")[1]);
        ImageView image = host.view(id).findViewById(R.id.weather_icon_img);
        // The map holds all six conditions SeniverseServer can send, so its lookup always finds an
        // icon. The drawable's shadow tells which resource it was made from.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blockAndCardTextTheirDesignPreviewAndTheFogAndSnowIconsShowOnTheirDefaultBackgroundByDayAndAtNight() throws Exception {
        // Both widgets are placed with no city, so their default look is measured first.
        int[] ids = {host.place(BlockWeatherWidgetProvider.class), host.place(CardWeatherWidgetProvider.class)};
        assertTrue(host.dayAndNightContrast(ids, R.id.weather_city_tv, R.id.weather_data_tv) > 4.5);
        // Tapping the card body while no city is set opens its design screen. The city text in
        // that screen's preview must pass a lower bar than the widgets themselves.
        host.tap(ids[1], R.id.parent_layout);
        View preview = openedDesign().preview;
        assertTrue(WidgetHost.contrast(preview, preview.getWidth(), preview.getHeight(), preview.findViewById(R.id.weather_city_tv)) > 2);
        // Seniverse codes 30 (fog) and 20 (snow)
        for (String code : new String[] {"30", "20"}) {
            // Each reading uses the code as both city id and icon code. Pointing both widgets at
            // that id makes them draw that code's icon without a fetch.
            Weather weather = new Weather();
            weather.setCityid(code);
            weather.setWea_img(code);
            SeniverseWeatherCache.put(weather);
            for (int id : ids) {
                seniverseCity(id, code);
            }
            assertTrue(code, host.dayAndNightContrast(ids, R.id.weather_icon_img) > 3);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagesShowTheColoursDrawnWhichTheCustomStyleTickedAloneKeepsReadable() throws Exception {
        int chip = host.place(ChipWeatherWidgetProvider.class);
        int card = host.place(CardWeatherWidgetProvider.class);
        // Each design is opened with only the custom style set to true. The colour fields must
        // then show the colours the widget draws, and those must stay readable by day and at
        // night.
        SDKFunctionActivity chipPage = TimeWidgetsTest.design(chip, ChipWeatherDesign.class, R.string.weather_custom_style, "true");
        SDKFunctionActivity cardPage = TimeWidgetsTest.design(card, CardWeatherDesign.class, R.string.weather_custom_style, "true");
        assertEquals(List.of("#FFFFFF", "#303030"), shown(chipPage, R.string.weather_text_color, R.string.weather_bg_color));
        assertEquals(List.of("#000000", "#FFFFFF"), shown(cardPage, R.string.weather_text_color, R.string.weather_bg_color));
        assertTrue(host.dayAndNightContrast(new int[] {chip}, R.id.content_tv) > 4.5);
        assertTrue(host.dayAndNightContrast(new int[] {card}, R.id.weather_city_tv, R.id.weather_data_tv) > 4.5);
    }

    @Test
    public void aTapWithACityToastsWhatStopsTheFetch() throws Exception {
        int id = host.place(ChipWeatherWidgetProvider.class);
        // No key is stored yet in this test, so the first tap stops before any request and toasts
        // the key tip.
        WidgetConfig config = seniverseCity(id, "WX4FBXXFKE4F");
        AppWidgetCenter.INSTANCE.get(id).updateWidget();

        host.tap(id, R.id.chip_layout);
        assertEquals(string(R.string.not_set_seniverse_pri_key_tip), ShadowToast.getTextOfLatestToast());

        PrefStore.app().putString(BubbleWeatherDesign.SENIVERSE_KEY, "my-key");
        // The space in "no where" fails SeniverseServer's location pattern, so the server answers
        // 404. The fetch ends in the failure toast while the widget keeps its prompt.
        config.put("seniverse_city_id", "no where");
        host.tap(id, R.id.chip_layout);
        WidgetHost.settle(() -> string(R.string.data_update_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(string(R.string.data_update_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(string(R.string.please_update_weather)), texts(id));

        // Switched to the dw server and signed out, a tap toasts the login prompt at once, with no
        // settle needed.
        config.put("weather_server", "dw");
        config.put("dw_city_id", "101010100");
        host.tap(id, R.id.chip_layout);
        assertEquals(string(R.string.please_login), ShadowToast.getTextOfLatestToast());

        // signed in, the request goes out: no dw server is set here, so it fails
        BaseApp.instance.session.signIn("token");
        host.tap(id, R.id.chip_layout);
        WidgetHost.settle(() -> string(R.string.data_update_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(string(R.string.data_update_fail), ShadowToast.getTextOfLatestToast());
    }
}
