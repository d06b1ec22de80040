/*
 * Static helpers used by the widgets: the application context, MD5 hex digests, text fetched over
 * HTTP with the sentence request built on it, a usage-access check, and bitmaps made from text,
 * from drawables or from a cover image. request reads the server address from the app preferences
 * and runs readText on a new thread. It parses the body as a JSON object and delivers the result
 * on the main thread. None of the helpers keeps state of its own.
 */
package com.jalnezo.comm.widget.global.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.gson.JsonParser;
import com.jalnezo.comm.widget.global.app.BaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.rxjava3.core.Single;
import unnamed.DrawableUtils;
import unnamed.MainSchedulers;
import unnamed.PrefStore;
import unnamed.SentenceRequestCallback;
import unnamed.SentenceRequestCompleteCallback;
import unnamed.WidgetStyle;
import unnamed.WorkerSchedulers;

/** The app's shared helpers: the app context, digests and bitmaps. */
public class UsageStatsUtils {

    /** App setting: the sentence server's address. */
    public static final String SENTENCE_URL = "sentence_url";
    /**
     * Used when the SENTENCE_URL preference is unset.
     */
    public static final String DEFAULT_SENTENCE_URL = "https://v1.hitokoto.cn/";

    public static Context getContext() {
        // Returns whatever BaseApp.instance holds at call time.
        return BaseApp.instance;
    }

    /** MD5 of the bytes, as lower-case hex. */
    public static String digestHex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            // MD5 yields 16 bytes and each becomes two hex digits, so the result is always 32
            // characters. %02x keeps leading zeros and treats a byte as unsigned, e.g. 0x0a gives
            // "0a" and -1 gives "ff".
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this only turns a checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static String digest(byte[] data) {
        return digestHex(data);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return DrawableUtils.toBitmap(drawable);
    }

    /**
     * Fetches one sentence ({"hitokoto", "from"}) from the sentence server off the main thread;
     * on the main thread callback gets it, then complete gets the sentence or the error.
     */
    public static void request(WidgetStyle style, SentenceRequestCallback callback, SentenceRequestCompleteCallback complete) {
        // The preference is read on every call, so a changed address applies to the next request.
        String url = PrefStore.app().getString(SENTENCE_URL, DEFAULT_SENTENCE_URL);
        // A body that is not a JSON object, such as an array, fails in getAsJsonObject and reaches
        // complete as an error; callback is then not called.
        Single.fromCallable(() -> JsonParser.parseString(readText(url)).getAsJsonObject())
                .subscribeOn(WorkerSchedulers.NEW_THREAD)
                .observeOn(MainSchedulers.mainThread())
                .doOnSuccess(callback)
                .subscribe(complete);
    }

    /** The body of a GET, as UTF-8; an HTTP error status throws. */
    public static String readText(String url) throws IOException {
        return readText(url, null);
    }

    /** The same, sending the signed-in user's token when there is one. */
    public static String readText(String url, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            // The header is sent only when a token is given, so the one-argument form sends none.
            connection.setRequestProperty("token", token);
        }
        // Connecting and reading each give up after 10 seconds with a SocketTimeoutException,
        // which is an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Integer division keeps only the status class: 204 / 100 = 2 passes, while 304 / 100
            // = 3 and 404 / 100 = 4 throw.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body is collected as bytes before decoding, so a multi-byte UTF-8
                // character is never split.
                return new String(ByteBufferUtil.toBytes(ByteBufferUtil.fromStream(in)), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on every throw, the status check included.
            connection.disconnect();
        }
    }

    /** Whether the app has usage access, which the traffic figures need. */
    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT defers the decision to the permission itself, so the permission check
        // decides. Any other mode except MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED, gives
        // false.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** The text drawn in one line at size sp in that colour, with the font of the asset of that name. */
    public static Bitmap createTextBitmap(Context context, String text, int size, int color, String font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // sp follows both density and the user's font scale, e.g. size 14 at a scale of 2.0 gives
        // 28 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
        paint.setColor(color);
        // font is a path inside the app's assets, and it is loaded again on every call.
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured text and height spans ascent to descent, each rounded up, e.g.
        // ascent -26.4 and descent 6.9 give 34 px. max(1, ...) stops empty text from asking for a
        // zero size, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
                Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent)), Bitmap.Config.ARGB_8888);
        // ascent is negative, so a baseline at -ascent puts the top of the tallest glyphs at y =
        // 0.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }

    /** The cover cut to a circle from its middle, for the round album of the 2x1 music widget; null gives null. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The shorter side sets the circle, e.g. a 300x200 cover gives a 200x200 circle.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // BitmapPoolAdapter keeps nothing for reuse, so each call allocates a new bitmap for the
        // result.
        return TransformationUtils.circleCrop(new BitmapPoolAdapter(), bitmap, size, size);
    }
}
