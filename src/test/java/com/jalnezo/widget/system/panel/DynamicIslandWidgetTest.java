/*
 * Tests for the dynamic island panel widget, which shows the battery state along with time and
 * storage. battery sends a sticky ACTION_BATTERY_CHANGED with a level out of 100 and idles the
 * looper so receivers handle it. The first test follows redraws across battery changes: a charging
 * state shows the charge image instead of the level, the emoji setting takes effect only at the
 * next change, and nothing is redrawn once the widget is deleted. The second checks that placing
 * opens the emoji design page and that each area's tap opens its settings.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.BaseWidget;

@RunWith(RobolectricTestRunner.class)
public class DynamicIslandWidgetTest {

    final WidgetHost host = new WidgetHost();

    static void battery(int level, int status) {
        // The broadcast is sticky, so a widget placed afterwards still reads this level when it is
        // placed.
        BaseApp.instance.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        // Lets registered receivers run before the caller asserts.
        WidgetHost.idleFor(0);
    }

    @Test
    public void showsTheBatteryAndRedrawsOnEachChange() throws Exception {
        battery(64, BatteryManager.BATTERY_STATUS_DISCHARGING);
        int id = host.place(DynamicIslandWidgetProvider.class);
        List<String> texts = WidgetHost.texts(host.view(id));
        // containsAll is used because the time and storage texts vary from run to run.
        assertTrue(texts.containsAll(List.of("Hi，今天也要元气满满", "64")));
        assertEquals(View.VISIBLE, host.view(id).findViewById(R.id.emoji_img).getVisibility());

        battery(65, BatteryManager.BATTERY_STATUS_CHARGING);
        // While charging, the level number is not among the texts; the charge image shows instead.
        assertFalse(WidgetHost.texts(host.view(id)).contains("65"));
        assertEquals(View.VISIBLE, host.view(id).findViewById(R.id.battery_charge_img).getVisibility());

        // the emoji setting shows with the next battery change, until the widget is removed
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // A config put does not redraw the widget; the battery change below is what applies it.
        widget.getConfig().put(DynamicIslandEmojiFeature.KEY, false);
        battery(66, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(View.INVISIBLE, host.view(id).findViewById(R.id.emoji_img).getVisibility());
        // After deletion the view stays as last drawn. Turning the emoji back on and sending
        // another change leaves it invisible.
        AppWidgetCenter.INSTANCE.delete(id);
        widget.getConfig().put(DynamicIslandEmojiFeature.KEY, true);
        battery(67, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(View.INVISIBLE, host.view(id).findViewById(R.id.emoji_img).getVisibility());
    }

    @Test
    public void tapsOpenTheirSettingsAndPlacingOpensItsDesignPageWithTheEmojisShown() throws Exception {
        int id = host.place(DynamicIslandWidgetProvider.class);
        assertTrue(WidgetHost.texts(host.configured.form).containsAll(List.of("🚲", "☕", "🚀", "🐱")));
        int[] views = {R.id.time_layout, R.id.storage_layout, R.id.battery_layout};
        // Parallel to views: each area's tap must start the settings action at the same index.
        String[] actions = {Settings.ACTION_DATE_SETTINGS, Settings.ACTION_INTERNAL_STORAGE_SETTINGS, Intent.ACTION_POWER_USAGE_SUMMARY};
        for (int i = 0; i < views.length; i++) {
            host.tap(id, views[i]);
            assertEquals(actions[i], shadowOf(BaseApp.instance).getNextStartedActivity().getAction());
        }
    }
}
