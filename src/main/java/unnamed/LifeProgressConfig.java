/*
 * Builds the life bar widget's settings form from the widget's current state. The widget is
 * wrapped in RenderParams, so the dates, colours and alpha offered start from what the widget now
 * uses, and each field is tied to one setting key.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** LifeProgressWidget's design page. */
public class LifeProgressConfig extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // Built once here, so the date, colour and alpha fields below start from the widget's
        // stored or derived values instead of fixed ones.
        RenderParams params = new RenderParams(AppWidgetCenter.INSTANCE.get(activity.appWidgetId));
        activity.addDate(LifeSettings.BIRTHDAY, activity.getString(R.string.time_design_birthday), LifeSettings.getBirthday(params.settings));
        activity.addDate(LifeSettings.END_DATE, activity.getString(R.string.time_design_end_date), LifeSettings.getEndDate(params.settings));
        activity.addNumber(StyleKeys.TEXT_SIZE, activity.getString(R.string.time_design_size), 12);
        // Labels from gravity_names pair with the three values by index, and horizontal centre is
        // the default.
        activity.addChoice(StyleKeys.GRAVITY, activity.getString(R.string.time_design_gravity), activity.getResources().getStringArray(R.array.gravity_names),
                new Object[] {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}, Gravity.CENTER_HORIZONTAL);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.time_design_square), true);
        activity.addSwitch(StyleKeys.CUSTOM_STYLE, activity.getString(R.string.time_design_custom_style), false);
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.time_design_text_color), params.textColor);
        activity.addColor(StyleKeys.BG_COLOR, activity.getString(R.string.time_design_bg_color), params.bgColor);
        activity.addNumber(StyleKeys.BG_ALPHA, activity.getString(R.string.time_design_bg_alpha), params.getBgAlpha());
        // A null default leaves the launch target unset, which LaunchConfig reads as nothing to
        // open.
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.time_design_launch), null);
    }
}
