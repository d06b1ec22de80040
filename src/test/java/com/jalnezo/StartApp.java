package com.jalnezo;

import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.SystemClock;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.stubs.BingServer;
import com.jalnezo.stubs.SentenceServer;
import com.jalnezo.widget.gif.GifWidgetProvider;
import com.jalnezo.widget.picture.BingWPWidgetProvider;
import com.jalnezo.widget.picture.PictureWidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import unnamed.BingApi;
import unnamed.PictureWidgetConfig;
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
    public void picture() throws Exception {
        // the framework's clock starts in 1970 here; the app stamps its fetches with the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        PrefStore.app().putString(BingApi.BING_URL, new BingServer().start());
        // the picture widget: a photo set through its design screen
        int picture = show(PictureWidgetProvider.class, "picture_empty");
        File photo = new File(BaseApp.instance.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF7043);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent design = SDKFunctionActivity.intent(AppWidgetCenter.INSTANCE.get(picture), BaseApp.instance, PictureWidgetConfig.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, design).setup().get();
        ((EditText) screen.form.getChildAt(3)).setText(photo.getAbsolutePath());
        screen.saveButton.performClick();
        print(picture, "picture");
        // the Bing widget: the stand-in's image of the day
        int bing = show(BingWPWidgetProvider.class, "bing");
        WidgetHost.settle(() -> !WidgetHost.texts(host.view(bing)).contains("艺术"));
        print(bing, "bing");
        // the GIF widget: two renders with the screen on, two with it off
        int gif = host.place(GifWidgetProvider.class);
        WidgetHost.idleFor(200);
        print(gif, "gif_on_1");
        WidgetHost.idleFor(200);
        print(gif, "gif_on_2");
        BaseApp.instance.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        WidgetHost.idleFor(200);
        print(gif, "gif_off_1");
        WidgetHost.idleFor(400);
        AppWidgetCenter.INSTANCE.get(gif).updateWidget();
        print(gif, "gif_off_2");
        System.out.println("gif frame changed, screen on: " + changed("gif_on_1", "gif_on_2")
                + ", screen off: " + changed("gif_off_1", "gif_off_2"));
    }

    static boolean changed(String png1, String png2) throws Exception {
        return Files.mismatch(Path.of("target/start", png1 + ".png"), Path.of("target/start", png2 + ".png")) >= 0;
    }
}
