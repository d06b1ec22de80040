/*
 * Builds a fake music player for Robolectric runs: a media session holding one track, whose
 * controller is registered with the shadow session manager so the app's notification listener can
 * find it. The constructor sets the session callback, the metadata and a playing state, then
 * stores the player in the static current. ButtonShadow sends media keys from any controller to
 * that player. The session's default key handling then calls the play, pause and skip callbacks,
 * which record each command in heard. connectListener grants notification access and connects the
 * listener service.
 */
package com.jalnezo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.view.KeyEvent;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;

import java.util.ArrayList;
import java.util.List;

/**
 * A music player for the start run and the tests: a media session playing one track, which the
 * app's notification listener sees, and which hears the media buttons sent to its controller.
 */
public class TestPlayer extends MediaSession.Callback {

    /**
     * These actions are set in every state, so the session's default key handling accepts play,
     * pause and both skips.
     */
    static final long ACTIONS = PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
            | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS;
    /**
     * Holds the last player built and is never cleared here, so ButtonShadow always targets the
     * newest one.
     */
    static TestPlayer current;

    public final MediaSession session = new MediaSession(BaseApp.instance, "player");
    public final MediaController controller = session.getController();
    /** What the player was told: play, pause, next, previous. */
    public final List<String> heard = new ArrayList<>();

    public TestPlayer(String title, String artist, Bitmap cover) {
        // The callback is set first so that key events passed to onMediaButtonEvent come back to
        // this object.
        session.setCallback(this);
        // Metadata goes on the shadow controller, which is what makes the controller's getMetadata
        // return it.
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover).build());
        setState(PlaybackState.STATE_PLAYING);
        // Listing the controller here makes the session appear among the active sessions that the
        // session manager reports.
        shadowOf((MediaSessionManager) BaseApp.instance.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        current = this;
    }

    /** The player's state, told to the session's controllers. */
    public void setState(int state) {
        // Position 0 and speed 1; the one state object goes to the session, to the controller's
        // getter and to its registered callbacks.
        PlaybackState playback = new PlaybackState.Builder().setActions(ACTIONS).setState(state, 0, 1).build();
        session.setPlaybackState(playback);
        shadowOf(controller).setPlaybackState(playback);
        shadowOf(controller).executeOnPlaybackStateChanged(playback);
    }

    @Override
    public void onPlay() {
        heard.add("play");
        // Play and pause update the state so a later toggle key picks the other one: after play, a
        // play-pause key leads to onPause.
        setState(PlaybackState.STATE_PLAYING);
    }

    @Override
    public void onPause() {
        heard.add("pause");
        setState(PlaybackState.STATE_PAUSED);
    }

    @Override
    public void onSkipToNext() {
        // Skips record the command and leave the playback state unchanged.
        heard.add("next");
    }

    @Override
    public void onSkipToPrevious() {
        heard.add("previous");
    }

    /** The user grants the app notification access and the system connects its listener. */
    public static ServiceController<CommNotificationListenerService> connectListener() {
        Context app = BaseApp.instance;
        // Putting the listener's flattened component name into this secure setting acts as the
        // user's grant of notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
        ServiceController<CommNotificationListenerService> service = Robolectric.buildService(CommNotificationListenerService.class).create();
        // create runs only onCreate, so the connection callback is called here directly.
        service.get().onListenerConnected();
        return service;
    }

    /** The system's part: a media button sent through a controller reaches the playing session. */
    @Implements(MediaController.class)
    public static class ButtonShadow extends ShadowMediaController {
        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent event) {
            // With no player built the key is reported as unhandled. Otherwise it is wrapped in a
            // media-button intent and sent to the newest player, whichever controller it came
            // through.
            return current != null && current.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event));
        }
    }
}
