/*
 * Builds the card time design form: the date counted from, the title, a progress duration and
 * colour, gravity, the square switch, and the text and background colours. Colour and alpha
 * defaults come from the widget's current render parameters.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** CardTimeWidget's design page. */
public class CardTimeConfig extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // Read first so every default below reflects the widget's current settings.
        RenderParams params = new RenderParams(AppWidgetCenter.INSTANCE.get(activity.appWidgetId));
        // The date is stored as epoch milliseconds, with a fixed default.
        activity.addDate(DateSettings.DATE, activity.getString(R.string.time_design_date), 1570723200000L);
        activity.addText(TextResolver.KEY, activity.getString(R.string.time_design_title), null);
        // The duration is in days; 365 matches the default DateSettings.getDuration returns when
        // none is stored.
        activity.addNumber(DateSettings.DURATION, activity.getString(R.string.time_design_duration), 365);
        // The progress colour default is whatever ProgressSettings reads from the current
        // settings.
        activity.addColor(ProgressSettings.KEY, activity.getString(R.string.time_design_progress_color), ProgressSettings.getProgressColor(params.settings));
        // The three gravity values are matched by position to the gravity names; centre horizontal
        // is the default.
        activity.addChoice(StyleKeys.GRAVITY, activity.getString(R.string.time_design_gravity), activity.getResources().getStringArray(R.array.gravity_names),
                new Object[] {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}, Gravity.CENTER_HORIZONTAL);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.time_design_square), false);
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.time_design_text_color), params.textColor);
        activity.addColor(StyleKeys.BG_COLOR, activity.getString(R.string.time_design_bg_color), params.bgColor);
        // The background alpha defaults to the current one, not to 255.
        activity.addNumber(StyleKeys.BG_ALPHA, activity.getString(R.string.time_design_bg_alpha), params.getBgAlpha());
    }
}
