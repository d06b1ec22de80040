/*
 * Adds the Bing wallpaper widget's rows to the design screen: text size (default 14), text colour
 * (default white), corner radius (default WidgetDefaults.CORNER_RADIUS), and a launch text with no
 * default.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The Bing wallpaper widget's design page. */
public class BingWPWidgetConfig extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        activity.addNumber(StyleKeys.TEXT_SIZE, activity.getString(R.string.picture_text_size), 14);
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.picture_text_color), Color.WHITE);
        activity.addNumber(StyleKeys.RADIUS, activity.getString(R.string.picture_corner_radius), WidgetDefaults.CORNER_RADIUS);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.picture_launch), null);
    }
}
