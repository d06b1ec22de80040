/*
 * Lays out the GIF widget's settings form (path, corner radius and launch target) on the activity,
 * which keeps the values in activity.config.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The GIF widget's design page; a new GIF path also stamps "gif_pick_time", so the widget reloads it. */
public class GifWidgetDesign extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        EditText gif = activity.addText("gif", activity.getString(R.string.gif_path), null);
        gif.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke stamps the current time, not only a
                // finished new path; the stamp goes into the same config as the path.
                activity.config.put("gif_pick_time", System.currentTimeMillis());
            }
        });
        // The radius starts at WidgetDefaults.CORNER_RADIUS and the launch target starts empty
        // (null).
        activity.addNumber(StyleKeys.RADIUS, activity.getString(R.string.picture_corner_radius), WidgetDefaults.CORNER_RADIUS);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.picture_launch), null);
    }
}
