/*
 * Draws a 4-by-2 music widget that shows the current media session's title, artist, play state,
 * app icon and album art, with previous, play and next controls. buildRemoteViews first lays out a
 * paused default tinted with the configured text colour. When the notification listener is
 * enabled, it then fills in data from the active MediaController, or from the last track saved in
 * prefs. In day mode without a plain background, the album art also produces a blurred background
 * and palette-based text colours. Taps reach onViewClick, which opens the permission screen,
 * launches the player, or sends transport actions through dispatchTransportAction. onAttach and
 * onDetach add and remove packageListener in the listener service's shared static list.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.AppUtils;
import unnamed.BackgroundViews;
import unnamed.BlurRadiusOption;
import unnamed.BlurTransform;
import unnamed.CenterCropTransform;
import unnamed.ColorPalette;
import unnamed.ColorUtils;
import unnamed.DownscaleTransform;
import unnamed.DrawableUtils;
import unnamed.GravityOption;
import unnamed.HorizontalLayoutOption;
import unnamed.ImageLoader;
import unnamed.ImageProxy;
import unnamed.LayoutProxy;
import unnamed.LayoutViews;
import unnamed.LogUtils;
import unnamed.MusicPackageResolver;
import unnamed.MusicPermissionFunction;
import unnamed.MusicWidgetDesign;
import unnamed.PlainBackgroundOption;
import unnamed.RenderOptions;
import unnamed.RoundCornersTransform;
import unnamed.ServiceUtils;
import unnamed.ShowAppIconOption;
import unnamed.TextColorOption;
import unnamed.TextProxy;
import unnamed.ViewProxy;
import unnamed.ViewProxyHelper;
import unnamed.WidgetConfig;
import unnamed.WidgetDefaults;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetViews;

@WidgetInfo(widgetId = 78, widgetName = "音乐小部件#1", widgetDescription = "", previewWidth = 4, previewHeight = 2, needWidth = 4, needHeight = 2, searchId = 1078)
@WidgetDesign(MusicWidgetDesign.class)
public class StandardMusicWidget extends BaseMusicWidget {

    public StandardMusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Handles taps by view id. A tap on the whole widget only opens the permission screen when the
     * notification listener is off, and otherwise does nothing. A tap on the album opens the
     * permission screen, or launches the player when a package is known. The three buttons pass
     * action codes 0, 1 and 2 (previous, play, next) to dispatchTransportAction, which checks
     * permission itself.
     */
    @Override
    public void onViewClick(Context context, Intent intent, int id) {
        WidgetConfig wData = getConfig();
        // Resolved once so that every branch uses the same package; the album and button paths
        // treat an empty result as no known player.
        String pkgName = MusicPackageResolver.resolveSessionPackage(prefs, wData);
        if (id == R.id.parent_click) {
            if (!ServiceUtils.isEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.launch(this, context, MusicPermissionFunction.class, null);
            }
        } else if (id == R.id.album) {
            boolean enable = ServiceUtils.isEnabled(this.context, CommNotificationListenerService.class);
            if (!enable) {
                SDKFunctionActivity.launch(this, context, MusicPermissionFunction.class, null);
            } else {
                if (!TextUtils.isEmpty(pkgName)) {
                    AppUtils.launchApp(context, pkgName);
                }
            }
        } else if (id == R.id.prev_btn) {
            dispatchTransportAction(pkgName, 0);
        } else if (id == R.id.play_btn) {
            dispatchTransportAction(pkgName, 1);
        } else if (id == R.id.next_btn) {
            dispatchTransportAction(pkgName, 2);
        }
    }

    /**
     * Adds packageListener to a static list owned by the service, so each attach needs a matching
     * onDetach or the listener stays registered.
     */
    @Override
    public void onAttach(WidgetConfig wData) {
        CommNotificationListenerService.sessionListeners.add(packageListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CommNotificationListenerService.sessionListeners.remove(packageListener);
    }

    /**
     * Static picture for the widget picker, with the day or night variant chosen by
     * options.nightMode; no playback state is read.
     */
    @Override
    public View createPreview(RenderOptions options) {
        ImageView img = new ImageView(options.context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setImageResource(options.nightMode ? R.drawable.appwidget_music_standard_img_preview_night : R.drawable.appwidget_music_standard_img_preview);
        return img;
    }

    /**
     * Works in three passes: a paused default layout, then live or saved track data when listener
     * access exists, then click bindings. Album art restyles the background and text only in day
     * mode without the plain background option; otherwise the default colours stay.
     */
    @Override
    public WidgetViews buildRemoteViews(RenderOptions options) {
        WidgetConfig wData = options.config;
        int defaultTextColor = TextColorOption.get(wData, WidgetDefaults.textColor());
        // 不透明度上限为0x99的同一颜色
        int secondaryTextColor = Color.alpha(defaultTextColor) > 153 ? (defaultTextColor & 0xffffff) | 0x99000000 : defaultTextColor;
        // pkg is the package configured for launching and may be null; defaultPkg is the resolved
        // session package, replaced below when pkg is empty and a live controller exists.
        String pkg = wData.get("launch_app_package_name", String.class, null);
        String defaultPkg = MusicPackageResolver.resolveSessionPackage(prefs, wData);
        boolean showAppIcon = ShowAppIconOption.get(wData, true);
        int blurRadius = BlurRadiusOption.get(wData, WidgetDefaults.defaultBlurRadius);
        TextProxy notice;
        boolean isHorizontalLayout = HorizontalLayoutOption.get(wData, true);
        // When true, the configured plain background is kept and album-based recolouring is
        // skipped even in day mode.
        boolean hasBg = PlainBackgroundOption.get(wData, false);

        BackgroundViews backgroundViews = new BackgroundViews(this, options, true, true);
        // 2.125 is the same width-to-height ratio used later to size the blurred album background
        // in horizontal layout.
        backgroundViews.background.applyRatio(options, true, 2.125f, 0);


        LayoutViews main = new LayoutViews(this, R.layout.appwidget_music_standard);
        HashMap<Integer, ViewProxy> viewsMp = new HashMap<>();

        // Proxies are built as a chain in which each helper call receives the previous id and
        // proxy with viewsMp. The last proxy of each chain (bgLayout, next_btn) is put into
        // viewsMp directly, because no later call receives it.
        LayoutProxy parent_layout = new LayoutProxy(main, R.id.parent_layout);
        ImageProxy shape = ViewProxyHelper.putFrameThenImage(R.id.parent_layout, viewsMp, parent_layout, main, R.id.shape);
        ViewProxy bgLayout = ViewProxyHelper.putImageThenGroup(R.id.shape, viewsMp, shape, main, R.id.bg_layout);
        viewsMp.put(R.id.bg_layout, bgLayout);

        LayoutProxy parent_click = new LayoutProxy(main, R.id.parent_click);
        ImageProxy album = ViewProxyHelper.putFrameThenImage(R.id.parent_click, viewsMp, parent_click, main, R.id.album);
        ImageProxy app_icon_img = ViewProxyHelper.putImageThenImage(R.id.album, viewsMp, album, main, R.id.app_icon_img);
        notice = ViewProxyHelper.putImageThenText(R.id.app_icon_img, viewsMp, app_icon_img, main, R.id.tips);
        TextProxy song_name = ViewProxyHelper.putTextThenText(R.id.tips, viewsMp, notice, main, R.id.song_name);
        TextProxy artist = ViewProxyHelper.putTextThenText(R.id.song_name, viewsMp, song_name, main, R.id.artist);
        ImageProxy prev_btn = ViewProxyHelper.putTextThenImage(R.id.artist, viewsMp, artist, main, R.id.prev_btn);
        ImageProxy play_btn = ViewProxyHelper.putImageThenImage(R.id.prev_btn, viewsMp, prev_btn, main, R.id.play_btn);
        ImageProxy next_btn = ViewProxyHelper.putImageThenImage(R.id.play_btn, viewsMp, play_btn, main, R.id.next_btn);
        viewsMp.put(R.id.next_btn, next_btn);

        // Emptied first so the container holds only the background views built in this call.
        bgLayout.removeAllViews();
        bgLayout.views.addView(bgLayout.viewId, backgroundViews);

        if (isHorizontalLayout) {
            shape.setVisibility(View.VISIBLE);
        } else {
            shape.setVisibility(View.GONE);
        }
        parent_layout.setGravity(GravityOption.get(wData, Gravity.TOP | Gravity.LEFT));

        //初始化默认状态的布局(白天的默认显示)
        app_icon_img.setColorFilter(defaultTextColor);
        // The icon starts with no bitmap and is filled only when listener access exists and the
        // app icon loads.
        app_icon_img.setImageBitmap(null);
        // The play icon is the default; it switches to pause only for a session that is actually
        // playing.
        play_btn.setImageResource(R.drawable.appwidget_music_standard_ic_play);
        play_btn.setColorFilter(defaultTextColor);
        prev_btn.setColorFilter(defaultTextColor);
        next_btn.setColorFilter(defaultTextColor);
        notice.setText(context.getString(R.string.paused));
        notice.setTextColor(secondaryTextColor);
        song_name.setText(context.getString(R.string.music_app_not_run));
        song_name.setTextColor(defaultTextColor);
        artist.views.setTextViewText(artist.viewId, "");
        artist.setTextColor(secondaryTextColor);

        // Without listener access no session can be read, so only the song line changes to the
        // permission message and everything else keeps the paused defaults.
        if (!ServiceUtils.isEnabled(context, CommNotificationListenerService.class)) {
            song_name.setText(context.getString(R.string.not_music_permissions));
        } else {

            //通知栏信息
            MediaController mediaController = CommNotificationListenerService.findActiveController(pkg);
            // The live session's package wins only when no launch package is configured; it is
            // then saved as cur_music_pkg and used for the icon and the click routing below.
            if (TextUtils.isEmpty(pkg) && mediaController != null) {
                prefs.putString("cur_music_pkg", mediaController.getPackageName());
                defaultPkg = mediaController.getPackageName();
            }

            //appicon
            if (showAppIcon) {
                try {
                    app_icon_img.setVisibility(View.VISIBLE);
                    // getApplicationIcon throws for a package that is not installed, and the catch
                    // then hides the icon instead of leaving the empty tinted view.
                    Drawable app_icon = context.getPackageManager().getApplicationIcon(defaultPkg);
                    // Tint settings are reset here because the default state applied a text-colour
                    // filter to this same view.
                    app_icon_img.setColorFilterMode(0);
                    app_icon_img.setImageAlpha(255);
                    app_icon_img.setImageBitmap(DrawableUtils.toBitmap(app_icon));
                } catch (Exception e) {
                    LogUtils.error(e.getLocalizedMessage());
                    app_icon_img.setVisibility(View.GONE);
                }
            } else {
                app_icon_img.setVisibility(View.GONE);
            }

            MediaMetadata metadata = mediaController == null ? null : mediaController.getMetadata();
            PlaybackState playbackState = mediaController == null ? null : mediaController.getPlaybackState();

            Bitmap albumArt = null;
            String title = null;
            String artistText = null;

            // A missing title or subtitle shows as "--". Both are saved to prefs so that a later
            // build with no live session can still show the last track.
            if (mediaController != null && metadata != null) {
                MediaDescription description = metadata.getDescription();
                title = description.getTitle() != null ? description.getTitle().toString() : "--";
                artistText = description.getSubtitle() != null ? description.getSubtitle().toString() : "--";
                song_name.setText(title);
                artist.setText(artistText);

                prefs.putString("current_music_title", title);
                prefs.putString("current_music_artist", artistText);
                // Fresh artwork is cached under the title. If none resolves, art cached earlier
                // for the same title is used, so the cache is keyed by title alone.
                albumArt = resolveArtwork(title, description, defaultPkg);
                if (albumArt != null) {
                    saveArtwork(title, albumArt);
                }
                if (albumArt == null) {
                    albumArt = loadCachedArtwork(title);
                }
            } else {
                // With no live metadata, the last saved track is shown, falling back to the
                // not-running message and an empty artist when nothing has been saved.
                title = prefs.getString("current_music_title", context.getString(R.string.music_app_not_run));
                artistText = prefs.getString("current_music_artist", "");
                song_name.setText(title);
                artist.setText(artistText);
                albumArt = loadCachedArtwork(title);
            }

            // Only STATE_PLAYING shows the pause icon and the playing label; any other state,
            // including a null state, keeps the paused look.
            if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                //播放中...
                notice.setText(context.getString(R.string.playing));
                play_btn.setImageResource(R.drawable.appwidget_music_standard_ic_pause);
            } else {
                //暂停中
                notice.setText(context.getString(R.string.paused));
            }

            //专辑封面
            if (albumArt != null) {
                // If the loader throws, target_art keeps the original unprocessed bitmap.
                Bitmap target_art = albumArt;
                try {
                    // Crops to a square of the shorter side with corners rounded by a sixteenth of
                    // it; for example, 640 by 480 gives 480 by 480 with a radius of 30.
                    int base_size = Math.min(albumArt.getWidth(), albumArt.getHeight());
                    target_art = ImageLoader.with(context)
                            .asBitmap()
                            .load(albumArt)
                            .overrideSize(base_size)
                            .transforms(new CenterCropTransform(), new RoundCornersTransform(base_size / 16))
                            .submit()
                            .get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                album.setImageBitmap(target_art);

                //处理背景色
                if (!options.nightMode && !hasBg) { //白天模式下背景色
                    //获取专辑封面的灰度值
                    Bitmap smallArt;
                    try {
                        // smallArt feeds the grey level, the background composite and the palette,
                        // so all three derive from the same small image.
                        smallArt = ImageLoader.with(context)
                                .asBitmap()
                                .load(albumArt)
                                .transform(new DownscaleTransform(100))
                                .submit()
                                .get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        // If downscaling fails, the artwork itself feeds the grey and the palette.
                        smallArt = albumArt;
                    }
                    // The grey level of the small art, turned into a colour, becomes the base fill
                    // under the art in the composite.
                    int grey_matrix_color = ColorUtils.fromGrey(RaccoonComm.getGrey(smallArt));
                    //按背景比例计算目标尺寸
                    Point bitmap_target_p;
                    // do-while(false) serves as a block that break can leave early. Horizontal
                    // layout fits the largest 2.125:1 rectangle inside options.size. For example,
                    // 800 by 300 is wider than 2.125, so the width becomes (int)(300*2.125) = 637.
                    // By contrast, 400 by 400 is narrower, so the height becomes (int)(400/2.125)
                    // = 188. Vertical layout keeps the full size.
                    do {
                        Point src_p = options.size;
                        float scale_w_h = isHorizontalLayout ? 2.125f : -1.0f;
                        int src_width = src_p.x;
                        int src_height = src_p.y;
                        if (scale_w_h < 0) {
                            bitmap_target_p = new Point(src_width, src_height);
                            break;
                        }

                        if (src_width / (src_height * 1.0f) < scale_w_h) {
                            src_height = (int) (src_width / scale_w_h);
                        } else {
                            src_width = (int) (src_height * scale_w_h);
                        }
                        bitmap_target_p = new Point(src_width, src_height);
                    } while (false);

                    //进行合成
                    int gaussian_scale = AppUtils.dpToPx(context, blurRadius);
                    int target_width = bitmap_target_p.x;
                    int target_height = bitmap_target_p.y;
                    Paint paint = new Paint();
                    paint.setAlpha(153);
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    // The composite is built at smallArt's size: grey fill first, then the art
                    // drawn over it at alpha 153 of 255, giving roughly 60 percent art and 40
                    // percent grey. Cropping to the target size and blurring happen afterwards. If
                    // that step throws, the unblurred small composite becomes the background.
                    Bitmap bg_bitmap = Bitmap.createBitmap(smallArt.getWidth(), smallArt.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bg_bitmap);
                    canvas.drawColor(grey_matrix_color);
                    canvas.drawBitmap(smallArt, new Matrix(), paint);
                    try {
                        bg_bitmap = ImageLoader.with(context)
                                .asBitmap()
                                .load(bg_bitmap)
                                .override(target_width, target_height)
                                .transforms(new CenterCropTransform(), new BlurTransform(gaussian_scale))
                                .submit()
                                .get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }

                    //设置背景图
                    backgroundViews.background.setColorFilterMode(0);
                    backgroundViews.background.setImageAlpha(255);
                    backgroundViews.background.setImageBitmap(bg_bitmap);

                    //设置字体颜色
                    // Swatch preference is vibrant, light vibrant, dark vibrant, muted, light
                    // muted, then the first swatch found. With no swatch at all, every text and
                    // button turns white.
                    ColorPalette palette = new ColorPalette.Builder(smallArt).generate();
                    ColorPalette.Swatch swatch = palette.getVibrantSwatch();
                    if (swatch == null) {
                        swatch = palette.getLightVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getDarkVibrantSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getMutedSwatch();
                    }
                    if (swatch == null) {
                        swatch = palette.getLightMutedSwatch();
                    }
                    if (swatch == null && palette.getSwatches().size() > 0) {
                        swatch = palette.getSwatches().get(0);
                    }
                    if (swatch != null) {
                        swatch.ensureTextColors();
                        //设置主色
                        int titleMainColor = swatch.titleTextColor;
                        // A pure white title colour is replaced by Color.WHITE, which also forces
                        // full opacity; for example, 0xB3FFFFFF becomes 0xFFFFFFFF. Other colours
                        // pass through unchanged.
                        titleMainColor = (Color.red(titleMainColor) == 0xFF && Color.green(titleMainColor) == 0xFF &&
                                Color.blue(titleMainColor) == 0xFF) ? Color.WHITE : titleMainColor;
                        //获取主文本颜色
                        swatch.ensureTextColors();
                        // The body colour goes to the status and artist lines; the title colour
                        // goes to the song name and all three buttons.
                        int mainColor = swatch.bodyTextColor;

                        notice.setTextColor(mainColor);
                        artist.setTextColor(mainColor);
                        song_name.setTextColor(titleMainColor);
                        prev_btn.setColorFilter(titleMainColor);
                        play_btn.setColorFilter(titleMainColor);
                        next_btn.setColorFilter(titleMainColor);
                    } else { //白色
                        //设置字体颜色
                        notice.setTextColor(Color.WHITE);
                        artist.setTextColor(Color.WHITE);
                        song_name.setTextColor(Color.WHITE);
                        prev_btn.setColorFilter(Color.WHITE);
                        play_btn.setColorFilter(Color.WHITE);
                        next_btn.setColorFilter(Color.WHITE);
                    }
                }
            }
        }

        //设置点击事件
        if (isLayoutReversed()) {
            //反转时
            Intent intent = new Intent();
            // In reversed layout, one Intent is passed through appendClick for each view in turn
            // and the result is bound to next_btn. This covers the whole-widget area and the album
            // as well as the buttons, whatever the permission or package state.
            intent = ViewProxyHelper.appendClick(parent_click.views, parent_click.viewId, intent);
            intent = ViewProxyHelper.appendClick(album.views, album.viewId, intent);
            //prev_btn
            intent = ViewProxyHelper.appendClick(prev_btn.views, prev_btn.viewId, intent);
            //play_btn
            intent = ViewProxyHelper.appendClick(play_btn.views, play_btn.viewId, intent);
            //next_btn
            next_btn.views.bindClickIntent(next_btn.viewId, intent);
        } else {
            //正常时
            boolean enable = ServiceUtils.isEnabled(context, CommNotificationListenerService.class);
            // In normal layout the outer layout always opens the default intent; parent_click gets
            // no binding in this branch.
            parent_layout.setOnClick(getDefaultIntent());

            // Without listener access, each of the four controls opens the permission screen
            // directly.
            if (!enable) {
                album.setOnClick(SDKFunctionActivity.createPendingIntent(this, MusicPermissionFunction.class));
                play_btn.setOnClick(SDKFunctionActivity.createPendingIntent(this, MusicPermissionFunction.class));
                prev_btn.setOnClick(SDKFunctionActivity.createPendingIntent(this, MusicPermissionFunction.class));
                next_btn.setOnClick(SDKFunctionActivity.createPendingIntent(this, MusicPermissionFunction.class));
            } else {
                // With no known player package, the controls fall back to the default intent.
                // Otherwise their ids are chained into one intent as in the reversed branch; these
                // are the ids onViewClick branches on.
                if (TextUtils.isEmpty(defaultPkg)) {
                    album.setOnClick(getDefaultIntent());
                    play_btn.setOnClick(getDefaultIntent());
                    prev_btn.setOnClick(getDefaultIntent());
                    next_btn.setOnClick(getDefaultIntent());
                } else {
                    Intent intent = new Intent();
                    intent = ViewProxyHelper.appendClick(album.views, album.viewId, intent);
                    intent = ViewProxyHelper.appendClick(play_btn.views, play_btn.viewId, intent);
                    intent = ViewProxyHelper.appendClick(prev_btn.views, prev_btn.viewId, intent);
                    next_btn.views.bindClickIntent(next_btn.viewId, intent);
                }
            }
        }
        return main;
    }

    /**
     * action is the code onViewClick passes: 0 previous, 1 play, 2 next. Without listener access
     * this opens the permission screen, and with an empty package it shows a toast. With a live
     * session for the package, the key goes through sendMediaKey. With no session, the player app
     * is launched instead and the action itself is not sent.
     */
    public final void dispatchTransportAction(String packageName, int action) {
        if (!ServiceUtils.isEnabled(context, CommNotificationListenerService.class)) {
            SDKFunctionActivity.launch(this, context, MusicPermissionFunction.class, null);
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.show(R.string.cur_no_has_playing_app);
            return;
        }
        android.media.session.MediaController controller = CommNotificationListenerService.findActiveController(packageName);
        if (controller != null) {
            sendMediaKey(controller, action);
        } else {
            AppUtils.launchApp(context, packageName);
        }
    }

}
