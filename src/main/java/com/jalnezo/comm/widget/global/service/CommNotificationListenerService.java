/*
 * Mirrors posted notifications and active media sessions into static caches and turns changes into
 * throttled widget refreshes through AppWidgetCenter. cacheNotification keeps the latest item for
 * each package in notificationItems and files matching items into each NotificationGroup, keyed by
 * notification key. Two PublishSubjects, one for session changes and one for notification changes,
 * are each throttled to one emission per second. Session signals refresh each entry of
 * pendingPackages, and notification signals refresh each key of notificationGroups. onCreate sets
 * up the subscriptions and the static sessionManager and componentName. onListenerConnected seeds
 * the caches and registers media callbacks, and onListenerDisconnected clears the group contents
 * and unregisters them.
 */
package com.jalnezo.comm.widget.global.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.Consumer;
import unnamed.DebugLog;
import io.reactivex.rxjava3.disposables.Disposable;

public class CommNotificationListenerService extends NotificationListenerService {

    /**
     * Group name to NotificationGroup; each key is also passed to AppWidgetCenter.refresh when
     * notifications change.
     */
    public static final Map<String, NotificationGroup> notificationGroups = new HashMap<>();

    public static class NotificationGroup {

        /**
         * Packages this group accepts; an empty set accepts notifications from every package.
         */
        public Set<String> packageNames = new HashSet<>();

        /**
         * Keyed by StatusBarNotification key, so one package can hold several entries in a group.
         */
        public Map<String, NotificationItem> notifications = new ConcurrentHashMap<>();
    }


    /**
     * Keyed by package name, so a new notification from a package replaces the earlier entry.
     */
    public static final Map<String, NotificationItem> notificationItems = new ConcurrentHashMap<>();

    public static Set<String> pendingPackages = new HashSet<>();
    /**
     * sessionListeners and listeners are aliases for the same set object as pendingPackages; a
     * change through any of the three names shows through all of them.
     */
    public static final Set<String> sessionListeners = pendingPackages;
    public static final Set<String> listeners = pendingPackages;


    public static class NotificationItem implements Parcelable {
        public String key;
        public String packageName;
        public String title;
        public String text;
        public String subText;
        public Icon smallIcon;
        public Icon largeIcon;
        public long postTime;
        public String ticker;
        public PendingIntent contentIntent;

        /**
         * subText, ticker and contentIntent are not set here and stay null until assigned.
         */
        public NotificationItem(String key, String packageName, String title, String text, Icon smallIcon, Icon largeIcon, long postTime) {
            this.key = key;
            this.packageName = packageName;
            this.title = title;
            this.text = text;
            this.smallIcon = smallIcon;
            this.largeIcon = largeIcon;
            this.postTime = postTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor field for
            // field; reordering either side scrambles the fields.
            dest.writeString(this.key);
            dest.writeString(this.packageName);
            dest.writeString(this.title);
            dest.writeString(this.text);
            dest.writeString(this.subText);
            dest.writeParcelable(this.smallIcon, flags);
            dest.writeParcelable(this.largeIcon, flags);
            dest.writeLong(this.postTime);
            dest.writeString(this.ticker);
            dest.writeParcelable(this.contentIntent, flags);
        }

        public NotificationItem(Parcel in) {
            this.key = in.readString();
            this.packageName = in.readString();
            this.title = in.readString();
            this.text = in.readString();
            this.subText = in.readString();
            this.smallIcon = in.readParcelable(Bitmap.class.getClassLoader());
            this.largeIcon = in.readParcelable(Bitmap.class.getClassLoader());
            this.postTime = in.readLong();
            this.ticker = in.readString();
            this.contentIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        }

        public static final Parcelable.Creator<NotificationItem> CREATOR = new Parcelable.Creator<NotificationItem>() {
            @Override
            public NotificationItem createFromParcel(Parcel source) {
                return new NotificationItem(source);
            }

            @Override
            public NotificationItem[] newArray(int size) {
                return new NotificationItem[size];
            }
        };
    }

    public static MediaSessionManager sessionManager;

    public static ComponentName componentName;

    /**
     * Called by MediaSessionManager with the current active controllers, which are then registered
     * for playback callbacks; a session signal is sent even when the list is null.
     */
    public final MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
        @Override
        public void onActiveSessionsChanged(List<MediaController> controllers) {
            if (controllers != null) {
                registerMediaCallbacks(controllers);
            }
            notifySessionChanged();
        }
    };

    /** The controllers mediaCallback is registered on, until the listener disconnects. */
    public final List<MediaController> mediaControllers = new ArrayList<>();

    /**
     * Of these overrides, only onPlaybackStateChanged does anything beyond calling super.
     */
    public final MediaController.Callback mediaCallback = new MediaController.Callback() {
        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            super.onAudioInfoChanged(info);
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            super.onExtrasChanged(extras);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            super.onMetadataChanged(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            super.onPlaybackStateChanged(state);
            if (state != null) {
                // Only playing, paused and stopped states send a signal; buffering and other
                // transitional states are ignored.
                if (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_PAUSED || state.getState() == PlaybackState.STATE_STOPPED) {
                    notifySessionChanged();
                }
            }
        }

        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            super.onQueueChanged(queue);
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            super.onQueueTitleChanged(title);
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
        }

        @Override
        public void onSessionEvent(@NonNull String event, Bundle extras) {
            super.onSessionEvent(event, extras);
        }
    };


    public static MediaController findActiveController(String packageName) {
        // Returns null until onCreate has set sessionManager.
        if (sessionManager == null) {
            return null;
        }
        List<MediaController> controllers = sessionManager.getActiveSessions(componentName);
        // An empty or null packageName returns the first active controller; a named package
        // returns the first controller with an exact package match. No active sessions gives null.
        if (TextUtils.isEmpty(packageName)) {
            for (MediaController controller : controllers) {
                return controller;
            }
        } else {
            for (MediaController controller : controllers) {
                if (controller.getPackageName().equals(packageName)) {
                    return controller;
                }
            }
        }

        return null;
    }


    /**
     * Sends a key press as a DOWN event and then an UP event. The &= always dispatches the UP
     * event, and the result is true only if both dispatches succeeded.
     */
    public static boolean sendMediaKey(MediaController controller, int keyCode) {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);

        boolean success = controller.dispatchMediaButtonEvent(downEvent);
        success &= controller.dispatchMediaButtonEvent(upEvent);

        return success;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Delegating to super keeps the platform's listener binder, through which notification
        // callbacks arrive.
        return super.onBind(intent);
    }

    public Disposable refreshDisposable;
    public Disposable groupDisposable;

    public final PublishSubject<String> sessionSignal = PublishSubject.create();

    public final PublishSubject<String> packageSignal = PublishSubject.create();


    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.log("");
        // throttleLast emits only the latest signal in each one-second window, so three
        // notifySessionChanged calls within one second cause a single refresh pass. The string
        // payload is ignored.
        refreshDisposable = sessionSignal.throttleLast(1, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                for (String pkg : pendingPackages) {
                    AppWidgetCenter.INSTANCE.refresh(pkg);
                }
            }
        }, Functions.ON_ERROR_MISSING,Functions.EMPTY_ACTION);

        // Same throttling for notification changes; each pass refreshes every group key.
        groupDisposable = packageSignal.throttleLast(1, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                for (String key:notificationGroups.keySet()) {
                    AppWidgetCenter.INSTANCE.refresh(key);
                }
            }
        }, Functions.ON_ERROR_MISSING,Functions.EMPTY_ACTION);

        sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);

        // Names this service as the notification listener that getActiveSessions and the session
        // listener are checked against.
        componentName = new ComponentName(this, getClass().getName());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("");

        // Disposing stops both throttled subscriptions, so signals sent after this trigger no
        // refresh.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }

        if (groupDisposable != null) {
            groupDisposable.dispose();
        }

    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        // Each setup step has its own try block, so failing to read notifications does not stop
        // the session listener or the callbacks from being registered.
        try {
            StatusBarNotification[] notifications = getActiveNotifications();
            for (StatusBarNotification n : notifications) {
                cacheNotification(n);
            }
            notifyPackageChanged();
        } catch (Exception e) {

        }

        try {
            if (sessionManager != null) {
                sessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, componentName);
            }
        } catch (Exception ignored) {

        }
        try {
            if (sessionManager != null) {
                List<MediaController> controllers = sessionManager.getActiveSessions(componentName);
                registerMediaCallbacks(controllers);
            }
        } catch (Exception ignored) {

        }

        notifySessionChanged();
    }

    @Override
    public void onListenerDisconnected() {
        DebugLog.log("");

        super.onListenerDisconnected();

        // Only the per-group maps are emptied; notificationItems keeps its last entry for each
        // package.
        for (String key : notificationGroups.keySet()) {
            NotificationGroup group = notificationGroups.get(key);
            if (group != null) {
                group.notifications.clear();
            }
        }

        notifyPackageChanged();

        try {
            if (sessionManager != null) {
                sessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
            }
        } catch (Exception ignored) {

        }
        // Unregisters from every controller recorded by registerMediaCallbacks, then empties the
        // list so a later connect starts fresh.
        for (MediaController controller : mediaControllers) {
            controller.unregisterCallback(mediaCallback);
        }
        mediaControllers.clear();

        notifySessionChanged();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

        // Caching happens before the signal, so the throttled refresh sees the new item.
        cacheNotification(sbn);
        notifyPackageChanged();

        if (sessionManager == null) {
            return;
        }
        List<MediaController> controllers = sessionManager.getActiveSessions(componentName);
        // A session signal is sent only if the posting package owns an active media session or is
        // the one fixed package name checked below.
        for (MediaController controller : controllers) {
            if (controller.getPackageName().equals(sbn.getPackageName())) {
                notifySessionChanged();
                break;
            }
        }
        if (sbn.getPackageName().equals("com.huawei.mediacontroller")) {
            notifySessionChanged();
        }
    }

    public final String getExtraString(Bundle extra, String name) {
        // Returns "" for a missing or null extra; any other value is turned into a String with
        // toString.
        Object ret = extra.get(name);

        if (ret != null) {
            return ret.toString();
        }

        return "";
    }

    public final void cacheNotification(StatusBarNotification sbn) {
        Bundle extra = sbn.getNotification().extras;
        String packageName = sbn.getPackageName();

        NotificationItem item = new NotificationItem(
                sbn.getKey(),
                packageName,
                getExtraString(extra, "android.title"),
                getExtraString(extra, "android.text"),
                sbn.getNotification().getSmallIcon(),
                sbn.getNotification().getLargeIcon(),
                sbn.getPostTime()
        );

        // The same item object is stored here and in each matching group, so a contentIntent set
        // on a match is also visible through this map.
        notificationItems.put(packageName, item);

        for (NotificationGroup group : notificationGroups.values()) {
            Set<String> packageNames = group.packageNames;
            String title = getExtraString(extra, "android.title");
            String text = getExtraString(extra, "android.text");
            boolean match;
            // An item joins a group only if its title or text is non-empty, its title contains
            // none of the listed marker substrings, and the group's package set is empty or
            // contains the package. Example: title "Hi" from package "b" goes into a group with no
            // packages but not into a group holding only "a".
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(text)) {
                if (!TextUtils.isEmpty(title) && (title.contains("GroupSummary") | title.contains("正在运行") | title.contains("View") | title.contains("Edge lighting"))) {
                    match = false;
                } else {
                    match = packageNames.size() == 0 || packageNames.contains(packageName);
                }
            } else {
                match = false;
            }
            if (match) {
                item.contentIntent = sbn.getNotification().contentIntent;
                group.notifications.put(item.key, item);
            }
        }
    }


    public final void notifySessionChanged() {
        // Callers do not block; the actual refresh runs in the throttled subscription set up in
        // onCreate.
        sessionSignal.onNext("");
    }

    public final void notifyPackageChanged() {
        packageSignal.onNext("");
    }

    public final void registerMediaCallbacks(List<MediaController> controllers) {
        // Each controller passed in is registered and appended, so onListenerDisconnected can undo
        // every registration.
        for (MediaController controller : controllers) {
            controller.registerCallback(mediaCallback);
            mediaControllers.add(controller);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed while started.
        return START_STICKY;
    }
}
