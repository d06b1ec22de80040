/*
 * Builds the picture widget's settings page from typed inputs. Each input is bound to a config key
 * that the readers, such as PictureModeSetting and ScaleTypeSetting, use. The colour defaults come
 * from the widget's current render parameters.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** The picture widget's design page: the picture (or folder) and how it is shown. */
public class PictureWidgetConfig extends SDKFunctionActivity.Function {

    @Override
    public void onCreate(SDKFunctionActivity activity, Bundle savedInstanceState) {
        // The choice values are the PictureModeSetting constants, so the stored value is exactly
        // what PictureModeSetting.get returns. The names array must list the modes in the same
        // order.
        activity.addChoice(PictureModeSetting.KEY, activity.getString(R.string.picture_mode),
                activity.getResources().getStringArray(R.array.picture_mode_names),
                new Object[] {PictureModeSetting.SINGLE, PictureModeSetting.FOLDER}, PictureModeSetting.SINGLE);
        activity.addText("picture", activity.getString(R.string.picture_path), null);
        // The scale type is stored as an ImageView.ScaleType ordinal. CENTER_CROP is both one of
        // the two options and the default.
        int crop = ImageView.ScaleType.CENTER_CROP.ordinal();
        activity.addChoice(ScaleTypeSetting.KEY, activity.getString(R.string.picture_scale_type),
                activity.getResources().getStringArray(R.array.picture_scale_names),
                new Object[] {crop, ImageView.ScaleType.FIT_CENTER.ordinal()}, crop);
        activity.addSwitch(StyleKeys.SQUARE, activity.getString(R.string.picture_square), false);
        activity.addNumber(StyleKeys.RADIUS, activity.getString(R.string.picture_corner_radius), WidgetDefaults.CORNER_RADIUS);
        activity.addNumber(BorderSetting.KEY, activity.getString(R.string.picture_border), 1);
        activity.addColor(ImageBgColorSetting.KEY, activity.getString(R.string.picture_image_bg), 4095);
        // Render parameters of the widget being edited supply its current resolved background
        // (always fully opaque) and text colours. These become the defaults, so the page opens on
        // what the widget shows now.
        RenderParams params = new RenderParams(AppWidgetCenter.INSTANCE.get(activity.appWidgetId));
        activity.addColor(StyleKeys.BG_COLOR, activity.getString(R.string.picture_bg_color), params.bgColor);
        activity.addColor(StyleKeys.TEXT_COLOR, activity.getString(R.string.picture_text_color), params.textColor);
        activity.addText(StyleKeys.LAUNCH, activity.getString(R.string.picture_launch), null);
    }
}
