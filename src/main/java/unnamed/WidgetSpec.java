/*
 * Builds the square music widget's design form, one row per config key, each with the default
 * shown before the user edits it.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The design page of the square music widget. */
public class WidgetSpec extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity a, Bundle savedInstanceState) {
        a.addText(MusicAppOption.KEY, a.getString(R.string.music_design_player), "");
        a.addColor(StyleKeys.TEXT_COLOR, a.getString(R.string.music_design_text_color), ThemeKeys.defaultTextColor());
        // bgColor() is RGB without alpha, so full alpha is ORed in: 0x303030 becomes the opaque
        // 0xFF303030.
        a.addColor(StyleKeys.BG_COLOR, a.getString(R.string.music_design_bg_color), 0xFF000000 | WidgetDefaults.bgColor());
        a.addNumber(StyleKeys.BG_ALPHA, a.getString(R.string.music_design_bg_alpha), 255);
        a.addNumber(StyleKeys.RADIUS, a.getString(R.string.music_design_radius), ThemeKeys.defaultRadius);
        a.addSwitch(StyleKeys.SQUARE, a.getString(R.string.music_design_square), true);
        a.addSwitch(NextButtonPrefs.KEY, a.getString(R.string.music_design_show_next), true);
        a.addSwitch(PlainBackgroundOption.KEY, a.getString(R.string.music_design_plain_bg), false);
        // Names and gravities line up by index; the default, top left, is the first value.
        a.addChoice(StyleKeys.GRAVITY, a.getString(R.string.music_design_gravity), a.getResources().getStringArray(R.array.gravity_names),
                new Object[] {Gravity.TOP | Gravity.LEFT, Gravity.CENTER, Gravity.TOP | Gravity.RIGHT}, Gravity.TOP | Gravity.LEFT);
    }
}
