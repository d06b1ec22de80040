package com.jalnezo;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.stubs.SentenceServer;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.music.CardMusicWidgetProvider;
import com.jalnezo.widget.music.MusicStyle5WidgetProvider;
import com.jalnezo.widget.music.MusicWidgetProvider;
import com.jalnezo.widget.music.SquareMusicWidgetProvider;
import com.jalnezo.widget.music.StandardMusicWidgetProvider;
import com.jalnezo.widget.music.XiaomiMusic2x1WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.PrefStore;
import unnamed.RenderParams;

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

    @Test
    @Config(shadows = TestPlayer.ButtonShadow.class)
    public void music() throws Exception {
        int square = show(SquareMusicWidgetProvider.class, "music_square_no_access");
        host.tap(square, R.id.play_btn);
        Intent screen = shadowOf(BaseApp.instance).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, screen).setup();
        System.out.println("tap on play without access: " + screen.getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION)
                + " opens " + shadowOf(BaseApp.instance).getNextStartedActivity().getAction());

        Bitmap cover = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        cover.eraseColor(0xFF1565C0);
        TestPlayer player = new TestPlayer("晴天", "周杰伦", cover);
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
                Bundle cells = new Bundle();
                cells.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 110);
                cells.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110);
                host.manager.updateAppWidgetOptions(id, cells);
                AppWidgetCenter.INSTANCE.get(id).updateWidget();
            }
            print(id, widget.getKey());
            host.tap(id, R.id.play_btn);
            host.tap(id, widget.getValue() == SquareMusicWidgetProvider.class ? R.id.next_wrap : R.id.next_btn);
            System.out.println("  tap on play, then next: the player heard " + player.heard);
            player.heard.clear();
            Thread.sleep(1500);
            print(id, widget.getKey() + "_after_taps");
        }
    }
}
