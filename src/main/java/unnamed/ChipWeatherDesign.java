/*
 * Builds the bubble weather design form, then adds the background colour and alpha.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The chip weather widget's design page: the bubble's, with the background colour and alpha. */
public class ChipWeatherDesign extends BubbleWeatherDesign {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        // The default is the saved background made opaque; its alpha is a separate number
        // defaulting to 255.
        activity.addColor(StyleKeys.BG_COLOR, activity.getString(R.string.weather_bg_color), backgroundColor(activity.config));
        activity.addNumber(StyleKeys.BG_ALPHA, activity.getString(R.string.weather_bg_alpha), 255);
    }
}
