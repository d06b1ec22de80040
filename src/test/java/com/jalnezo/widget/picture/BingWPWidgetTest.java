/*
 * Robolectric tests for BingWPWidgetProvider against a local BingServer. The server's URL is
 * stored under BingApi.BING_URL before each test, so the widget fetches from it. One test checks
 * the day's picture and the single text shown with it. The other points the URL first at a missing
 * path, then at a stopped server, and checks the failure toasts. It then points back at the live
 * server to check the success toast, and that a periodic update does not fetch the same day again.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.stubs.BingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import unnamed.BaseWidget;
import unnamed.BingApi;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class BingWPWidgetTest {

    final WidgetHost host = new WidgetHost();
    /**
     * A fresh server for each test, started in startServer and stopped in stopServer.
     */
    final BingServer server = new BingServer();
    String url;

    @Before
    public void startServer() throws Exception {
        // the framework's clock starts in 1970 here; the app stamps its fetches with the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        url = server.start();
        PrefStore.app().putString(BingApi.BING_URL, url);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheStandInsImageOfTheDayWithItsCopyright() throws Exception {
        // Element 2 of the day's entry is the text the widget must show, and it must be the only
        // text in the view.
        String[] today = BingServer.pictureOf(LocalDate.now());
        int id = host.place(BingWPWidgetProvider.class);
        // settle waits until the asynchronous fetch has rendered that text.
        WidgetHost.settle(() -> WidgetHost.texts(host.view(id)).contains(today[2]));
        assertEquals(List.of(today[2]), WidgetHost.texts(host.view(id)));

        ImageView image = host.view(id).findViewById(R.id.bg_img);
        // For the ratio check below, a 1920x1080 picture gives 9*1920 - 16*1080 = 0. The tolerance
        // of 16 allows for rounding when the picture is scaled.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // the stand-in's 16:9 picture, whose https://cn.bing.com/ URL only GMGlideModule's loader sends there
        assertTrue(Math.abs(9 * bitmap.getWidth() - 16 * bitmap.getHeight()) <= 16);
    }

    String tapAndToast(int id) throws InterruptedException {
        // Reset first so settle waits for this tap's toast rather than an earlier one.
        ShadowToast.reset();
        host.tap(id, R.id.parent_layout);
        WidgetHost.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTapFetchesAStaleDayWithToastsAndADayIsFetchedOnce() throws Exception {
        // A path the server does not serve makes the fetch fail with the generic failure toast.
        PrefStore.app().putString(BingApi.BING_URL, url + "missing?");
        int id = host.place(BingWPWidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        assertEquals("数据更新失败", tapAndToast(id));

        BingServer down = new BingServer();
        // The server is started and then stopped, leaving a URL nothing answers. The toast is then
        // an error message that does not start with 数据更新, and no data is saved.
        PrefStore.app().putString(BingApi.BING_URL, down.start());
        down.stop();
        String error = tapAndToast(id);
        assertTrue(error != null && !error.startsWith("数据更新"));
        assertNull(widget.preferences.getString("data", null));

        PrefStore.app().putString(BingApi.BING_URL, url);
        assertEquals("数据更新成功", tapAndToast(id));
        // The successful fetch records its time under data_request_time.
        long fetched = widget.preferences.getLong("data_request_time", 0);
        assertTrue(fetched > 0);
        // The periodic update must report success while data_request_time stays the same, so the
        // day already fetched is not requested again.
        assertTrue(host.periodicUpdate(id, 30));
        assertEquals(fetched, widget.preferences.getLong("data_request_time", 0));
    }
}
