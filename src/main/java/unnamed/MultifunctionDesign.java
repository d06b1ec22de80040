/*
 * Builds the system panel's form, choosing tile colour and alpha defaults by whether RenderParams
 * reports the widget as dark; text size and square follow with fixed defaults.
 */
package unnamed;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The system panel's design page. */
public class MultifunctionDesign extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // at night the widget's tiles default to white at 26
        boolean night = new RenderParams(AppWidgetCenter.INSTANCE.get(activity.appWidgetId)).isDark;
        // The default is forced opaque: 0xFF000000 | 0xFFFFFF gives white at night, and the theme
        // colour otherwise gets alpha 0xFF whatever its own top byte was.
        activity.addColor(ItemBgColorConfig.KEY, activity.getString(R.string.quick_design_tile_color),
                0xFF000000 | (night ? 0xFFFFFF : ThemeDefaults.getColor()));
        activity.addNumber(ItemBgColorConfig.ALPHA_KEY, activity.getString(R.string.quick_design_tile_alpha), night ? 26 : 0xFF);
        activity.addNumber(ItemSizeConfig.KEY, activity.getString(R.string.quick_design_text_size), 10);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.quick_design_square), false);
    }
}
