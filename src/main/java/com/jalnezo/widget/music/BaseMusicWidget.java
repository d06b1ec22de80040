/*
 * Shared music-widget behaviour. Album art is keyed by a hex digest of the track title's UTF-8
 * bytes and stored as a file under getArtDir(). ArtBitmapCache.bitmaps holds the same bitmaps in
 * memory, keyed by that file's absolute path. resolveArtwork tries this cache first, then the
 * session's MediaDescription icon, then the large icon of the notification recorded for the player
 * package. Callers pass what it finds to saveArtwork so later renders can reuse it. sendMediaKey
 * maps the widget's button index to a media key sent through CommNotificationListenerService.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaDescription;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.AppLog;
import unnamed.ArtBitmapCache;
import unnamed.ArtCacheFilter;
import unnamed.BaseAppWidget;
import unnamed.RenderParams;
import unnamed.WidgetRemoteViews;

public class BaseMusicWidget extends BaseAppWidget {
    public BaseMusicWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    public void saveArtwork(String musicName, Bitmap bitmap) {
        // The same title always gives the same key, which is how saveArtwork and loadCachedArtwork
        // agree on the file name; a null musicName throws here.
        String key =UsageStatsUtils.digestHex(musicName.getBytes(StandardCharsets.UTF_8));
        File dir = getArtDir();
        dir.mkdirs();
        // 缓存的专辑图超过 3 张时全部清理
        File[] files =dir.listFiles(ArtCacheFilter.INSTANCE);
        // Cleanup runs before the write, so once more than three matching files exist the
        // directory is emptied and then holds only the new file. The memory entries are dropped
        // too, so deleted paths are not served from the map.
        if (files != null && files.length > 3) {
            for (File file : files) {
                AppLog.d("清理缓存专辑图：" + file.getName());
                file.delete();
                ArtBitmapCache.bitmaps.remove(file.getAbsolutePath());
            }
        }

        File artFile = new File(dir, "music_art_" + key );
        // An existing file for this title is left as is; the passed bitmap is then neither written
        // nor put into the memory map.
        if(!artFile.exists()) {
            try (FileOutputStream out = new FileOutputStream(artFile)) {
                // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                ArtBitmapCache.bitmaps.put(artFile.getAbsolutePath(), bitmap);
                AppLog.d("缓存专辑图：" + artFile.getName());
            } catch (Exception e) {
                AppLog.e( e.getMessage());
            }
        }
    }

    /**
     * Returns null when none of the three sources gives an image; packageName only selects the
     * notification entry.
     */
    public Bitmap resolveArtwork(String musicName, MediaDescription description, String packageName) {
        Bitmap bitmap = loadCachedArtwork(musicName);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = description.getIconBitmap();
        if (bitmap != null) {
            return bitmap;
        }
        CommNotificationListenerService.NotificationItem item =
                CommNotificationListenerService.notificationItems.get(packageName);
        if (item != null && item.largeIcon != null) {
            return UsageStatsUtils.drawableToBitmap(item.largeIcon.loadDrawable(hostContext));
        }
        return null;
    }

    /**
     * Looks in memory first, then on disk. A decoded file is put into the map so the next call for
     * the same title skips decoding. Returns null when no file exists for the title.
     */
    public Bitmap loadCachedArtwork(String musicName) {
        String key = UsageStatsUtils.digestHex(musicName.getBytes(StandardCharsets.UTF_8));
        String path = new File(getArtDir(), "music_art_" + key ).getAbsolutePath();
        Bitmap bitmap = ArtBitmapCache.bitmaps.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            ArtBitmapCache.bitmaps.put(path, bitmap);
        }
        return bitmap;
    }

    /** key：0 上一首，1 播放/暂停，2 下一首 */
    public void sendMediaKey(MediaController mediaController, int key) {
        AppLog.d("sendMediaButtonKey " + mediaController.getPackageName());
        // Index 1 toggles: it sends PAUSE only while the controller reports STATE_PLAYING,
        // otherwise PLAY, so a missing playback state counts as not playing. Values other than 0,
        // 1 and 2 do nothing.
        switch (key) {
            case 0:
                AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_PREVIOUS");
                CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            case 2:
                AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_NEXT");
                CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            case 1:
                if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_PAUSE");
                    CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PAUSE);
                }else{
                    AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_PLAY");
                    CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public WidgetRemoteViews createRemoteViews(RenderParams r) {
        return  null;
    }
}
