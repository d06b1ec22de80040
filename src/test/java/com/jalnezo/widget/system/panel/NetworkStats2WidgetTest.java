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
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.ShadowNetworkStatsManager;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import unnamed.FormatUtils;
import unnamed.NetworkStatsSettings;
import unnamed.NetworkStatsUtils;
import unnamed.SimpleDate;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkStatsManager.class)
public class NetworkStats2WidgetTest {

    final WidgetHost host = new WidgetHost();

    @Before
    public void recordTraffic() {
        ShadowNetworkStatsManager.install();
        long today = NetworkStatsUtils.getDayStart(new SimpleDate()).getTime();
        Calendar lastSecond = Calendar.getInstance();
        lastSecond.set(Calendar.DAY_OF_MONTH, lastSecond.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastSecond.set(Calendar.HOUR_OF_DAY, 23);
        lastSecond.set(Calendar.MINUTE, 59);
        lastSecond.set(Calendar.SECOND, 59);
        // today 3 MB down and 1 MB up; the month also counts 20 MB down in its last second
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, today, 3 << 20, 1 << 20);
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_MOBILE, lastSecond.getTimeInMillis(), 20 << 20, 0);
        ShadowNetworkStatsManager.addSummaryEntry(ConnectivityManager.TYPE_WIFI, today, 1 << 30, 1 << 30);
    }

    /** The share of the upload part of the bar in that container. */
    float uploadShare(int id, int container) {
        ViewGroup bar = host.view(id).findViewById(container);
        return 1 / ((LinearLayout) bar.getChildAt(0)).getWeightSum();
    }

    @Test
    public void showsTodaysAndThisMonthsTrafficAndTheTopSwitchesToWifi() throws Exception {
        int id = host.place(NetworkStats2WidgetProvider.class);
        assertEquals(List.of("上传", "下载", "今日移动流量", "4", "MB", "本月移动流量", "24", "MB"), WidgetHost.texts(host.view(id)));
        // each bar splits its own card's traffic, the upload share at least a tenth
        assertEquals(0.25f, uploadShare(id, R.id.today_progress_layout), 1e-4);
        assertEquals(0.1f, uploadShare(id, R.id.cur_month_progress_layout), 1e-4);

        host.tap(id, R.id.top_layout);
        assertEquals(List.of("上传", "下载", "今日Wi-Fi流量", "2", "GB", "本月Wi-Fi流量", "2", "GB"), WidgetHost.texts(host.view(id)));
        assertEquals(0.5f, uploadShare(id, R.id.today_progress_layout), 1e-4);
    }

    @Test
    public void withoutUsageAccessATapOffersIt() throws Exception {
        AppOpsManager appOps = (AppOpsManager) BaseApp.instance.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), BaseApp.instance.getPackageName(), AppOpsManager.MODE_IGNORED);
        int id = host.place(NetworkStats2WidgetProvider.class);
        assertEquals(List.of("上传", "下载", "今日移动流量", "需要授权权限", "本月移动流量", "点击授权权限"), WidgetHost.texts(host.view(id)));

        host.tap(id, R.id.bottom_layout);
        Intent design = shadowOf(BaseApp.instance).getNextStartedActivity();
        assertEquals(NetworkStatsSettings.class.getName(), design.getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION));
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, design).setup().get();
        ((Button) screen.form.getChildAt(0)).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void bytesReadInSteps() {
        assertEquals(List.of("0", "B"), List.of(FormatUtils.formatBytes(0)));
        assertEquals(List.of("1023", "B"), List.of(FormatUtils.formatBytes(1023)));
        assertEquals(List.of("1.5", "KB"), List.of(FormatUtils.formatBytes(1536)));
        assertEquals("2TB", FormatUtils.format(2L << 40));
    }
}
