/*
 * The constructor reads the whole stream into one buffer and rejects a header without frames. Each
 * renderFrame call then advances Glide's decoder one frame and copies that frame's pixels into the
 * caller's bitmap, so calls must hold to the GIF's size.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for android-gif-drawable's GifInfoHandle, whose decoder is Android native code: the GIF
 * is decoded by Glide's pure-Java StandardGifDecoder, one frame after another, looping.
 */
public class GifInfoHandle {

    private final StandardGifDecoder decoder;

    public GifInfoHandle(String filePath) throws IOException {
        this(new FileInputStream(filePath));
    }

    /** Reads the whole GIF from the stream and closes it. */
    public GifInfoHandle(InputStream stream) throws IOException {
        ByteBuffer data;
        try (InputStream in = stream) {
            data = ByteBufferUtil.fromStream(in);
        }
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() == 0) {
            throw new IOException("not a GIF");
        }
        decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()), header, data);
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    /** The ms of one loop: the sum of the frames' delays. */
    public int getDuration() {
        int duration = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            duration += decoder.getDelay(i);
        }
        return duration;
    }

    /** Draws the next frame into buffer (of the GIF's size); gives its delay in ms. */
    public synchronized long renderFrame(Bitmap buffer) {
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        if (frame != null) {
            int[] pixels = new int[buffer.getWidth() * buffer.getHeight()];
            frame.getPixels(pixels, 0, buffer.getWidth(), 0, 0, buffer.getWidth(), buffer.getHeight());
            buffer.setPixels(pixels, 0, buffer.getWidth(), 0, 0, buffer.getWidth(), buffer.getHeight());
        }
        return decoder.getNextDelay();
    }

    public synchronized void recycle() {
        decoder.clear();
    }
}
