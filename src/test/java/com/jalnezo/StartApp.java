package com.jalnezo;

import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.stubs.SentenceServer;
import com.jalnezo.widget.express.activity.ExpressSortActivity;
import com.jalnezo.widget.express.activity.ExpressSortActivityTest;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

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
    public void expressSort() throws Exception {
        ExpressSortActivityTest.storeItems("31", "书", "鞋", "茶");
        ExpressSortActivity activity = ExpressSortActivityTest.open("31");
        System.out.println("express sort of widget 31: " + WidgetHost.texts(activity.findViewById(R.id.sort_list)));
        ExpressSortActivityTest.drag(activity, 0, 1.5f);
        System.out.println("  first row dragged down one: " + WidgetHost.texts(activity.findViewById(R.id.sort_list)));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start/express_sort.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getAbsolutePath());
        activity.findViewById(R.id.sort_save).performClick();
        System.out.println("  saved: " + ExpressSortActivityTest.remarks("31") + ", screen closed: " + activity.isFinishing());
    }
}
