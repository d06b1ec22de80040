/*
 * Lists every installed launcher activity, sorted by display name, as a choice of package for the
 * quick app widget. It then adds the background colour, padding and radius inputs.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import java.util.Collections;
import java.util.List;

/** The quick app widget's design page: the app is chosen among the installed ones the launcher lists. */
public class QuickAppDesign extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        PackageManager pm = activity.getPackageManager();
        // Flags 0 return every MAIN/LAUNCHER match. An app with several launcher activities
        // appears once per activity, so both names and package values can repeat.
        List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        // The two arrays are index-aligned: entry i of each comes from the same ResolveInfo, so a
        // name's position matches its package value.
        String[] names = new String[apps.size()];
        String[] packages = new String[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = apps.get(i).loadLabel(pm).toString();
            packages[i] = apps.get(i).activityInfo.packageName;
        }
        // The default value is this app's own package.
        activity.addChoice("launch_app_package_name", activity.getString(R.string.quick_design_package), names, packages, activity.getPackageName());
        activity.addColor("launch_app_bg_color", activity.getString(R.string.quick_design_bg_color), 0xFFFFFFFF);
        activity.addNumber(PaddingConfig.KEY, activity.getString(R.string.quick_design_padding), 12);
        activity.addNumber(StyleKeys.RADIUS, activity.getString(R.string.quick_design_radius), ThemeDefaults.RADIUS);
    }
}
