/*
 * Robolectric tests for the music widget family. A TestPlayer supplies a media session with a
 * fixed title, artist and cover. WidgetHost places each provider and taps its buttons, and the
 * assertions read rendered texts, play-button resource ids and the commands the player heard.
 * Session changes reach placed widgets through CommNotificationListenerService, whose throttle
 * runs on the TestScheduler installed in setUp, so a test advances that clock by one second before
 * reading the view. Most tests connect the listener before placing widgets; the permission test
 * leaves it out to get the no-access state. RxJava's scheduler hook and Glide's registry are
 * process-wide, so each is reset after use.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.TestPlayer;
import com.jalnezo.WidgetHost;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.time.TimeWidgetsTest;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import unnamed.BaseWidget;
import unnamed.CardMusicDesign;
import unnamed.MusicAppOption;
import unnamed.NotificationAccessFunction;
import unnamed.StyleKeys;
import unnamed.WidgetProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestPlayer.ButtonShadow.class)
public class MusicWidgetsTest {

    final WidgetHost host = new WidgetHost();
    /** The listener's one-second throttle runs on this clock. */
    final TestScheduler clock = new TestScheduler();
    /**
     * Rebuilt in setUp for each test with the 64x64 cover made there.
     */
    TestPlayer player;

    @Before
    public void setUp() {
        // From here on, every computation-scheduler lookup returns the test clock, so time-based
        // operators wait for advanceTimeBy. This must run before any widget or listener builds
        // such an operator.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Bitmap cover = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        cover.eraseColor(0xFF1565C0);
        player = new TestPlayer("晴天", "周杰伦", cover);
    }

    @After
    public void tearDown() {
        // Removes the hook so the test clock does not carry into later tests running in the same
        // process.
        RxJavaPlugins.reset();
    }

    boolean shows(int id, String... texts) {
        // True only when every given text appears among the view's texts. Order and extra texts
        // are ignored.
        return WidgetHost.texts(host.view(id)).containsAll(List.of(texts));
    }

    int playIcon(int id) {
        ImageView play = host.view(id).findViewById(R.id.play_btn);
        // Gives the resource id the play button's drawable was created from, or 0 when the button
        // has no drawable at all.
        return play.getDrawable() == null ? 0 : shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachWidgetShowsThePlayingTrackAndItsButtonsReachThePlayer() throws Exception {
        TestPlayer.connectListener();
        // Map.of has no fixed iteration order, so each round resets its own state. The expected
        // texts differ by layout: some join title and artist with " - ", others show them apart.
        Map<Class<? extends AppWidgetProvider>, List<String>> widgets = Map.of(
                StandardMusicWidgetProvider.class, List.of("播放中", "晴天", "周杰伦"),
                SquareMusicWidgetProvider.class, List.of("播放中", "晴天 - 周杰伦"),
                MusicWidgetProvider.class, List.of("晴天 - 周杰伦"),
                CardMusicWidgetProvider.class, List.of("晴天 - 周杰伦"),
                MusicStyle5WidgetProvider.class, List.of("晴天"),
                XiaomiMusic2x1WidgetProvider.class, List.of("晴天", "周杰伦"));
        for (Map.Entry<Class<? extends AppWidgetProvider>, List<String>> widget : widgets.entrySet()) {
            // Reset to playing on every round, so the first tap on play_btn is heard as "pause".
            player.setState(PlaybackState.STATE_PLAYING);
            int id = host.place(widget.getKey());
            assertTrue(widget.getKey().getSimpleName(), shows(id, widget.getValue().toArray(new String[0])));
            host.tap(id, R.id.play_btn);
            // The square layout's next control is next_wrap rather than next_btn.
            host.tap(id, widget.getKey() == SquareMusicWidgetProvider.class ? R.id.next_wrap : R.id.next_btn);
            assertEquals(widget.getKey().getSimpleName(), List.of("pause", "next"), player.heard);
            // Cleared so the next widget's check starts from an empty list.
            player.heard.clear();
        }
    }

    @Test
    public void aSessionChangeRefreshesTheRegisteredWidgetsUntilTheListenerIsGone() throws Exception {
        // The controller is kept so the listener can be destroyed later in the test.
        ServiceController<CommNotificationListenerService> listener = TestPlayer.connectListener();
        int standard = host.place(StandardMusicWidgetProvider.class);
        int xiaomi = host.place(XiaomiMusic2x1WidgetProvider.class);
        int music = host.place(MusicWidgetProvider.class);
        // While playing, the default widget shows the round pause icon and the 2x1 widget's play
        // button has no drawable, which reads as 0.
        assertEquals(R.drawable.appwidget_music_ic_round_pause_circle_filled_24, playIcon(music));
        assertEquals(0, playIcon(xiaomi));

        player.setState(PlaybackState.STATE_PAUSED);
        // The pause only reaches the widgets once the one-second throttle fires on the test clock.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(shows(standard, "已暂停", "晴天"));
        assertEquals(R.drawable.appwidget_music_standard_ic_play, playIcon(xiaomi));
        assertEquals(R.drawable.appwidget_music_ic_round_play_circle_filled_24, playIcon(music));

        AppWidgetCenter.INSTANCE.delete(standard);
        // Deleting a widget removes its id, as a string, from the listener's sessionListeners.
        assertFalse(CommNotificationListenerService.sessionListeners.contains(String.valueOf(standard)));
        // Once the listener is destroyed, the switch back to playing no longer reaches the default
        // widget, so it keeps the play icon from the paused state.
        listener.destroy();
        player.setState(PlaybackState.STATE_PLAYING);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(R.drawable.appwidget_music_ic_round_play_circle_filled_24, playIcon(music));
    }

    @Test
    public void withoutNotificationAccessTheWidgetsSaySoAndTheirButtonsOpenTheListenerSettings() throws Exception {
        // The listener is never connected here, so every provider renders the
        // not_music_permissions text.
        for (Class<? extends AppWidgetProvider> provider : List.of(StandardMusicWidgetProvider.class, SquareMusicWidgetProvider.class,
                MusicStyle5WidgetProvider.class, XiaomiMusic2x1WidgetProvider.class, MusicWidgetProvider.class, CardMusicWidgetProvider.class)) {
            int id = host.place(provider);
            assertTrue(provider.getSimpleName(), shows(id, BaseApp.instance.getString(R.string.not_music_permissions)));
            host.tap(id, R.id.play_btn);
            Intent screen = shadowOf(BaseApp.instance).getNextStartedActivity();
            // The screen is built from the intent the tap actually started.
            SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, screen).setup().get();
            if (provider == MusicWidgetProvider.class || provider == CardMusicWidgetProvider.class) {
                // the default and card widgets' buttons open their design screen, whose first button asks for the access
                activity.form.getChildAt(0).performClick();
            } else {
                // The other widgets name a NotificationAccessFunction subclass under
                // EXTRA_FUNCTION, and that screen finishes immediately after opening the settings.
                assertTrue(NotificationAccessFunction.class.isAssignableFrom(Class.forName(screen.getStringExtra(SDKFunctionActivity.EXTRA_FUNCTION))));
                assertTrue(activity.isFinishing());
            }
            // Both paths must end at the system notification-listener settings.
            assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
        // Without access no tap reaches the player; every tap opens a screen instead.
        assertTrue(player.heard.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutACoverTheTextsReadByDayAndAtNightAndStayWhole() throws Exception {
        int style5 = host.place(MusicStyle5WidgetProvider.class);
        // Style 5 is resized to 110 by 110 before its contrast is measured.
        host.resize(style5, 110, 110);
        int xiaomi = host.place(XiaomiMusic2x1WidgetProvider.class);
        // Marquee text must exceed a ratio of 4.5 in both modes; the 2x1 title and tips only need
        // 3.
        assertTrue(host.dayAndNightContrast(new int[] {style5}, R.id.marquee_tv) > 4.5);
        assertTrue(host.dayAndNightContrast(new int[] {xiaomi}, R.id.title, R.id.tips) > 3);
        // the Xiaomi play button lies over the album; the card's hint clears its buttons
        assertSame(host.view(xiaomi).findViewById(R.id.album).getParent(), host.view(xiaomi).findViewById(R.id.play_btn).getParent());
        int card = host.place(CardMusicWidgetProvider.class);
        // Drawn first so layout has happened before whole checks that the title is not cut off.
        host.draw(card);
        assertTrue(WidgetHost.whole(host.view(card).findViewById(R.id.music_title_tv)));
    }

    @Test
    public void theCardsPageShowsItsCornersAndColoursAndSavedUntouchedKeepsThem() throws Exception {
        int id = host.place(CardMusicWidgetProvider.class);
        // TimeWidgetsTest.design opens this widget's CardMusicDesign page.
        SDKFunctionActivity page = TimeWidgetsTest.design(id, CardMusicDesign.class);
        // The page shows the defaults: white text, a dark background and a radius of 8.
        assertEquals(List.of("#FFFFFF", "#303030", "8"),
                WeatherWidgetTest.shown(page, R.string.music_design_text_color, R.string.music_design_bg_color, R.string.music_design_radius));
        // Opening and reading the page must not write a radius into the widget's stored
        // preferences.
        assertFalse(AppWidgetCenter.INSTANCE.get(id).getConfig().sp.contains(StyleKeys.RADIUS));
    }

    /** The player's track is now that title by 周杰伦, with a cover of that size in one colour. */
    Bitmap play(String title, int width, int height, int colour) {
        // The cover's exact width and height are what failingOn later matches, so a test picks a
        // size that singles out its cover.
        Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cover.eraseColor(colour);
        // Only the metadata changes; the playback state stays whatever the test set.
        shadowOf(player.controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "周杰伦").putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover).build());
        return cover;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theXiaomiPlayButtonShowsOverALightCoverByDayAndAtNight() throws Exception {
        // A near-white cover with the player paused, so the play icon is drawn over a light album.
        // The listener is connected and the widget placed only after this track is set.
        play("白", 64, 64, 0xFFEEEEEE);
        player.setState(PlaybackState.STATE_PAUSED);
        TestPlayer.connectListener();
        int id = host.place(XiaomiMusic2x1WidgetProvider.class);
        assertTrue(host.dayAndNightContrast(new int[] {id}, R.id.play_btn) > 3);
    }

    /** Glide's loader of bitmaps, which fails on those of the cover's size as on a cover it cannot read. */
    static ModelLoaderFactory<Bitmap, Bitmap> failingOn(Bitmap cover) {
        // One loader instance, returned by every build call of the factory below.
        ModelLoader<Bitmap, Bitmap> loader = new ModelLoader<>() {
            @Override
            public LoadData<Bitmap> buildLoadData(Bitmap model, int width, int height, Options options) {
                // Bitmaps of any other size go through UnitModelLoader, which passes the bitmap on
                // as it is. Only an exact size match fails: with a 60x40 cover, a 64x64 bitmap
                // loads and a 60x40 one does not.
                if (model.getWidth() != cover.getWidth() || model.getHeight() != cover.getHeight()) {
                    return UnitModelLoader.<Bitmap>getInstance().buildLoadData(model, width, height, options);
                }
                // ObjectKey on the bitmap itself keys Glide's cache by that object.
                return new LoadData<>(new ObjectKey(model), new DataFetcher<Bitmap>() {
                    @Override
                    public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
                        // Fails at once, reporting an IOException to Glide's callback.
                        callback.onLoadFailed(new IOException("unreadable cover"));
                    }

                    @Override
                    public void cleanup() {
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public Class<Bitmap> getDataClass() {
                        return Bitmap.class;
                    }

                    @Override
                    public DataSource getDataSource() {
                        return DataSource.LOCAL;
                    }
                });
            }

            @Override
            public boolean handles(Bitmap model) {
                // Claims every bitmap, so once registered all Bitmap-to-Bitmap loads pass through
                // buildLoadData.
                return true;
            }
        };
        return new ModelLoaderFactory<>() {
            @Override
            public ModelLoader<Bitmap, Bitmap> build(MultiModelLoaderFactory factory) {
                // Always returns the same loader; teardown has nothing to release.
                return loader;
            }

            @Override
            public void teardown() {
            }
        };
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCoverTheImageLoaderCannotReadLeavesTheTrackShownByDay() throws Exception {
        Bitmap cover = play("稻香", 60, 40, 0xFF1565C0);
        // replace swaps the loaders in Glide's process-wide registry, so the finally block must
        // tear Glide down before later tests run.
        Glide.get(BaseApp.instance).getRegistry().replace(Bitmap.class, Bitmap.class, failingOn(cover));
        try {
            TestPlayer.connectListener();
            // The title and artist must still show while the cover load fails.
            assertTrue(shows(host.place(StandardMusicWidgetProvider.class), "稻香", "周杰伦"));
            assertTrue(shows(host.place(SquareMusicWidgetProvider.class), "稻香 - 周杰伦"));
        } finally {
            Glide.tearDown();
        }
    }

    @Test
    public void aChosenPlayerWithoutASessionIsLaunchedInsteadOfSentTheKey() throws Exception {
        TestPlayer.connectListener();
        int id = host.place(StandardMusicWidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // Chooses a player package other than the one that owns the session.
        widget.getConfig().put(MusicAppOption.KEY, "com.other.player");
        widget.updateWidget();
        // With no session for the chosen package, the widget shows the paused label and the last
        // known track.
        assertTrue(shows(id, "已暂停", "晴天", "周杰伦"));

        host.tap(id, R.id.play_btn);
        assertTrue(player.heard.isEmpty());
        // The tap tries to launch the package instead of sending the media key. The package is not
        // installed, so a toast naming it appears.
        assertEquals("无法打开：com.other.player", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoverIsCachedByTitleAndTheLastTrackStaysWhenTheSessionEnds() throws Exception {
        TestPlayer.connectListener();
        int id = host.place(StandardMusicWidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // The cover file is named music_art_ plus the hex digest of the UTF-8 title, so covers are
        // cached by title.
        String key = UsageStatsUtils.digestHex("晴天".getBytes(StandardCharsets.UTF_8));
        assertTrue(new File(widget.getArtDir(), "music_art_" + key).exists());

        // Removing every controller ends the session.
        shadowOf((MediaSessionManager) BaseApp.instance.getSystemService(Context.MEDIA_SESSION_SERVICE)).clearControllers();
        widget.updateWidget();
        // The last track stays on screen, now shown as paused.
        assertTrue(shows(id, "已暂停", "晴天", "周杰伦"));
    }

    @Test
    public void theDesignScreenHidesTheNextButton() throws Exception {
        TestPlayer.connectListener();
        int id = host.place(XiaomiMusic2x1WidgetProvider.class);
        BaseWidget widget = AppWidgetCenter.INSTANCE.get(id);
        // Opens the design screen for WidgetProvider directly rather than through a tap on the
        // widget.
        Intent intent = SDKFunctionActivity.intent(widget, BaseApp.instance, WidgetProvider.class, null);
        SDKFunctionActivity screen = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // The preview holds a rendered widget before any change is made.
        assertNotNull(screen.preview.getChildAt(0));
        for (int i = 0; i < screen.form.getChildCount(); i++) {
            // The show-next checkbox is found by its label rather than by its position in the
            // form.
            if (screen.form.getChildAt(i) instanceof CheckBox box
                    && box.getText().toString().equals(screen.getString(R.string.music_design_show_next))) {
                box.setChecked(false);
            }
        }
        // Saving applies the form to the placed widget, whose next button is then gone.
        screen.saveButton.performClick();
        assertEquals(View.GONE, host.view(id).findViewById(R.id.next_btn).getVisibility());
    }
}
