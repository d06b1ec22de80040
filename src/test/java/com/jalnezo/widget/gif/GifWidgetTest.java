/*
 * Checks the GIF widget's animation: frames advance on a timer while the screen is on, stop on
 * screen-off and resume on screen-on. Deleting the widget stops the drawable and removes its
 * screen listener. A second test picks a GIF through the design screen and checks that a repeated
 * save or a periodic update keeps the loaded drawable. It also checks that a file that is not a
 * GIF brings the bundled GIF back.
 */
package com.jalnezo.widget.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import unnamed.GifImageDrawable;
import unnamed.GifWidgetDesign;

@RunWith(RobolectricTestRunner.class)
public class GifWidgetTest {

    static final int FRAME = 200; // ms, each frame of the bundled GIF

    final WidgetHost host = new WidgetHost();

    Bitmap shown(int id) {
        ImageView image = host.view(id).findViewById(R.id.bg_img);
        // The bitmap the hosted view shows now; the test compares these objects by identity to see
        // whether a new frame was pushed.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    static Bitmap frame(GifWidget widget) {
        // Copies the drawable's buffer, so frames drawn into it later do not change the saved one.
        return widget.gifDrawable.buffer.copy(Bitmap.Config.ARGB_8888, false);
    }

    static void screen(String action) {
        // Sent as an ordinary app broadcast; idleFor(0) delivers it before the next step.
        BaseApp.instance.sendBroadcast(new Intent(action));
        WidgetHost.idleFor(0);
    }

    @Test
    public void framesAdvanceWhileTheScreenIsOnAndStopWhileItIsOff() throws Exception {
        int id = host.place(GifWidgetProvider.class);
        GifWidget widget = (GifWidget) AppWidgetCenter.INSTANCE.get(id);
        assertEquals(FRAME, widget.frameDelay);
        // After one frame delay the first frame change is due.
        WidgetHost.idleFor(FRAME);
        Bitmap shown = shown(id);
        Bitmap frame = frame(widget);
        WidgetHost.idleFor(FRAME);
        assertNotSame(shown, shown(id));
        assertFalse(frame.sameAs(frame(widget)));

        screen(Intent.ACTION_SCREEN_OFF);
        shown = shown(id);
        frame = frame(widget);
        WidgetHost.idleFor(3 * FRAME);
        // With the screen off nothing new is pushed: the same bitmap is still shown after three
        // frame delays, and an explicit updateWidget shows the same frame.
        assertSame(shown, shown(id));
        widget.updateWidget();
        assertTrue(frame.sameAs(frame(widget)));

        screen(Intent.ACTION_SCREEN_ON);
        shown = shown(id);
        WidgetHost.idleFor(FRAME);
        assertNotSame(shown, shown(id));
        assertFalse(frame.sameAs(frame(widget)));

        GifImageDrawable gif = widget.gifDrawable;
        // Deleting through AppWidgetCenter must stop the drawable and unregister the listener;
        // otherwise frames would go on being drawn for a widget that no longer exists.
        AppWidgetCenter.INSTANCE.delete(id);
        assertFalse(gif.running);
        assertFalse(SDKWidgetService.stateListeners.contains(widget.screenStateListener));
    }

    @Test
    public void aGifPickedInTheDesignScreenIsLoadedOnce() throws Exception {
        int id = host.place(GifWidgetProvider.class);
        GifWidget widget = (GifWidget) AppWidgetCenter.INSTANCE.get(id);
        GifImageDrawable bundled = widget.gifDrawable;
        File file = new File(BaseApp.instance.getFilesDir(), "picked.gif");
        // Copies the bundled preview GIF into app files, so it can be picked by path as a user's
        // file would be.
        try (InputStream in = BaseApp.instance.getResources().openRawResource(R.drawable.appwidget_gif_preview)) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        Intent intent = SDKFunctionActivity.intent(widget, BaseApp.instance, GifWidgetDesign.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        ((EditText) screen.form.getChildAt(1)).setText(file.getPath());
        // Saving with the path set loads a new drawable and stops the bundled one.
        screen.saveButton.performClick();
        GifImageDrawable picked = widget.gifDrawable;
        assertNotSame(bundled, picked);
        assertFalse(bundled.running);

        // A second save with the same path, and a periodic update after 30 minutes, both leave the
        // drawable picked earlier in place.
        screen.saveButton.performClick();
        assertTrue(host.periodicUpdate(id, 30));
        assertSame(picked, widget.gifDrawable);

        // a file that is no GIF: the bundled one plays again
        File text = new File(BaseApp.instance.getFilesDir(), "notes.gif");
        Files.write(text.toPath(), "no GIF".getBytes());
        ((EditText) screen.form.getChildAt(1)).setText(text.getPath());
        screen.saveButton.performClick();
        // The buffer of the earlier pick is recycled, and the bundled GIF plays again with its own
        // frame delay.
        assertTrue(picked.buffer.isRecycled());
        assertFalse(widget.gifDrawable.buffer.isRecycled());
        assertEquals(FRAME, widget.frameDelay);
    }
}
