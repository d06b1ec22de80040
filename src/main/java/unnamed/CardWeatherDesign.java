/*
 * Builds the block weather design form, then adds gravity and the square switch after it.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The card weather widget's design page: the block's, with the gravity and the square spacer. */
public class CardWeatherDesign extends BlockWeatherDesign {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // Called first, so the block's controls come before these two.
        super.onCreate(activity, savedInstanceState);
        // Left, centre horizontal and right are matched by position to the names; centre is the
        // default.
        activity.addChoice(StyleKeys.GRAVITY, activity.getString(R.string.weather_gravity),
                activity.getResources().getStringArray(R.array.gravity_names),
                new Object[] {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}, Gravity.CENTER_HORIZONTAL);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.weather_square), false);
    }
}
