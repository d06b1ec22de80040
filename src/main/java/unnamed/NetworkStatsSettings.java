/*
 * Builds the traffic widget's form. Usage access is checked only when the page is built: without
 * it, a grant button comes first and opens the usage access settings. Granting access does not
 * hide the button until onCreate runs again.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The traffic widget's design page; without usage access it first offers to grant it. */
public class NetworkStatsSettings extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        if (!UsageStatsUtils.hasPermission(activity)) {
            Button grant = new Button(activity);
            grant.setText(R.string.panel_ns_grant);
            grant.setOnClickListener(v -> SettingsUtils.openSettings(activity, Settings.ACTION_USAGE_ACCESS_SETTINGS));
            activity.form.addView(grant);
        }
        // The text colour, size, alpha and square defaults are fixed values, not read from the
        // widget.
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.panel_text_color), Color.WHITE);
        activity.addNumber(StyleKeys.TEXT_SIZE, activity.getString(R.string.panel_text_size), 26);
        activity.addNumber(StyleKeys.BG_ALPHA, activity.getString(R.string.panel_bg_alpha), 51);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.panel_square), false);
        // Upload and download colours default to app colour resources, read through the activity's
        // getColor.
        activity.addColor(PrimaryColorPrefs.KEY, activity.getString(R.string.panel_ns_upload_color), activity.getColor(R.color.red_300));
        activity.addColor(SecondaryColorPrefs.KEY, activity.getString(R.string.panel_ns_download_color), activity.getColor(R.color.light_blue_300));
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.panel_launch), null);
    }
}
