/*
 * Turns a resource id into text and shows it as a toast, reposting the call to the main handler
 * when it comes from another thread.
 */
package com.xxxlin.core.utils;

import android.os.Looper;
import android.widget.Toast;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.BaseApplication;

/** Toasts from any thread; they are shown on the main thread with the app context. */
public class ToastUtils {

    public static void show(int resId) {
        show(UsageStatsUtils.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(UsageStatsUtils.getContext(), text, duration).show();
        } else {
            // Reposts the same call; on the main thread the looper check passes and the toast is
            // shown.
            BaseApplication.handler.post(() -> show(text, duration));
        }
    }
}
