/*
 * Builds the form of the music widget with the cover on top: player package text, a custom style
 * switch with its colours, opacity, the RoundnessOption and StyleKeys.RADIUS numbers, and an app
 * icon switch.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The design page of the music widget with the cover on top. */
public class MusicStyle5Design extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity a, Bundle savedInstanceState) {
        a.addText(MusicAppOption.KEY, a.getString(R.string.music_design_player), "");
        a.addSwitch(StyleKeys.CUSTOM_STYLE, a.getString(R.string.music_design_custom), false);
        a.addColor(StyleKeys.TEXT_COLOR, a.getString(R.string.music_design_text_color), StyleDefaults.textColor());
        // The background default is made opaque by OR-ing 0xFF000000 onto StyleDefaults.bgColor(),
        // whatever alpha it carried, while the text colour is used as given.
        a.addColor(StyleKeys.BG_COLOR, a.getString(R.string.music_design_bg_color), 0xFF000000 | StyleDefaults.bgColor());
        a.addNumber(OpacityOption.KEY, a.getString(R.string.music_design_opacity), 255);
        a.addNumber(RoundnessOption.KEY, a.getString(R.string.music_design_roundness), StyleDefaults.RADIUS);
        a.addNumber(StyleKeys.RADIUS, a.getString(R.string.music_design_radius), 17);
        a.addSwitch(ShowAppIconOption.KEY, a.getString(R.string.music_design_show_icon), true);
    }
}
