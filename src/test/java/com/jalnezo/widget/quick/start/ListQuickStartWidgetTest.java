package com.jalnezo.widget.quick.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;

import com.example.raccoon.dialogwidget.R;

import com.jalnezo.comm.widget.global.app.BaseApp;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ListQuickStartWidgetTest {

    /** Installs an app of that name that the launcher can start, with an adaptive icon. */
    public static void installApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(BaseApp.instance.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        pm.setApplicationIcon(packageName, new AdaptiveIconDrawable(new ColorDrawable(0xFF43A047),
                BaseApp.instance.getDrawable(R.drawable.ic_quick_app)));
    }
}
