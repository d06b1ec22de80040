/*
 * Extends CardMusicDesign's form: super.onCreate adds its fields first, then blur radius,
 * horizontal layout, plain background and gravity are added below them.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The design page of the music widget and the standard one, which also sets the cover background. */
public class MusicWidgetDesign extends CardMusicDesign {

    @Override
    public void onCreate(SDKFunctionActivity a, Bundle savedInstanceState) {
        super.onCreate(a, savedInstanceState);
        a.addNumber(BlurRadiusOption.KEY, a.getString(R.string.music_design_blur), WidgetDefaults.defaultBlurRadius);
        a.addSwitch(HorizontalLayoutOption.KEY, a.getString(R.string.music_design_horizontal), true);
        a.addSwitch(PlainBackgroundOption.KEY, a.getString(R.string.music_design_plain_bg), false);
        // Left and right are combined with TOP, while centre uses plain CENTER; gravity_names
        // labels match by index, and top-left is the default.
        a.addChoice(StyleKeys.GRAVITY, a.getString(R.string.music_design_gravity), a.getResources().getStringArray(R.array.gravity_names),
                new Object[] {Gravity.TOP | Gravity.LEFT, Gravity.CENTER, Gravity.TOP | Gravity.RIGHT}, Gravity.TOP | Gravity.LEFT);
    }
}
