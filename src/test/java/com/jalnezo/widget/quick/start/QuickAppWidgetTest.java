/*
 * Native-graphics tests for the quick-launch widget, which draws a chosen app's icon over a tinted
 * background and launches that app on a tap. The first test chooses the app on the design page
 * that placing opens. The place helper instead writes the package and colour straight into the
 * config under raw keys and asks AppWidgetCenter to redraw. centre samples the middle pixel of an
 * ImageView's bitmap, so the colour of each layer can be checked.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickAppWidgetTest {

    final WidgetHost host = new WidgetHost();

    /**
     * Places a fresh widget on each call, so one test can compare several widgets side by side.
     * Both puts must come before configChanged, or the redraw would read the old values.
     */
    int place(String packageName, int bgColor) throws Exception {
        int id = host.place(QuickAppWidgetProvider.class);
        AppWidgetCenter.INSTANCE.get(id).getConfig().put("launch_app_package_name", packageName);
        AppWidgetCenter.INSTANCE.get(id).getConfig().put("launch_app_bg_color", bgColor);
        AppWidgetCenter.INSTANCE.configChanged(String.valueOf(id));
        return id;
    }

    static int centre(View view, int id) {
        // Only works when the ImageView holds a BitmapDrawable; any other drawable makes the cast
        // throw. For a 48x48 bitmap it reads pixel (24, 24).
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void placingOpensItsDesignPageWhereTheChosenAppShowsInTwoLayersAndATapLaunchesIt() throws Exception {
        // Registers the app under its label; choose finds it on the page by that label.
        ListQuickStartWidgetTest.installApp("com.example.notes", "便签");
        int id = host.place(QuickAppWidgetProvider.class);
        SDKFunctionActivity screen = host.configured;
        // Placing itself opened the design page. That page has already returned RESULT_OK with the
        // new widget id, before anything is chosen or saved.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        WeatherWidgetTest.choose(screen, "便签");
        screen.saveButton.performClick();
        // Two layers are checked: the background centre takes one colour and the icon centre
        // another.
        assertEquals(0xFF43A047, centre(host.view(id), R.id.bg_img));
        assertEquals(0xFF8E24AA, centre(host.view(id), R.id.app_icon_img));

        host.tap(id, R.id.parent_layout);
        // The launch intent names the chosen package.
        assertEquals("com.example.notes", shadowOf(BaseApp.instance).getNextStartedActivity().getPackage());
    }

    @Test
    public void aPlainIconGetsItsDominantColourOrTheSetOneBehindIt() throws Exception {
        ListQuickStartWidgetTest.installApp("com.example.red", "红");
        Bitmap red = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A solid single-colour icon leaves exactly one dominant colour to find.
        red.eraseColor(0xFFF80000);
        shadowOf(BaseApp.instance.getPackageManager()).setApplicationIcon("com.example.red", new BitmapDrawable(BaseApp.instance.getResources(), red));
        // With the background set to white, the colour filter takes the icon's dominant colour.
        ImageView bg = host.view(place("com.example.red", Color.WHITE)).findViewById(R.id.bg_img);
        assertEquals(0xFFF80000, ((PorterDuffColorFilter) bg.getColorFilter()).getColor());

        // Any other set colour is used as it stands.
        bg = host.view(place("com.example.red", 0xFF1E88E5)).findViewById(R.id.bg_img);
        assertEquals(0xFF1E88E5, ((PorterDuffColorFilter) bg.getColorFilter()).getColor());

        // an app that is not installed shows no icon
        assertNull(((ImageView) host.view(place("com.example.gone", Color.WHITE)).findViewById(R.id.app_icon_img)).getDrawable());
    }
}
