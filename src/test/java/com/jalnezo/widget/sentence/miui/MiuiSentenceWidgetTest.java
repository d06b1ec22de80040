/*
 * Tests for the 2x2 and 4x2 sentence widgets. Before any fetch they show VERSE; afterwards they
 * show a sentence fetched from a local SentenceServer, whose URL is stored in the app prefs before
 * each test and which is stopped after it. The fetched text and its source land in the widget's
 * dataStore under "hitokoto" and "from", and "data_request_time" holds the last fetch time that
 * throttles later fetches. awaitSentence is how a test knows a fetch has finished: it waits until
 * the first text stops being VERSE.
 */
package com.jalnezo.widget.sentence.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.stubs.SentenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import unnamed.AutoUpdateSetting;
import unnamed.BaseWidget;
import unnamed.MiuiSentenceSettings;
import unnamed.PrefStore;
import unnamed.WhiteFontSetting;

@RunWith(RobolectricTestRunner.class)
public class MiuiSentenceWidgetTest {

    /**
     * The text shown before any fetch. If a fetched sentence happened to equal it, awaitSentence
     * could never detect the change.
     */
    static final String VERSE = "此时相望不相闻，原逐月华流照君";

    final WidgetHost host = new WidgetHost();
    final SentenceServer server = new SentenceServer();

    @Before
    public void startServer() throws Exception {
        // Must run before any widget is placed, because placing already fetches. That is why
        // data_request_time is positive straight after placing.
        PrefStore.app().putString(UsageStatsUtils.SENTENCE_URL, server.start());
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next one starts a fresh server.
        server.stop();
    }

    String sentence(int id) {
        // The sentence is the first text in the view; the second is the author line, prefixed with
        // "—— ".
        return WidgetHost.texts(host.view(id)).get(0);
    }

    void awaitSentence(int id) throws InterruptedException {
        // Blocks until the shown sentence is no longer VERSE.
        WidgetHost.settle(() -> !sentence(id).equals(VERSE));
    }

    @Test
    public void showsTheVerseThenAFetchedSentenceWhichATapCopies() throws Exception {
        int id = host.place(MiuiSentence2x2WidgetProvider.class);
        assertEquals(List.of(VERSE, "—— 春江花月夜"), WidgetHost.texts(host.view(id)));

        // Advances 3000 ms of looper time before waiting for the fetched sentence.
        WidgetHost.idleFor(3000);
        awaitSentence(id);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        String fetched = widget.dataStore.getString("hitokoto", null);
        // The rendered texts must equal the stored keys, which shows the view is drawn from the
        // dataStore.
        assertEquals(List.of(fetched, "—— " + widget.dataStore.getString("from", null)), WidgetHost.texts(host.view(id)));

        host.tap(id, R.id.content_center_tv);
        ClipboardManager clipboard = (ClipboardManager) BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap copies the sentence and its source to the clipboard, joined by a newline.
        assertEquals(fetched + "\n" + widget.dataStore.getString("from", null),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fetchesOnThePeriodicUpdateAtMostOncePerTenMinutes() throws Exception {
        int id = host.place(MiuiSentence4x2WidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        long first = widget.dataStore.getLong("data_request_time", 0);
        // Placing stamps the request time.
        assertTrue(first > 0);

        AppWidgetCenter.INSTANCE.update(MiuiSentence4x2WidgetProvider.class, id);
        // An update straight after placing leaves the stamp unchanged, so no fetch happened inside
        // the ten-minute window.
        assertEquals(first, widget.dataStore.getLong("data_request_time", 0));

        // 30 minutes on (the fetch time as far back), the system's update fetches a new sentence
        WidgetHost.idleFor(3000);
        awaitSentence(id);
        String shown = sentence(id);
        // Moves the stamp back 1800000 ms (30 minutes), well past the ten-minute throttle, so the
        // periodic update below is allowed to fetch.
        widget.dataStore.putLong("data_request_time", first - 1800000);
        assertTrue(host.periodicUpdate(id, 30));
        // only its own provider had the update: the widget stays its provider's
        assertEquals(MiuiSentence4x2WidgetProvider.class, AppWidgetCenter.INSTANCE.providerOf(id));
        WidgetHost.idleFor(3000);
        // Waits until the sentence differs from the one shown before the update.
        WidgetHost.settle(() -> !sentence(id).equals(shown));
        assertNotEquals(shown, sentence(id));
    }

    @Test
    public void backgroundTapFetchesAtOnceOnlyWithAutoUpdateOff() throws Exception {
        int id = host.place(MiuiSentence2x2WidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);

        host.tap(id, android.R.id.background);
        // With auto update at its default, a background tap opens the design activity instead of
        // fetching.
        Intent design = shadowOf(BaseApp.instance).getNextStartedActivity();
        assertEquals(SDKFunctionActivity.class.getName(), design.getComponent().getClassName());

        widget.getConfig().put(AutoUpdateSetting.KEY, false);
        // Config changes alone do not rebind the tap; the redraw carries the new auto-update value
        // into the click.
        widget.updateWidget();
        host.tap(id, android.R.id.background);
        awaitSentence(id);
        assertFalse(sentence(id).equals(VERSE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void designScreenSavesTheSettingsAndRedraws() throws Exception {
        int id = host.place(MiuiSentence2x2WidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        Intent intent = SDKFunctionActivity.intent(widget, BaseApp.instance, MiuiSentenceSettings.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // The design screen's preview holds a rendered widget as its first child.
        assertNotNull(screen.preview.getChildAt(0));

        for (int i = 0; i < screen.form.getChildCount(); i++) {
            // The form's children are matched by their visible label, because no view ids are used
            // here.
            if (screen.form.getChildAt(i) instanceof CheckBox box
                    && box.getText().toString().equals(screen.getString(R.string.sentence_white_font))) {
                box.setChecked(true);
            }
        }
        // Saving writes the config and redraws the placed widget.
        screen.saveButton.performClick();

        assertTrue(WhiteFontSetting.get(widget.getConfig(), false));
        TextView content = host.view(id).findViewById(R.id.content_center_tv);
        // White font means a text colour of 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, content.getCurrentTextColor());
        // the white text shows on the preview's grey, and a tap on the preview opens nothing
        assertEquals(Color.GRAY, ((ColorDrawable) screen.preview.getBackground()).getColor());
        WidgetHost.idleFor(0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends a down and an up at x = 1, half way down the preview. The idles before and
            // after let any click run, and the test then asserts that nothing was started.
            screen.preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, screen.preview.getHeight() / 2f, 0));
        }
        WidgetHost.idleFor(0);
        assertNull(shadowOf(BaseApp.instance).getNextStartedActivity());

        // The content text must reach a contrast ratio above 4.5, by day and at night.
        assertTrue(host.dayAndNightContrast(new int[] {id}, R.id.content_center_tv) > 4.5);

        // at its 110 dp a long sentence takes three lines, ellipsized, over a whole author line
        widget.dataStore.putString("hitokoto", VERSE.repeat(3));
        // Together with the tripled VERSE stored just above, this makes a sentence too long for
        // the widget's space.
        widget.dataStore.putString("from", "张九龄");
        widget.updateWidget();
        // The widget is drawn after updateWidget, so a layout exists and its line count can be
        // read.
        host.draw(id);
        content = host.view(id).findViewById(R.id.content_center_tv);
        assertEquals(3, content.getLineCount());
        // Line index 2 is the third line; it carries the ellipsis.
        assertTrue(content.getLayout().getEllipsisCount(2) > 0);
        for (int author : new int[] {R.id.author_left_tv, R.id.author_center_tv, R.id.author_right_tv}) {
            TextView line = host.view(id).findViewById(author);
            // Each author line is either hidden or shown whole, never cut off.
            assertTrue(line.getVisibility() != View.VISIBLE || WidgetHost.whole(line));
        }

        // restored under a new id, then removed: its config, its state and its serial entry go
        AppWidgetCenter.INSTANCE.restore(MiuiSentence2x2WidgetProvider.class, id, id + 1);
        AppWidgetCenter.INSTANCE.delete(id + 1);
        assertEquals(String.valueOf(id + 1), AppWidgetCenter.INSTANCE.configCenter.getSerialId(id + 1));
        assertNull(PrefStore.of("widget_cfg_" + id).allKeys());
        assertNull(PrefStore.of("widget_state_" + id).allKeys());
    }
}
