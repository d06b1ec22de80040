/*
 * Builds the 2x1 music widget's design form, one row per config key, each with the default shown
 * before the user edits it.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The design page of the 2x1 music widget. */
public class WidgetProvider extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity a, Bundle savedInstanceState) {
        String[] names = a.getResources().getStringArray(R.array.gravity_names);
        // The i-th name of R.array.gravity_names labels the i-th gravity, so the array must hold
        // these three in this order; both choice rows share the pair.
        Object[] gravities = {Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};
        a.addText(MusicAppOption.KEY, a.getString(R.string.music_design_player), "");
        a.addSwitch(StyleKeys.CUSTOM_STYLE, a.getString(R.string.music_design_custom), false);
        a.addColor(StyleKeys.TEXT_COLOR, a.getString(R.string.music_design_text_color), Defaults.getDefaultTextColor());
        // Full alpha is ORed in so the default colour is opaque whatever alpha the base value has.
        a.addColor(StyleKeys.BG_COLOR, a.getString(R.string.music_design_bg_color), 0xFF000000 | Defaults.getDefaultBackground());
        a.addNumber(StyleKeys.BG_ALPHA, a.getString(R.string.music_design_bg_alpha), 255);
        a.addSwitch(NextButtonPrefs.KEY, a.getString(R.string.music_design_show_next), true);
        a.addChoice("text_gravity", a.getString(R.string.music_design_text_gravity), names, gravities, Gravity.CENTER);
        a.addChoice(StyleKeys.GRAVITY, a.getString(R.string.music_design_gravity), names, gravities, Gravity.CENTER);
    }
}
