/*
 * Shares one main-thread Handler for posting work from any thread, and keeps a lazily filled
 * registry with one instance per service class. shouldInitDatabase uses the process name to tell
 * the main process from the others.
 */
package com.xxxlin.core;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The base library's application: the main-thread handler and one instance of each service the
 * app asks for.
 */
public class BaseApplication extends Application {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread; ToastUtils
     * relies on this.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * The database is opened only in the app's own process; widget and service processes of the
     * same package share the files through it.
     */
    public static boolean shouldInitDatabase() {
        // Application.getProcessName exists only from API 28; below that the name stays null and
        // the process counts as the main one.
        String process = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getProcessName() : null;
        // A secondary process's name contains a colon, which gives false here.
        return process == null || !process.contains(":");
    }

    /** One instance per class, made with its no-argument constructor on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            services.put(type, service);
        }
        return (T) service;
    }
}
