/*
 * Builds the chip time design form: date, text format, head image, launch target, the custom style
 * switch and its colours.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** ChipTimeWidget's design page. */
public class ChipTimeConfig extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // The date is stored as epoch milliseconds, with a fixed default.
        activity.addDate(DateSettings.DATE, activity.getString(R.string.time_design_date), 1570723200000L);
        activity.addText(StringSettings.KEY, activity.getString(R.string.time_design_format), null);
        // ChipRemoteViews reads the head image from the settings and draws it only when it is set.
        activity.addText(ImageSettings.KEY, activity.getString(R.string.time_design_head_image), null);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.time_design_launch), null);
        // Read just before the colour fields, whose defaults come from the widget's current
        // colours.
        RenderParams params = new RenderParams(AppWidgetCenter.INSTANCE.get(activity.appWidgetId));
        // Off by default; when off, ChipRemoteViews draws white text on a white background at
        // alpha 48 and the colours below are not used.
        activity.addSwitch(StyleKeys.CUSTOM_STYLE, activity.getString(R.string.time_design_custom_style), false);
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.time_design_text_color), params.textColor);
        activity.addColor(StyleKeys.BG_COLOR, activity.getString(R.string.time_design_bg_color), params.bgColor);
        activity.addNumber(StyleKeys.BG_ALPHA, activity.getString(R.string.time_design_bg_alpha), params.getBgAlpha());
    }
}
