/*
 * Builds the circle clock's settings page from three fields added to the function activity: a
 * gravity choice, a margin number and a launch text. The gold clock's page calls the same helper
 * with another margin default.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The Stardew circle clock's design page. */
public class StardewvalleyCircleClockSettings extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // 10 is this clock's margin default; the gold clock passes 0.
        addClockFields(activity, 10);
    }

    /** Gravity, margin (dp) and the app a tap opens, as both Stardew clocks read them. */
    static void addClockFields(SDKFunctionActivity activity, int defMargin) {
        // The stored values pair by position with the gravity_names strings, so both must stay in
        // the same order; Gravity.CENTER is preselected.
        Object[] gravities = {Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.RIGHT | Gravity.CENTER_VERTICAL};
        activity.addChoice(StyleKeys.GRAVITY, activity.getString(R.string.panel_gravity),
                activity.getResources().getStringArray(R.array.gravity_names), gravities, Gravity.CENTER);
        activity.addNumber(MarginSetting.KEY, activity.getString(R.string.panel_margin), defMargin);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.panel_launch), null);
    }
}
