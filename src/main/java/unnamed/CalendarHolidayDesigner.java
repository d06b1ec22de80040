/*
 * Builds the calendar design form in a fixed order: panel and week switches, text sizes and
 * margin, the today mark's colour and alpha, then the text and background colours and the launch
 * target.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The calendar widget's design page. */
public class CalendarHolidayDesigner extends SDKFunctionActivity.Function {

    /** The calendar's side panel: the lunar date when true, else the coming holidays. */
    public static final String SHOW_LUNAR = "boolean_2";

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        activity.addSwitch(SHOW_LUNAR, activity.getString(R.string.panel_cal_show_lunar), false);
        activity.addSwitch(WeekStartSetting.KEY, activity.getString(R.string.panel_cal_week_start), false);
        activity.addSwitch(RangeEachDaySetting.KEY, activity.getString(R.string.panel_cal_range_each_day), true);
        // Defaults are 14 for the day numbers and 8 for the lunar line.
        activity.addNumber(DateTextSizeSetting.KEY, activity.getString(R.string.panel_cal_date_size), 14);
        activity.addNumber(NumberTextSizeSetting.KEY, activity.getString(R.string.panel_cal_number_size), 8);
        // The bottom margin defaults to 70.
        activity.addNumber(DateTextBottomMarginSetting.KEY, activity.getString(R.string.panel_cal_margin), 70);
        // Colour and alpha of the today mark are separate settings; the alpha default of 51
        // matches the one DayItemBinder falls back on.
        activity.addColor(TodayBgColorSetting.KEY, activity.getString(R.string.panel_cal_today_color), 0xFF607D8B);
        activity.addNumber(TodayBgColorSetting.ALPHA_KEY, activity.getString(R.string.panel_cal_today_alpha), 51);
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.panel_text_color), WidgetDefaults.textColor());
        // The default background is made opaque by ORing 0xFF000000; its opacity is set by the
        // separate alpha number, which defaults to 255.
        activity.addColor(StyleKeys.BG_COLOR, activity.getString(R.string.panel_bg_color), 0xFF000000 | WidgetDefaults.bgColor());
        activity.addNumber(StyleKeys.BG_ALPHA, activity.getString(R.string.panel_bg_alpha), 255);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.panel_launch), null);
    }
}
