/*
 * Robolectric tests for the app grid of ListQuickStartWidgetProvider. installApp registers a
 * launchable app in the shadow package manager. place stores one config value and signals a config
 * change. apps fills the grid's remote list so its items can be read and clicked. The tests cover
 * configured apps and launching, the fallback list when no apps are set, the column and name
 * settings, and adding a mini program from the design screen.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import unnamed.ColumnConfig;
import unnamed.ListQuickStartDesign;
import unnamed.MiniProgramFragment;
import unnamed.QuickAppsConfig;
import unnamed.ShowNameConfig;

@RunWith(RobolectricTestRunner.class)
public class ListQuickStartWidgetTest {

    final WidgetHost host = new WidgetHost();

    /** Installs an app of that name that the launcher can start, with an adaptive icon. */
    public static void installApp(String packageName, String label) {
        // Adds a main activity with a launcher filter so the app counts as launchable, sets its
        // label through nonLocalizedLabel and gives it an adaptive icon.
        ShadowPackageManager pm = shadowOf(BaseApp.instance.getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        pm.getInternalMutablePackageInfo(packageName).applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        pm.setApplicationIcon(packageName, new AdaptiveIconDrawable(new ColorDrawable(0xFF43A047),
                BaseApp.instance.getDrawable(R.drawable.ic_quick_app)));
    }

    /** Places the widget with that config, as its design screen saves it. */
    int place(String key, Object value) throws Exception {
        int id = host.place(ListQuickStartWidgetProvider.class);
        AppWidgetCenter.INSTANCE.get(id).getConfig().put(key, value);
        // configChanged makes the widget redraw with the stored value, as saving the design screen
        // does.
        AppWidgetCenter.INSTANCE.configChanged(String.valueOf(id));
        return id;
    }

    GridView apps(int id) {
        // Fills quick_list from the "quick_start" list at 440 by 440 and returns the resulting
        // grid.
        return (GridView) host.fill(id, R.id.quick_list, "quick_start", 440, 440);
    }

    @Test
    public void showsTheConfiguredAppsAndATapLaunchesOne() throws Exception {
        installApp("com.example.notes", "便签");
        // Entries are comma-separated: here an installed package shown by its label and a launch
        // link shown by its name.
        int id = place(QuickAppsConfig.KEY, "com.example.notes, weixin://scanqrcode");
        GridView apps = apps(id);
        assertEquals(List.of("便签", "微信扫一扫"), WidgetHost.texts(apps));

        apps.performItemClick(apps.getChildAt(0), 0, 0);
        // Lets pending work run before the started activity is read.
        WidgetHost.idleFor(0);
        assertEquals("com.example.notes", shadowOf(BaseApp.instance).getNextStartedActivity().getPackage());
    }

    @Test
    public void aListOfNoAppsShowsTheRecommendedOnes() throws Exception {
        // A value of only blanks and a comma counts as empty, so the recommended entries appear
        // instead.
        assertEquals(List.of("微信扫一扫", "支付宝扫一扫", "支付宝付款码", "乘车码"), WidgetHost.texts(apps(place(QuickAppsConfig.KEY, " , "))));
    }

    @Test
    public void columnsAndNamesFollowTheConfig() throws Exception {
        assertEquals(5, apps(place(ColumnConfig.KEY, 5)).getNumColumns());
        // A column count of 9 comes out as 3, while 5 is kept.
        assertEquals(3, apps(place(ColumnConfig.KEY, 9)).getNumColumns());
        GridView apps = apps(place(ShowNameConfig.KEY, false));
        assertEquals(View.GONE, apps.getChildAt(0).findViewById(R.id.quick_start_item_name_tv).getVisibility());
    }

    @Test
    public void aMiniProgramPickedOnTheDesignScreenIsAdded() throws Exception {
        int id = place(QuickAppsConfig.KEY, "com.example.notes");
        Intent intent = SDKFunctionActivity.intent(AppWidgetCenter.INSTANCE.get(id), BaseApp.instance, ListQuickStartDesign.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // Form child 2 starts the mini program picker for a result.
        screen.form.getChildAt(2).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MiniAppActivity.class.getName(), pick.getComponent().getClassName());

        // The picker returns the launch link under MiniProgramFragment.EXTRA_LAUNCH.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(MiniProgramFragment.EXTRA_LAUNCH, "weixin://scanqrcode"));
        screen.saveButton.performClick();
        // Saving appends the picked link to the existing list, joined by a comma with no space.
        assertEquals("com.example.notes,weixin://scanqrcode", QuickAppsConfig.get(AppWidgetCenter.INSTANCE.get(id).getConfig()));
    }
}
