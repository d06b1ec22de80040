/*
 * Robolectric tests for PictureWidgetProvider. photo writes single-colour PNGs of a chosen shape;
 * the widget's config or design screen points at them; shown reads back the bitmap the widget
 * rendered. Each file's shape proves which one is on screen: 300x100 is wide and 100x300 is tall.
 * The tests cover the placeholder, saving a picture and a launch link through PictureWidgetConfig,
 * falling back to a file in the widget's own directory, and the square and fit-center scale modes.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.BaseWidget;
import unnamed.DisplayUtils;
import unnamed.PictureWidgetConfig;
import unnamed.ScaleTypeSetting;
import unnamed.StyleKeys;

@RunWith(RobolectricTestRunner.class)
public class PictureWidgetTest {

    final WidgetHost host = new WidgetHost();

    /**
     * Writes a w-by-h single-colour bitmap as a PNG at quality 100 and returns the same file.
     */
    static File photo(File file, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF7043);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    Bitmap shown(int id, int imageId) {
        ImageView image = host.view(id).findViewById(imageId);
        // Null unless the view exists, is visible and holds a BitmapDrawable, so a hidden image
        // counts as not shown.
        return image != null && image.getVisibility() == View.VISIBLE && image.getDrawable() instanceof BitmapDrawable d
                ? d.getBitmap() : null;
    }

    @Test
    public void showsThePictureSetInItsDesignScreenAndATapLaunches() throws Exception {
        int id = host.place(PictureWidgetProvider.class);
        // Before any picture is set, the placeholder's label is the only text.
        assertEquals(List.of("选择图片"), WidgetHost.texts(host.view(id)));
        host.tap(id, R.id.choose_pic);
        assertEquals(SDKFunctionActivity.class.getName(),
                shadowOf(BaseApp.instance).getNextStartedActivity().getComponent().getClassName());

        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        Intent intent = SDKFunctionActivity.intent(widget, BaseApp.instance, PictureWidgetConfig.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // it shows the placeholder's colours
        assertEquals(List.of("#303030", "#FFFFFF"), WeatherWidgetTest.shown(screen, R.string.picture_bg_color, R.string.picture_text_color));
        // The wide 300x100 file lets the later shape check tell that it was used. Form child 3 and
        // the form's last child receive the path and the launch link.
        File file = photo(new File(BaseApp.instance.getFilesDir(), "photo.png"), 300, 100);
        ((EditText) screen.form.getChildAt(3)).setText(file.getPath());
        ((EditText) screen.form.getChildAt(screen.form.getChildCount() - 1)).setText("https://example.com/");
        screen.saveButton.performClick();

        Bitmap shown = shown(id, R.id.bg_img);
        // More than twice as wide as tall, matching the 3:1 file.
        assertTrue(shown.getWidth() > 2 * shown.getHeight());
        // only fitted, from Android 12: the picture's layer clips it to the corner radius
        host.draw(id);
        View layer = host.view(id).findViewById(R.id.bg_frame);
        // The outline must carry an 8 dp corner radius, converted to pixels, within half a pixel.
        Outline outline = new Outline();
        layer.getOutlineProvider().getOutline(layer, outline);
        assertTrue(layer.getClipToOutline());
        assertEquals(DisplayUtils.dp2px(BaseApp.instance, 8), outline.getRadius(), 0.5);
        // A tap on click_layout opens the saved launch link.
        host.tap(id, R.id.click_layout);
        assertEquals("https://example.com/", shadowOf(BaseApp.instance).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMissingFileFallsBackToTheWidgetsOwnPicture() throws Exception {
        int id = host.place(PictureWidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // A path to no file, so the widget keeps its placeholder.
        widget.getConfig().put("picture", "/nowhere.png");
        widget.updateWidget();
        assertTrue(WidgetHost.texts(host.view(id)).contains("选择图片"));

        // A file named picture in the widget's own directory is shown even though the config still
        // points at the missing path. Its tall 100x300 shape proves this file was used.
        photo(new File(widget.getWidgetDir(), "picture"), 100, 300);
        widget.updateWidget();
        Bitmap shown = shown(id, R.id.bg_img);
        assertTrue(shown.getHeight() > 2 * shown.getWidth());
    }

    @Test
    public void squareCropsToASquareAndFitCenterUsesTheFittedView() throws Exception {
        int id = host.place(PictureWidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        widget.getConfig().put("picture", photo(new File(widget.getWidgetDir(), "wide.png"), 300, 100).getPath());
        // SQUARE crops the picture to equal sides and makes the square view visible.
        widget.getConfig().put(StyleKeys.SQUARE, true);
        widget.updateWidget();
        Bitmap square = shown(id, R.id.bg_img);
        assertEquals(square.getWidth(), square.getHeight());
        assertEquals(View.VISIBLE, host.view(id).findViewById(R.id.square).getVisibility());

        widget.getConfig().put(StyleKeys.SQUARE, false);
        // The scale type is stored as the enum's ordinal.
        widget.getConfig().put(ScaleTypeSetting.KEY, ImageView.ScaleType.FIT_CENTER.ordinal());
        widget.updateWidget();
        Bitmap fitted = shown(id, R.id.bg_fit_img);
        assertTrue(fitted.getWidth() > 2 * fitted.getHeight());
        // With fit-center the fitted view shows the picture and bg_img is no longer shown.
        assertNull(shown(id, R.id.bg_img));
    }
}
