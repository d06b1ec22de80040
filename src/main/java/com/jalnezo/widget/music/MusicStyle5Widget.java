/*
 * Music widget that shows the active player's title, album art, app icon and previous, play and
 * next buttons, using the notification listener service to find media sessions. createRemoteViews
 * resolves the player package and reads the title and playback state from its MediaController.
 * When there is no session metadata, it falls back to the title saved in prefStore and the art
 * cached on disk. It hands any art to bindAlbumArt, which can derive background and control colors
 * from the art's palette. onClick and handleMediaKey route taps to the permission screen, the
 * player app or a media key. 登记观察者 and 注销观察者 add and remove packageName in the service's
 * pendingPackages.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.AppUtils;
import unnamed.ArtPalette;
import unnamed.BgColorOption;
import unnamed.ColorHelper;
import unnamed.CornerTransform;
import unnamed.CustomColorOption;
import unnamed.DrawableBitmaps;
import unnamed.ImageLoader;
import unnamed.LayoutRemoteViews;
import unnamed.MusicPackageOption;
import unnamed.MusicStyle5Design;
import unnamed.MusicStyle5Views;
import unnamed.NotificationPermissionFunction;
import unnamed.OpacityOption;
import unnamed.RenderParams;
import unnamed.RoundBgDrawables;
import unnamed.RoundOption;
import unnamed.RoundnessOption;
import unnamed.ServiceChecker;
import unnamed.ShowAppIconOption;
import unnamed.StyleDefaults;
import unnamed.TextColorOption;
import unnamed.TextViewRef;
import unnamed.TitleBlockViews;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**顶部封面音乐小部件*/
@WidgetInfo(
        needHeight = 2,
        needWidth = 2,
        previewHeight = 1,
        previewWidth = 2,
        widgetDescription = "",
        widgetId = 128,
        searchId = 1128,
        widgetName = "音乐小部件#5")
@WidgetDesign(MusicStyle5Design.class)
public class MusicStyle5Widget extends BaseMusicWidget {

    public MusicStyle5Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int viewId) {
        WidgetConfig data = getConfig();
        // The package is resolved from prefStore and the config at click time, not captured when
        // the views were built.
        String musicPkg =MusicPackageOption.getCurrentPackage(prefStore,data);
        // A root tap returns early. Taps on the button ids go through handleMediaKey, which checks
        // the permission again; other ids do nothing.
        if(viewId == R.id.parent_layout){
            if (!ServiceChecker.isServiceEnabled(hostContext, CommNotificationListenerService.class)) {
                //打开读取通知栏权限
                SDKFunctionActivity.start(this, context, NotificationPermissionFunction.class, null);
            } else {
                if (!TextUtils.isEmpty(musicPkg)) {
                    //打开app
                    AppUtils.launchApp(context,musicPkg);
                }
            }
            return;
        }else if(viewId == R.id.next_btn){
            // Indices match sendMediaKey: 2 next, 1 play/pause, 0 previous.
            handleMediaKey(musicPkg,2);
        }else if(viewId == R.id.play_btn){
            handleMediaKey(musicPkg,1);
        }else if(viewId == R.id.pre_btn){
            handleMediaKey(musicPkg,0);
        }
    }

    /**
     * Checks run in order: permission first, then an empty package shows a toast. Next, a live
     * controller receives the key; without one the app is launched and no key is sent.
     */
    public final void handleMediaKey(String pkg,int key){
        if (!ServiceChecker.isServiceEnabled(hostContext, CommNotificationListenerService.class)) {
            //打开读取通知栏权限
            SDKFunctionActivity.start(this, hostContext, NotificationPermissionFunction.class, null);
            return;
        }
        if (TextUtils.isEmpty(pkg)) {
            ToastUtils.show(R.string.cur_no_has_playing_app);
        } else {
            MediaController mediaController = CommNotificationListenerService.findActiveController(pkg);
            if (mediaController != null) {
                sendMediaKey(mediaController, key);
            } else {
                //打开app
                AppUtils.launchApp(hostContext,pkg);
            }
        }
    }

    @Override
    public void 登记观察者(WidgetConfig data) {
        // Registers this widget's packageName, not the music package, with the service.
        CommNotificationListenerService.pendingPackages.add(packageName);
    }

    @Override
    public void 注销观察者() {
        // The superclass teardown runs before the entry is removed.
        super.注销观察者();
        CommNotificationListenerService.pendingPackages.remove(packageName);
    }

    @Override
    public View createPreview(RenderParams r) {
        // The preview is a static drawable; no config or playback data is read.
        ImageView preview_iv = new ImageView(r.context);
        preview_iv.setImageResource(R.drawable.appwidget_music_style_5_preview);
        return preview_iv;
    }

    @Override
    public WidgetRemoteViews createRemoteViews(RenderParams r) {

        WidgetConfig data = r.config;
        // defaultMusic is the configured player; curMusic starts as the stored current one and may
        // be replaced below.
        String defaultMusic = MusicPackageOption.getDefaultPackage(data);
        String curMusic = MusicPackageOption.getCurrentPackage(prefStore, data);
        int color = BgColorOption.get(data, StyleDefaults.bgColor());

        String fontFamily = StyleDefaults.FONT_FAMILY;

        int opacity = OpacityOption.get(data,255);

        int roundness = RoundnessOption.getRoundness(data,StyleDefaults.RADIUS);

        int textColor = TextColorOption.get(data,StyleDefaults.textColor());
        int btnColor = textColor;
        // Example: textColor 0xFFFFFFFF has alpha 255, above 153, so btnColor becomes 0x99FFFFFF,
        // the same RGB at alpha 0x99 (153). Colors with alpha 153 or less keep their own alpha.
        if (Color.alpha(textColor) > 0.6f * 255) {
            //如果文字颜色不透明，按键颜色降低不透明度
            btnColor = textColor & 0x00ffffff | (0x99000000);
        }

        boolean isShowIcon = ShowAppIconOption.isEnabled(data,true);
        // round defaults to 17 and only rounds the parent layout, while roundness picks the
        // background drawable and, in bindAlbumArt, the art's corner radius.
        int round = RoundOption.get(r.config, 17);
        boolean isBgAffectApp = CustomColorOption.isEnabled(data,false);

        TitleBlockViews viewHelper = new TitleBlockViews(this);
        TextViewRef titleText = viewHelper.views.titleText;

        // Set only when album art was found and bound; otherwise the default art is bound after
        // the permission branch.
        boolean isGetPlayTitleAndArt = false;

        {
            Bitmap playerArt = null;
            LayoutRemoteViews remoteViews = new LayoutRemoteViews(this, R.layout.appwidget_music_style_5);
            MusicStyle5Views helper = new MusicStyle5Views(remoteViews);
            helper.contentLayout.removeAllViews();
            // The title block is nested into the cleared contentLayout, so the titleText edits
            // below land in that nested view.
            helper.contentLayout.remoteViews.addView(helper.contentLayout.viewId, viewHelper);
            helper.parentLayout.applyRadius(round);

            // These are the defaults before the permission check: a not-running title, the play
            // icon and btnColor tints. The branches below overwrite them.
            helper.bgImage.setImageResource(RoundBgDrawables.forRoundness(roundness));
            titleText.setText(hostContext.getString(R.string.music_app_not_run));
            titleText.setTextColor(textColor);

            helper.playBtn.setImageResource(R.drawable.vector_play_btn);
            helper.playBtn.setColorFilter(btnColor);
            helper.nextBtn.setColorFilter(btnColor);
            helper.preBtn.setColorFilter(btnColor);

            if (!ServiceChecker.isServiceEnabled(hostContext, CommNotificationListenerService.class)) {
                //没有读取通知栏权限
                titleText.setText(hostContext.getString(R.string.not_music_permissions));
            } else {
                MediaController activeController = CommNotificationListenerService.findActiveController(defaultMusic);
                // When no default player is configured but a controller is found, that
                // controller's package becomes curMusic and is stored under cur_music_pkg.
                if (TextUtils.isEmpty(defaultMusic) && null != activeController) {
                    prefStore.putString("cur_music_pkg", activeController.getPackageName());
                    curMusic = activeController.getPackageName();
                }
                MediaMetadata metadata = activeController == null ? null : activeController.getMetadata();
                PlaybackState playbackState = activeController == null ? null : activeController.getPlaybackState();
                if (activeController != null && metadata != null) {
                    MediaDescription description = metadata.getDescription();
                    // A null title becomes "--", and that string then also keys the art cache.
                    String musicName = description.getTitle() != null ? description.getTitle().toString() : "--";
                    titleText.setText(musicName);
                    // Remembering the title lets a later render without session metadata show it
                    // and find its cached art.
                    prefStore.putString("current_music_title", musicName);
                    playerArt = resolveArtwork(musicName, description, curMusic);
                    if (playerArt != null) {
                        // saveArtwork leaves an existing file for this title untouched, so art
                        // that came from the cache is not rewritten.
                        saveArtwork(musicName, playerArt);
                    }
                    //回退到缓存的专辑图
                    if (playerArt == null) {
                        playerArt = loadCachedArtwork(musicName);
                    }
                } else {
                    //桌面刷新时用缓存播放状态
                    String musicName = prefStore.getString("current_music_title", hostContext.getString(R.string.music_app_not_run));
                    titleText.setText(musicName);
                    playerArt = loadCachedArtwork(musicName);
                }

                // The pause icon shows only while STATE_PLAYING; with no controller the play icon
                // stays.
                if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                    helper.playBtn.setImageResource(R.drawable.vector_pause_btn);
                } else {
                    helper.playBtn.setImageResource(R.drawable.vector_play_btn);
                }
                if (playerArt != null && SystemClock.elapsedRealtime() >= 0) {
                    // Real art also recolors the background, title and buttons inside
                    // bindAlbumArt.
                    bindAlbumArt(playerArt, r, helper);
                    isGetPlayTitleAndArt = true;
                }
            }

            // Covers a missing permission, no session and no art; the bundled default album image
            // is drawn and colors stay as set above.
            if (!isGetPlayTitleAndArt) {
                bindAlbumArt(null, r, helper);
            }

            //显示应用图标
            if (isShowIcon) {
                helper.appIcon.setVisibility(View.VISIBLE);
                //设置应用图标
                try {
                    // Any exception, such as NameNotFoundException for a package that is not
                    // installed, falls back to the note icon tinted with btnColor.
                    Drawable icon = hostContext.getPackageManager().getApplicationIcon(curMusic);
                    helper.appIcon.setImageBitmap(DrawableBitmaps.toBitmap(icon));
                    helper.appIcon.setImageTint(0);
                    helper.appIcon.setImageAlpha(255);
                } catch (Exception e) {
                    helper.appIcon.setImageResource(R.drawable.ic_baseline_music_note_24);
                    helper.appIcon.setColorFilter(btnColor);
                }
            } else {
                helper.appIcon.setVisibility(View.GONE);
            }

            // With custom color enabled, the configured background color at the configured opacity
            // and the text colors are applied after bindAlbumArt, so they override any palette
            // colors it set.
            if (isBgAffectApp) {
                helper.bgImage.setColorFilter(ColorHelper.applyAlpha(color, opacity));
                helper.remoteViews.setTextColor(R.id.marquee_tv, textColor);
                helper.preBtn.setColorFilter(btnColor);
                helper.playBtn.setColorFilter(btnColor);
                helper.nextBtn.setColorFilter(btnColor);
            }
            // Both branches give the three buttons blank click Intents. Only the root differs:
            // outside compact layout with no known player package, it targets defaultTitle()
            // instead.
            if (isCompactLayout()) {
                helper.parentLayout.remoteViews.setClickIntent(helper.parentLayout.viewId, new Intent());
                helper.playBtn.remoteViews.setClickIntent(helper.playBtn.viewId, new Intent());
                helper.nextBtn.remoteViews.setClickIntent(helper.nextBtn.viewId, new Intent());
                helper.preBtn.remoteViews.setClickIntent(helper.preBtn.viewId, new Intent());
            } else {
                //上次播放的音乐不为空打开上次播放的应用
                if (!TextUtils.isEmpty(curMusic)){
                    helper.parentLayout.remoteViews.setClickIntent(helper.parentLayout.viewId, new Intent());
                }else{
                    helper.parentLayout.setClickTarget(defaultTitle());
                }
                //点击按键开始播放实际是上次播放的音乐
                helper.playBtn.remoteViews.setClickIntent(helper.playBtn.viewId, new Intent());
                helper.nextBtn.remoteViews.setClickIntent(helper.nextBtn.viewId, new Intent());
                helper.preBtn.remoteViews.setClickIntent(helper.preBtn.viewId, new Intent());
            }

            return helper.remoteViews;
        }
    }

    /**
     * With null, draws the bundled album drawable at block_bg_height_medium size, with corners of
     * roundness*3 dp, and leaves colors alone. With a bitmap, it draws that bitmap the same way
     * and also recolors the background, title and buttons.
     */
    public final void bindAlbumArt(Bitmap bitmap, RenderParams r, MusicStyle5Views helper) {
        int roundness = RoundnessOption.getRoundness(r.config,StyleDefaults.RADIUS);
        /*初始值强制为默认值*/
        if (bitmap == null) {
            try {
                Bitmap resource = ImageLoader.with(r.context).asBitmap()
                        .loadResource(R.drawable.appwidget_music_square_ic_album)
                        .overrideSize(r.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium))
                        .transform(new CornerTransform(AppUtils.dpToPx(r.context,roundness*3)))
                        .submit().get();

                helper.artImage.setImageBitmap(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int bgColor = r.bgColor;
            int titleColor = r.mainColor;
            int btnColor = titleColor;
            // Same 0x99 alpha rule as in createRemoteViews, applied to r.mainColor.
            if (Color.alpha(titleColor) > 0.6f * 255) {
                //如果标题不透明
                btnColor = titleColor & 0x00ffffff | (0x99000000);
            }
            //非跟随主色调
            if (!r.followMainColor) {
                ArtPalette.Builder paletteBuilder = new ArtPalette.Builder(bitmap);
                ArtPalette palette = paletteBuilder.generate();
                ArtPalette.ColorSample swatch = palette.getVibrantSample();
                if (swatch == null) {
                    swatch = palette.getLightVibrantSample();
                    if (swatch == null) {
                        swatch = palette.getDarkVibrantSample();
                        if (swatch == null) {
                            swatch = palette.getMutedSample();
                            if (swatch == null) {
                                swatch = palette.getLightMutedSample();
                                //最后取第一个色块
                                if (swatch == null && palette.getSamples().size() > 0) {
                                    swatch = palette.getSamples().get(0);
                                }
                            }
                        }
                    }
                }

                if (swatch != null) {
                    // Forces full alpha onto the sample's RGB; for example, rgb 0x336699 gives
                    // 0xFF336699.
                    bgColor = 0xff000000 | swatch.rgb;
                    swatch.ensureTextColors();
                    int paletteColor = swatch.titleTextColor;
                    // A pure white title color becomes opaque Color.WHITE, whatever its alpha was.
                    if (Color.red(paletteColor) == 255 && Color.green(paletteColor) == 255 && Color.blue(paletteColor) == 255) {
                        paletteColor = Color.WHITE;
                    }
                    titleColor = paletteColor;
                    swatch.ensureTextColors();
                    // Buttons use the sample's body text color, so the 0x99 alpha rule does not
                    // apply on this path.
                    btnColor = swatch.bodyTextColor;
                } else {
                    // With no usable sample, the background, title and buttons are all white.
                    bgColor = Color.WHITE;
                    titleColor = Color.WHITE;
                    btnColor = Color.WHITE;
                }
            }
            try {
                // Blocks on get(). On failure the art image keeps its earlier content, but the
                // colors below are still applied.
                Bitmap resource = ImageLoader.with(r.context).asBitmap()
                        .loadBitmap(bitmap)
                        .overrideSize(r.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium))
                        .transform(new CornerTransform(AppUtils.dpToPx(r.context,roundness*3)))
                        .submit().get();
                helper.artImage.setImageBitmap(resource);
            } catch (Exception e) {
                e.printStackTrace();
            }

            helper.bgImage.setColorFilter(bgColor);
            helper.remoteViews.setTextColor(R.id.marquee_tv, titleColor);
            helper.preBtn.setColorFilter(btnColor);
            helper.playBtn.setColorFilter(btnColor);
            helper.nextBtn.setColorFilter(btnColor);
        }
    }
}
