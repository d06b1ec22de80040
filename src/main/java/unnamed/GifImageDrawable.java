/*
 * Plays a GIF with a self-rescheduling main-thread Handler: each nextFrame renders into the shared
 * buffer and posts the next call after the delay it got back. The first frame is drawn in the
 * constructor, so playback starts at creation and stops only when running is cleared.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.jalnezo.comm.widget.sdk.SDKWidgetService;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.GifInfoHandle;

/**
 * A playing GIF: {@link #buffer} holds its current frame. While it runs, the next frame is drawn
 * into the buffer after each frame's delay, on the main thread; while the screen is off
 * ({@link SDKWidgetService#suspended}) the frame stays.
 */
public class GifImageDrawable {

    /** The message that draws the next frame. */
    public static final int MSG_NEXT_FRAME = -1;

    public final GifInfoHandle nativeInfoHandle;
    public final Bitmap buffer;
    public boolean running = true;
    /**
     * Any message on this handler advances a frame, whatever its what.
     */
    public final Handler invalidationHandler = new Handler(Looper.getMainLooper(), message -> {
        nextFrame();
        return true;
    });
    private long frameDelay;

    /** The previous drawable and the executor are not used: frames are drawn on the main thread. */
    public GifImageDrawable(GifInfoHandle handle, GifImageDrawable previous, ScheduledThreadPoolExecutor executor,
                            boolean renderingTriggeredOnDraw) {
        nativeInfoHandle = handle;
        buffer = Bitmap.createBitmap(handle.getWidth(), handle.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts the loop; frameDelay is still 0 here, so this first call always renders.
        nextFrame();
    }

    /** The GIF of a raw or drawable resource. */
    public GifImageDrawable(Resources resources, int resId) throws IOException {
        this(new GifInfoHandle(resources.openRawResource(resId)), null, null, true);
    }

    /** The ms of one loop. */
    public int getDuration() {
        return nativeInfoHandle.getDuration();
    }

    public int getFrameCount() {
        return nativeInfoHandle.getNumberOfFrames();
    }

    private void nextFrame() {
        // Once running is cleared, the pending message still arrives but posts nothing further,
        // ending the loop.
        if (!running) {
            return;
        }
        // While suspended, no frame is rendered but the same delay is reposted, so playback
        // resumes by itself when the screen comes back.
        if (frameDelay == 0 || !SDKWidgetService.suspended) {
            // The floor of 1 ms keeps frameDelay above 0, so later suspended calls skip rendering
            // and never repost with zero delay.
            frameDelay = Math.max(1, nativeInfoHandle.renderFrame(buffer));
        }
        invalidationHandler.sendEmptyMessageDelayed(MSG_NEXT_FRAME, frameDelay);
    }
}
