package com.jalnezo;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.widget.AbsListView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivityTest;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.stubs.SentenceServer;
import com.jalnezo.widget.quick.start.ListQuickStartWidgetProvider;
import com.jalnezo.widget.quick.start.ListQuickStartWidgetTest;
import com.jalnezo.widget.quick.start.MultifunctionWidgetProvider;
import com.jalnezo.widget.quick.start.MultifunctionWidgetTest;
import com.jalnezo.widget.quick.start.QuickAppWidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2WidgetProvider;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2WidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.PrefStore;
import unnamed.QuickAppsConfig;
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
    public void quick() throws Exception {
        BaseApp app = BaseApp.instance;
        ListQuickStartWidgetTest.installApp("com.example.notes", "便签");
        int list = host.place(ListQuickStartWidgetProvider.class);
        int panel = host.place(MultifunctionWidgetProvider.class);
        int quick = host.place(QuickAppWidgetProvider.class);
        AppWidgetCenter.INSTANCE.get(list).getConfig().put(QuickAppsConfig.KEY, "com.example.notes,weixin://scanqrcode");
        AppWidgetCenter.INSTANCE.get(quick).getConfig().put("launch_app_package_name", "com.example.notes");
        AppWidgetCenter.INSTANCE.configChanged(String.valueOf(list));
        AppWidgetCenter.INSTANCE.configChanged(String.valueOf(quick));

        Point size = RenderParams.sizeOf(AppWidgetCenter.INSTANCE.get(list));
        AbsListView apps = host.fill(list, R.id.quick_list, "quick_start", size.x, size.y);
        print(list, "quick_start_list");
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        WidgetHost.idleFor(0);
        System.out.println("tap on the first app: " + shadowOf(app).getNextStartedActivity());
        print(quick, "quick_app");
        host.tap(quick, R.id.parent_layout);
        System.out.println("tap on the quick app: " + shadowOf(app).getNextStartedActivity());

        for (boolean on : new boolean[] {true, false}) {
            MultifunctionWidgetTest.set(on, !on);
            AppWidgetCenter.INSTANCE.get(panel).updateWidget();
            print(panel, "quick_panel_wifi_" + (on ? "on" : "off"));
        }
        host.tap(panel, R.id.wifi_click_layout);
        System.out.println("tap on the Wi-Fi tile: " + shadowOf(app).getNextStartedActivity());

        MiniAppActivity miniApp = Robolectric.buildActivity(MiniAppActivity.class).setup().get();
        miniApp.findViewById(R.id.btn_alipay_miniapp).performClick();
        System.out.println("mini programs, Alipay checked: page " + miniApp.vb.viewPager.getCurrentItem());

        CustomSchemeActivity schemes = Robolectric.buildActivity(CustomSchemeActivity.class).setup().get();
        System.out.println("schemes: " + CustomSchemeActivityTest.rows(schemes));
        schemes.vb.wrapInputAppid.performClick();
        scheme(schemes, "add with no name", "", "book://", R.id.secondly_btn);
        scheme(schemes, "add", "记账", "book://", R.id.secondly_btn);
        schemes.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        scheme(schemes, "edit", "账本", "book://home", R.id.secondly_btn);
        schemes.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        scheme(schemes, "delete", null, null, R.id.first_btn);
    }

    /** Fills the open scheme dialog, taps its button and prints what follows. */
    static void scheme(CustomSchemeActivity screen, String step, String name, String scheme, int buttonId) {
        boolean refused = CustomSchemeActivityTest.submit(name, scheme, buttonId).isShowing();
        System.out.println(step + ": " + (refused ? "refused, " + ShadowToast.getTextOfLatestToast() : CustomSchemeActivityTest.rows(screen)));
    }
}
