/*
 * Builds the gold clock's page from the circle clock's shared fields, then adds a text field for
 * the image.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The Stardew gold clock's design page. */
public class StardewvalleyGoldClockSettings extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // The margin defaults to 0 here, not the circle clock's 10.
        StardewvalleyCircleClockSettings.addClockFields(activity, 0);
        activity.addText(ImageSetting.KEY, activity.getString(R.string.panel_image), null);
    }
}
