/*
 * Extends the chip weather design page with a text size (default 14) and an icon style choice of
 * "def" or "mono", and makes the background opaque.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The block weather widget's design page: the chip's, with the text size and the icon style. */
public class BlockWeatherDesign extends ChipWeatherDesign {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        activity.addNumber(StyleKeys.TEXT_SIZE, activity.getString(R.string.weather_text_size), 14);
        activity.addChoice(WeatherIconStyleOption.KEY, activity.getString(R.string.weather_icon_style),
                activity.getResources().getStringArray(R.array.weather_icon_style_names), new Object[] {"def", "mono"}, "def");
    }

    @Override
    protected int backgroundColor(WidgetConfig config) {
        // Forces the alpha byte to 0xFF: a configured colour of 0x336699 gives 0xFF336699.
        return 0xFF000000 | StyleHelper.backgroundColor(config);
    }
}
