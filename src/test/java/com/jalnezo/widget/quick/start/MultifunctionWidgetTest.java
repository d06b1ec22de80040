/*
 * Robolectric tests for the multifunction quick-settings widget. They change Wi-Fi and Bluetooth
 * through set, place the widget with a WidgetHost, and then read three things: the tile texts, the
 * activity a tap starts, and the colours the design page shows at night. The first test shows that
 * a tile reflects the state only when the widget is rendered. The second switches to night
 * qualifiers before opening the design page, then checks that the night default is drawn but never
 * written into the widget's config.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.time.TimeWidgetsTest;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import unnamed.ItemBgColorConfig;
import unnamed.MultifunctionDesign;

@RunWith(RobolectricTestRunner.class)
public class MultifunctionWidgetTest {

    final WidgetHost host = new WidgetHost();

    /** Turns Wi-Fi and Bluetooth on or off. */
    public static void set(boolean wifi, boolean bluetooth) {
        ((WifiManager) BaseApp.instance.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(wifi);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
    }

    @Test
    public void tilesShowTheStateAtRenderAndOpenTheirSettings() throws Exception {
        set(true, false);
        int id = host.place(MultifunctionWidgetProvider.class);
        // Texts come back in tile order: Wi-Fi, Bluetooth, data, brightness. The Wi-Fi and
        // Bluetooth labels match the set(true, false) call just above.
        assertEquals(List.of("WLAN开", "蓝牙关", "数据关", "亮度"), WidgetHost.texts(host.view(id)));

        set(false, true);
        // The set(false, true) call does not reach the tiles on its own. Without this explicit
        // redraw the texts would still read as placed.
        AppWidgetCenter.INSTANCE.get(id).updateWidget();
        assertEquals(List.of("WLAN关", "蓝牙开", "数据关", "亮度"), WidgetHost.texts(host.view(id)));

        host.tap(id, R.id.bluetooth_click_layout);
        // getNextStartedActivity hands back the intent the tap started, which here carries the
        // Bluetooth settings action.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(BaseApp.instance).getNextStartedActivity().getAction());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titlesReadOnTheirTilesByDayAndAtNightWhoseColourIsNotSavedByItsPageOpenedAtNight() throws Exception {
        int id = host.place(MultifunctionWidgetProvider.class);
        // The night qualifier is applied after placing but before the page opens, so the page
        // reads its night values.
        RuntimeEnvironment.setQualifiers("+night");
        SDKFunctionActivity page = TimeWidgetsTest.design(id, MultifunctionDesign.class);
        assertEquals(List.of("#FFFFFF", "26"), WeatherWidgetTest.shown(page, R.string.quick_design_tile_color, R.string.quick_design_tile_alpha));
        // Both titles must reach a contrast ratio above 4.5 against their tiles, by day and at
        // night.
        assertTrue(host.dayAndNightContrast(new int[] {id}, R.id.wifi_title_tv, R.id.brightness_title_tv) > 4.5);
        // at night the tiles are white at alpha 26, a default that stays out of the config
        assertEquals(26, ((ImageView) host.view(id).findViewById(R.id.wifi_bg_img)).getImageAlpha());
        SharedPreferences config = AppWidgetCenter.INSTANCE.get(id).getConfig().sp;
        // Neither the colour key nor the alpha key may be present. A night page that saved its
        // shown values would store them here and pin white at 26 for the daytime too.
        assertFalse(config.contains(ItemBgColorConfig.KEY) || config.contains(ItemBgColorConfig.ALPHA_KEY));
    }
}
