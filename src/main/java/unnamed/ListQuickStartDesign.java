/*
 * Builds the quick-start list's settings form. The apps field holds comma-joined launch targets: a
 * mini program picked in the started activity is appended to it, while the custom scheme button
 * only opens its screen. Columns, icon padding, names, square and top padding follow.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/**
 * The quick-start list's design page. A mini program picked in {@link MiniAppActivity} is added
 * to the apps; {@link CustomSchemeActivity} names the user's own URL schemes.
 */
public class ListQuickStartDesign extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        EditText apps = activity.addText(QuickAppsConfig.KEY, activity.getString(R.string.quick_design_apps), "");
        // Registered during onCreate because the activity result API requires registration before
        // the activity starts; the callback edits the apps field captured above.
        ActivityResultLauncher<Intent> pick = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A cancelled pick, or one without the extra, gives null and leaves the field
                    // as it is.
                    String launch = result.getData() == null ? null : result.getData().getStringExtra(MiniProgramFragment.EXTRA_LAUNCH);
                    if (launch != null) {
                        // Comma only between entries: an empty field plus "a" gives "a", then "b"
                        // gives "a,b".
                        apps.append(apps.length() == 0 ? launch : "," + launch);
                    }
                });
        addButton(activity, R.string.quick_design_mini_app).setOnClickListener(v -> pick.launch(new Intent(activity, MiniAppActivity.class)));
        addButton(activity, R.string.quick_design_custom_scheme).setOnClickListener(v -> activity.startActivity(new Intent(activity, CustomSchemeActivity.class)));
        activity.addChoice(ColumnConfig.KEY, activity.getString(R.string.quick_design_columns),
                new String[] {"1", "2", "3", "4", "5"}, new Object[] {1, 2, 3, 4, 5}, 3);
        activity.addNumber(ItemSizeConfig.KEY, activity.getString(R.string.quick_design_icon_padding), 4);
        activity.addSwitch(ShowNameConfig.KEY, activity.getString(R.string.quick_design_show_name), true);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.quick_design_square), false);
        activity.addNumber(PaddingConfig.KEY, activity.getString(R.string.quick_design_top_padding), 8);
    }

    /**
     * Appends the button at the current end of the form, so buttons appear in call order.
     */
    static Button addButton(SDKFunctionActivity activity, int textRes) {
        Button button = new Button(activity);
        button.setText(textRes);
        activity.form.addView(button);
        return button;
    }
}
