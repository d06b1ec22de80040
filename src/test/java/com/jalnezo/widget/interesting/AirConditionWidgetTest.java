/*
 * Places the air-conditioner widget in a WidgetHost, taps its regions and reads power state only
 * from which image views hold a picture. The steps depend on each other: the first tap on the unit
 * turns it off, and the tap on the status image turns it back on. The launch check then relies on
 * the unit being on again.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StyleKeys;

@RunWith(RobolectricTestRunner.class)
public class AirConditionWidgetTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with its own host and
     * no widgets placed.
     */
    final WidgetHost host = new WidgetHost();

    /** Whether the image view shows a picture (an image set to null leaves an empty one). */
    boolean shows(int id, int viewId) {
        Drawable drawable = ((ImageView) host.view(id).findViewById(viewId)).getDrawable();
        // A drawable with zero intrinsic width also counts as empty, so a blank drawable does not
        // pass as a picture.
        return drawable != null && drawable.getIntrinsicWidth() > 0;
    }

    @Test
    public void aTapOnTheUnitTogglesPowerAndOneBesideItLaunches() throws Exception {
        int id = host.place(AirConditionWidgetProvider.class);
        assertTrue(shows(id, R.id.temp_head_img));

        host.tap(id, R.id.temp_layout);
        assertFalse(shows(id, R.id.temp_head_img));
        assertFalse(shows(id, R.id.air_condition_wind_img));
        assertTrue(shows(id, R.id.status_img));

        host.tap(id, R.id.status_img);
        assertTrue(shows(id, R.id.temp_head_img));

        // The launch target is written straight into the widget's config, so the next tap on the
        // parent layout reads it without a redraw. The last assertion shows that launching leaves
        // power on.
        AppWidgetCenter.INSTANCE.get(id).getConfig().put(StyleKeys.LAUNCH, "https://example.org/");
        host.tap(id, R.id.parent_layout);
        Intent launched = shadowOf(BaseApp.instance).getNextStartedActivity();
        assertEquals("https://example.org/", launched.getDataString());
        assertTrue(shows(id, R.id.temp_head_img));
    }
}
