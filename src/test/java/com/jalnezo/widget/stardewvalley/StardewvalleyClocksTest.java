/*
 * Tests for the Stardew Valley clocks. The circle clock plays an animation when its bottom is
 * tapped; the widget's frameIndex counts the frames down, with one tick every 150 ms. A tap on its
 * top opens the design page or launches whatever target is set. The gold clock takes its gravity
 * and margin from its config. showsJunimo counts a drawable with no intrinsic width as nothing
 * shown. startedFunction reads which design page class the next started activity targets.
 */
package com.jalnezo.widget.stardewvalley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseWidget;
import unnamed.DisplayUtils;
import unnamed.MarginSetting;
import unnamed.StardewvalleyCircleClockSettings;
import unnamed.StardewvalleyGoldClockSettings;
import unnamed.StyleKeys;

@RunWith(RobolectricTestRunner.class)
public class StardewvalleyClocksTest {

    final WidgetHost host = new WidgetHost();

    /** Whether the Junimo shows a picture (an image set to null leaves an empty one). */
    boolean showsJunimo(int id) {
        Drawable drawable = ((ImageView) host.view(id).findViewById(R.id.junimo)).getDrawable();
        // Treats a null drawable or one with zero intrinsic width as showing nothing.
        return drawable != null && drawable.getIntrinsicWidth() > 0;
    }

    String startedFunction() {
        // getNextStartedActivity consumes the intent, so each call reads a newer start.
        return shadowOf(BaseApp.instance).getNextStartedActivity().getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION);
    }

    @Test
    public void bottomTapPlaysTheJunimoFourTimesThenClearsIt() throws Exception {
        int id = host.place(StardewvalleyCircleClockWidgetProvider.class);
        StardewvalleyCircleClockWidget clock = (StardewvalleyCircleClockWidget) AppWidgetCenter.INSTANCE.get(id);
        host.tap(id, R.id.bottom_layout);
        WidgetHost.idleFor(150);
        // One 150 ms tick after the first tap the index reads 14, so a tap starts the count at 15.
        assertEquals(14, clock.frameIndex);
        assertTrue(showsJunimo(id));

        // a second tap starts over rather than running two tickers
        host.tap(id, R.id.bottom_layout);
        // A second tap restarts at 15, and 15 ticks (2250 ms) bring it to 0. Two tickers running
        // at once would have reached 0 sooner.
        WidgetHost.idleFor(150 * 15);
        assertEquals(0, clock.frameIndex);
        WidgetHost.idleFor(150);
        // One more tick moves past 0 to -1, the state in which the picture is cleared.
        assertEquals(-1, clock.frameIndex);
        assertFalse(showsJunimo(id));
    }

    @Test
    public void topTapOpensTheDesignScreenUntilAnAppIsSet() throws Exception {
        int id = host.place(StardewvalleyCircleClockWidgetProvider.class);
        host.tap(id, R.id.top_layout);
        // With no target set, the top tap opens this clock's design page.
        assertEquals(StardewvalleyCircleClockSettings.class.getName(), startedFunction());

        AppWidgetCenter.INSTANCE.get(id).getConfig().put(StyleKeys.LAUNCH, "https://example.org/");
        host.tap(id, R.id.top_layout);
        // Once a URL is stored under StyleKeys.LAUNCH, the top tap starts an intent carrying that
        // URL as its data.
        assertEquals("https://example.org/", shadowOf(BaseApp.instance).getNextStartedActivity().getDataString());
    }

    @Test
    public void goldClockTakesItsGravityAndMarginAndATapOpensItsDesign() throws Exception {
        int id = host.place(StardewvalleyGoldClock104WidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        widget.getConfig().put(StyleKeys.GRAVITY, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        widget.getConfig().put(MarginSetting.KEY, 4);
        // Both puts reach the view only after configChanged is called with the widget's serial id.
        AppWidgetCenter.INSTANCE.configChanged(widget.getSerialId());
        LinearLayout parent = host.view(id).findViewById(R.id.parent_layout);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, parent.getGravity());
        // The margin of 4 is in dp and is applied as padding of dp2px(4) pixels.
        assertEquals(DisplayUtils.dp2px(BaseApp.instance, 4), parent.getPaddingLeft());

        host.tap(id, R.id.parent_layout);
        // The tap opens the gold clock's own settings page.
        assertEquals(StardewvalleyGoldClockSettings.class.getName(), startedFunction());
    }
}
