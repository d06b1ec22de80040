package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The quick app widget's design page. */
public class QuickAppDesign extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        activity.addText("launch_app_package_name", activity.getString(R.string.quick_design_package), activity.getPackageName());
        activity.addColor("launch_app_bg_color", activity.getString(R.string.quick_design_bg_color), 0xFFFFFFFF);
        activity.addNumber(PaddingConfig.KEY, activity.getString(R.string.quick_design_padding), 12);
        activity.addNumber(StyleKeys.RADIUS, activity.getString(R.string.quick_design_radius), ThemeDefaults.RADIUS);
    }
}
