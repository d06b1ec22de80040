/*
 * Tests for the two-card network traffic widget. It shows today's and this month's mobile traffic,
 * each with an upload/download bar, using summary entries fed through ShadowNetworkStatsManager. A
 * tap on the top switches both cards to Wi-Fi. Without usage-stats access the widget shows prompts
 * instead, and a bottom tap leads through its design page to the usage-access settings.
 * uploadShare takes the upload part of a bar as weight 1 of the bar's weightSum, so the share is
 * the reciprocal of that sum.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.ShadowNetworkStatsManager;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;

import unnamed.NetworkStatsSettings;
import unnamed.NetworkStatsUtils;
import unnamed.SimpleDate;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkStatsManager.class)
public class NetworkStats2WidgetTest {

    final WidgetHost host = new WidgetHost();

    /** The upload share of the bar in that container. */
    float uploadShare(int id, int container) {
        // For example, a weightSum of 3 gives a share of 1/3, and a weightSum of 10 gives 0.1.
        return 1 / ((LinearLayout) ((ViewGroup) host.view(id).findViewById(container)).getChildAt(0)).getWeightSum();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTodaysAndThisMonthsTrafficWholeAtItsMinimumSizeAndTheTopSwitchesToWifi() throws Exception {
        // The shadow must be installed before any entries are added or the widget is placed.
        ShadowNetworkStatsManager.install();
        long today = NetworkStatsUtils.getDayStart(new SimpleDate()).getTime();
        Calendar last = Calendar.getInstance();
        // Moves to the last day of the current month, so the entry below falls inside this month
        // but after today.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        // today 3 MB down and 1.5 MB up; the month also 20 MB down in its last second
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, today, 3 << 20, 3 << 19);
        // Dated 999 ms before that day's end, it adds 20 MB down and nothing up to the month but
        // not to today.
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE,
                NetworkStatsUtils.getDayEnd(new SimpleDate(last)).getTime() - 999, 20 << 20, 0);
        // 1 GB down and 1 GB up over Wi-Fi, which the top tap shows as 2 GB.
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_WIFI, today, 1 << 30, 1 << 30);

        int id = host.place(NetworkStats2WidgetProvider.class);
        // Today is 3 MB down plus 1.5 MB up, giving 4.5 MB. The month adds the 20 MB: 23 down plus
        // 1.5 up gives 24.5 MB.
        assertEquals(List.of("上传", "下载", "今日移动流量", "4.5", "MB", "本月移动流量", "24.5", "MB"), WidgetHost.texts(host.view(id)));
        // each card's bar splits its own traffic, the upload share at least a tenth
        assertEquals(1 / 3f, uploadShare(id, R.id.today_progress_layout), 1e-4);
        // The month's upload is only 1.5 of 24.5 MB, about 0.06, and is raised to the floor of a
        // tenth.
        assertEquals(0.1f, uploadShare(id, R.id.cur_month_progress_layout), 1e-4);
        host.resizeToMinimum(id);
        // The widget is drawn at its minimum size so whole can check that both numbers fit.
        host.draw(id);
        assertTrue(WidgetHost.whole(host.view(id).findViewById(R.id.today_num_tv)));
        assertTrue(WidgetHost.whole(host.view(id).findViewById(R.id.cur_month_num_tv)));

        host.tap(id, R.id.top_layout);
        assertEquals(List.of("上传", "下载", "今日Wi-Fi流量", "2", "GB", "本月Wi-Fi流量", "2", "GB"), WidgetHost.texts(host.view(id)));
    }

    @Test
    public void withoutUsageAccessATapOffersIt() throws Exception {
        AppOpsManager appOps = (AppOpsManager) BaseApp.instance.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED takes away this package's usage-stats access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), BaseApp.instance.getPackageName(), AppOpsManager.MODE_IGNORED);
        int id = host.place(NetworkStats2WidgetProvider.class);
        // The prompts replace both numbers and their units.
        assertEquals(List.of("上传", "下载", "今日移动流量", "需要授权权限", "本月移动流量", "点击授权权限"), WidgetHost.texts(host.view(id)));

        host.tap(id, R.id.bottom_layout);
        Intent design = shadowOf(BaseApp.instance).getNextStartedActivity();
        // The bottom tap opens the network stats design page.
        assertEquals(NetworkStatsSettings.class.getName(), design.getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION));
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, design).setup().get();
        screen.form.getChildAt(0).performClick();
        // The first form item on that page opens the usage-access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
