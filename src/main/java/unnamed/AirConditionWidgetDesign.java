/*
 * Builds the air conditioner widget's settings page by adding a mode choice, a temperature text
 * field and a launch target field to the function activity.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The air conditioner's design page. */
public class AirConditionWidgetDesign extends SDKFunctionActivity.Function {

    /** "warm" blows warm air; anything else ("wind") cools. */
    public static final String MODE = "ac_mode";

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // These are the stored values, paired by index with the labels of panel_ac_modes; "wind"
        // is the preselected default.
        String[] modes = {"wind", "warm"};
        activity.addChoice(MODE, activity.getString(R.string.panel_ac_mode),
                activity.getResources().getStringArray(R.array.panel_ac_modes), modes, "wind");
        activity.addText(TemperatureHelper.KEY, activity.getString(R.string.panel_ac_temperature), "26");
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.panel_launch), null);
    }
}
