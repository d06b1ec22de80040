/*
 * Renders a 2x1 music widget: a preview view built from a bundled album image, and remote views
 * filled from the media session found through the notification listener service, or else from the
 * last title and artist saved in prefs. buildRemoteViews picks one of six layouts, writes default
 * texts and colors, then overrides them with session metadata, play state and album art. Outside
 * dark mode, applyAlbumArt recolors the views from the cover's palette. Clicks reach
 * onWidgetClick, which sends media keys through sendControlCommand or launches the player app.
 * onBind adds updateListener to the service's shared listeners collection and onDetach removes it,
 * so the two calls must stay paired.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.music.databinding.AppwidgetMusicXiaomi2x1PreviewBinding;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.ColorResolver;
import unnamed.PrefsHelper;
import unnamed.ThemeUtils;
import unnamed.ViewRef;
import unnamed.WidgetViews;
import unnamed.ConfigFor;
import unnamed.Defaults;
import unnamed.SettingsActivity;
import unnamed.FlagUtils;
import unnamed.RemoteWidgetViews;
import unnamed.WidgetUtils;
import unnamed.RenderContext;
import unnamed.LayoutBinder;
import unnamed.AlphaUtils;
import unnamed.PermissionUtils;
import unnamed.ColorMath;
import unnamed.ImageLoader;
import unnamed.AppLauncher;
import unnamed.Palette;
import unnamed.RequestBuilder;
import unnamed.RequestFuture;
import unnamed.WidgetProvider;
import unnamed.WidgetConfig.WidgetInfo;
import unnamed.LayoutUtils;
import unnamed.WidgetMeta;

/**
 * 小米风格小部件#3
 */
@WidgetMeta(widgetId = 100, widgetName = "音乐小部件#3", widgetDescription = "", previewWidth = 2, previewHeight = 1, needWidth = 2, needHeight = 2, searchId = 1100)
@ConfigFor(WidgetProvider.class)
public class XiaomiMusic2x1Widget extends BaseMusicWidget {

    public XiaomiMusic2x1Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public View createPreview(RenderContext renderCtx) {
        // Builds the preview from the bundled album drawable, so it never depends on a live
        // session.
        AppwidgetMusicXiaomi2x1PreviewBinding binding = AppwidgetMusicXiaomi2x1PreviewBinding.inflate(LayoutInflater.from(renderCtx.context));

        Bitmap bitmap = null;
        try {
            RequestBuilder builder = ImageLoader.with(renderCtx.context)
                    .asBitmap()
                    .load(R.drawable.appwidget_music_img_album)
                    .override(renderCtx.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium));
            // get() blocks until the image loader finishes. Any failure is only printed, and
            // bitmap stays null before prepareBitmap receives it.
            RequestFuture futureTarget = builder.submit();
            bitmap = (Bitmap) futureTarget.get();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        binding.album.setImageBitmap(UsageStatsUtils.prepareBitmap(bitmap));

        int bgColor = renderCtx.backgroundColor;
        int titleColor = renderCtx.textColor;
        int bodyColor = titleColor;
        // 当前文字透明度>60%, 设置默认的半透明去显示描述内容
        if (Color.alpha(bodyColor) > 255 * 0.6f) {
            // Keeps the RGB of the text color and sets alpha to 0x99 (153). For example,
            // 0xFFFFFFFF becomes 0x99FFFFFF. This runs only when alpha exceeds 153 (255 * 0.6), so
            // an alpha of exactly 153 is left unchanged.
            bodyColor = bodyColor & 0x00ffffff | 0x99000000;
        }

        if (renderCtx.isDark) {
            binding.albumBg.setImageBitmap(null);
        } else {
            int[] colors = extractColors(bitmap);
            // The preview takes its title and body colors from the palette but uses a fixed
            // background instead of colors[0], unlike applyAlbumArt.
            bgColor = 0xff0b5a8e;
            titleColor = colors[1];
            bodyColor = colors[2];
        }
        binding.musicBgImg.setColorFilter(bgColor);
        // The color filter alone ignores the color's alpha, so the alpha is also applied to the
        // image to keep a translucent background translucent.
        binding.musicBgImg.setImageAlpha(Color.alpha(bgColor));
        binding.title.setTextColor(titleColor);
        binding.tips.setTextColor(bodyColor);
        binding.nextBtn.setColorFilter(bodyColor);
        binding.nextBtn.setImageAlpha(Color.alpha(bodyColor));
        return binding.getRoot();
    }

    @Override
    public RemoteWidgetViews buildRemoteViews(RenderContext renderCtx) {
        WidgetInfo widgetInfo = renderCtx.widgetInfo;
        String defPackage = PrefsHelper.readDefaultPackage(widgetInfo);
        String curPackage = PrefsHelper.readPackage(prefs, widgetInfo);
        // accentColor and alpha are used only when reverseLayout is set.
        int accentColor = ThemeUtils.resolveTint(widgetInfo, Defaults.getDefaultBackground());
        String musicTips = Defaults.DEFAULT_TITLE;
        int alpha = AlphaUtils.readAlpha(widgetInfo, 255);

        int textColor /* 标题文字颜色 */ = ColorResolver.resolveColor(widgetInfo,  Defaults.getDefaultTextColor()/* 默认文字颜色 */);
        // bodyColor follows the same 0x99-alpha rule as the preview, so the artist line reads
        // dimmer than the title.
        int bodyColor = textColor;
        {
            // 当前文字透明度 大于60%, 使用半透明像素作为描述内容
            if (Color.alpha(textColor) > 255 * 0.6f) {
                bodyColor = textColor & 0x00ffffff | 0x99000000;
            }
        }

        boolean showNextButton = LayoutUtils.readShowNext(widgetInfo, true);
        // text_gravity picks the layout variant below. It is separate from the root gravity read
        // later through WidgetUtils.readGravity.
        int gravity = widgetInfo.getOrDefault("text_gravity", int.class, Gravity.CENTER);

        boolean reverseLayout = FlagUtils.readFlag(widgetInfo, false);

        // 根据是否显示下一曲按钮和文字对齐方式选择布局
        int layoutId;
        // Six layouts, chosen by the next button and text gravity. For example, a hidden next
        // button with RIGHT gives hide_next_right. Any gravity other than exactly LEFT or RIGHT,
        // START included, gets the centered layout.
        if (showNextButton) {
            if (gravity == Gravity.LEFT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_left;
            } else if (gravity == Gravity.RIGHT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_right;
            } else {
                layoutId = R.layout.appwidget_music_xiaomi_2x1;
            }
        } else {
            if (gravity == Gravity.LEFT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_hide_next_left;
            } else if (gravity == Gravity.RIGHT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_hide_next_right;
            } else {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_hide_next;
            }
        }
        LayoutBinder layoutBinder = new LayoutBinder(this, layoutId);
        WidgetViews views = new WidgetViews(layoutBinder);

        views.rootRef.setGravity(WidgetUtils.readGravity(renderCtx.widgetInfo, Gravity.CENTER));

        views.bgRef.setColorFilter(renderCtx.backgroundColor);

        // These defaults are written before the session lookup, so they remain whenever the block
        // below breaks early. With no permission, only the title is replaced and the tips still
        // show the paused text.
        views.titleRef.setText(appContext.getString(R.string.music_app_not_run));
        views.titleRef.setTextColor(textColor);
        views.tipsRef.setText(appContext.getString(R.string.paused));
        views.tipsRef.setTextColor(bodyColor);
        views.indicatorRef.setColorFilter(renderCtx.backgroundColor);


        views.playRef.setColorFilter(textColor);
        views.playRef.setImageResource(R.drawable.appwidget_music_standard_ic_play);
        views.nextRef.setColorFilter(bodyColor);


        boolean hasAlbum = false;
        MediaController activeController = null;

        // 只执行一次, 通过 break 提前结束
        do {
            // The loop condition is never true because elapsed realtime is never negative. Each
            // break jumps straight to the hasAlbum check.
            if (!PermissionUtils.isListenerEnabled(appContext, CommNotificationListenerService.class)) {
                views.titleRef.setText(appContext.getString(R.string.not_music_permissions));
                break;
            }

            activeController = CommNotificationListenerService.findActiveController(defPackage);
            // When no default package is configured, the active session's package is saved as
            // cur_music_pkg and used for clicks and artwork lookup.
            if (TextUtils.isEmpty(defPackage) && (activeController != null)) {
                prefs.put("cur_music_pkg", activeController.getPackageName());
                curPackage = activeController.getPackageName();
            }


            // Both stay null without a controller, which sends control to the saved-song branch
            // and shows the play icon.
            MediaMetadata metadata = activeController == null ? null : activeController.getMetadata();
            PlaybackState state = activeController == null ? null : activeController.getPlaybackState();

            Bitmap bitmap = null;

            if (activeController != null && metadata != null) {
                MediaDescription description = metadata.getDescription();
                // "--" stands in for a missing title or subtitle, and this placeholder is also
                // saved to prefs.
                String songTitle = "--";
                if (description.getTitle() != null) {
                    songTitle = description.getTitle().toString();
                }
                String songArtist = "--";
                if (description.getSubtitle() != null) {
                    songArtist = description.getSubtitle().toString();
                }

                // Saved so that later renders with no session still show the last song.
                prefs.put("current_music_title", songTitle);
                prefs.put("current_music_artist", songArtist);
                views.titleRef.setText(songTitle);//根据传回的内容，设置歌名
                views.tipsRef.setText(songArtist);//根据传回的内容，设置歌手名

                // Artwork comes from resolveArtwork first and is cached under the song title. When
                // it is absent, the copy cached earlier for the same title is used.
                bitmap = resolveArtwork(songTitle, description, curPackage);
                if (bitmap != null) {
                    saveArtwork(songTitle, bitmap);
                }

                if (bitmap == null) {
                    bitmap = loadCachedArtwork(songTitle);
                }
            } else {
                // 使用上次保存的歌曲信息
                {
                    // With nothing saved yet, the title falls back to the app-not-running text and
                    // the artist to empty.
                    String musicTitle = prefs.getString("current_music_title", appContext.getString(R.string.music_app_not_run));
                    String musicSubtitle = prefs.getString("current_music_artist", "");

                    views.titleRef.setText(musicTitle);
                    views.tipsRef.setText(musicSubtitle);

                    bitmap = loadCachedArtwork(musicTitle);
                }
            }

            //根据播放状态判断当前是否在播放
            if ((state != null && state.getState() == PlaybackState.STATE_PLAYING)) {
                views.indicatorRef.setVisibility(View.GONE);
                views.playRef.setImageResource(0);
            } else {
                views.indicatorRef.setVisibility(View.VISIBLE);
                views.playRef.setImageResource(R.drawable.appwidget_music_standard_ic_play);
            }

            // A missing bitmap leaves hasAlbum false, so the default round icon is applied after
            // the loop.
            if (bitmap == null) {
                break;
            }
            applyAlbumArt(bitmap, renderCtx, views);
            hasAlbum = true;
        } while (SystemClock.elapsedRealtime() < 0L);

        // 加载专辑图片
        if (!hasAlbum) {
            // hasAlbum stays false when permission is missing or no artwork was found in any
            // source. The default circular album icon is then applied.
            applyAlbumArt(null, renderCtx, views);
        }
        // Overrides the palette colors that applyAlbumArt may have set. The accent color at the
        // configured alpha becomes the background, the album background and indicator bitmaps are
        // cleared, and the play icon takes the body color instead of the title color.
        if (reverseLayout) {
            views.bgRef.setColorFilter(ColorMath.withAlpha(accentColor, alpha));
            views.albumBgRef.setImageBitmap(null);
            views.indicatorRef.setImageBitmap(null);
            views.titleRef.setTextColor(textColor);
            views.tipsRef.setTextColor(bodyColor);
            views.nextRef.setColorFilter(bodyColor);
            views.playRef.setColorFilter(bodyColor);

        }

        // Every view gets an empty click Intent. Only when the layout is not reversed and no
        // package is known does the root use getFallbackIntent. onWidgetClick then dispatches on
        // the view id.
        if (isLayoutReversed()) {
            ViewRef rootRef = views.rootRef;
            rootRef.binder.setOnClickIntent(rootRef.viewId, new Intent());

            ViewRef playRef = views.playRef;
            playRef.binder.setOnClickIntent(playRef.viewId, new Intent());
            ViewRef nextRef = views.nextRef;
            nextRef.binder.setOnClickIntent(nextRef.viewId, new Intent());
        } else {
            if (TextUtils.isEmpty(curPackage)) {
                views.rootRef.setFallbackIntent(getFallbackIntent());
            } else {
                ViewRef rootRef = views.rootRef;
                rootRef.binder.setOnClickIntent(rootRef.viewId, new Intent());
            }
            ViewRef playRef = views.playRef;
            playRef.binder.setOnClickIntent(playRef.viewId, new Intent());
            ViewRef nextRef = views.nextRef;
            nextRef.binder.setOnClickIntent(nextRef.viewId, new Intent());
        }

        return views.remoteViews;
    }

    @Override
    public void onWidgetClick(Context context, Intent intent, int clickId) {
        WidgetInfo widgetInfo = getWidgetInfo();
        String curPackage = PrefsHelper.readPackage(prefs, widgetInfo);

        if (clickId == R.id.play_btn) {//点击播放键，给播放器发送指令

            // Command 1 is sent for play and 2 for next. sendMediaKey maps these codes.
            sendControlCommand(curPackage, 1);
        } else if (clickId == R.id.parent_layout) {//点击按钮为图标或歌名，启动最近播放的软件
            // Without listener permission, a tap on the root opens SettingsActivity. With
            // permission but no package, the tap does nothing.
            if (!PermissionUtils.isListenerEnabled(appContext, CommNotificationListenerService.class)) {
                SDKFunctionActivity.start(this, context, SettingsActivity.class, null);
            } else if (!TextUtils.isEmpty(curPackage)) {
                AppLauncher.launchApp(context, curPackage);
            }
        } else if (clickId == R.id.next_btn) {//点击下一曲，给播放器发送指令
            sendControlCommand(curPackage, 2);
        }
    }

    /**
     * Handles three cases: no permission opens SettingsActivity, an empty package shows a toast,
     * and otherwise the key goes to that package's active controller.
     */
    public final void sendControlCommand(String defPackage, int command) {
        if (!PermissionUtils.isListenerEnabled(appContext, CommNotificationListenerService.class)) {
            //若没有获得通知读取权限，则跳转到权限申请界面
            SDKFunctionActivity.start(this, appContext, SettingsActivity.class, null);
        } else if (TextUtils.isEmpty(defPackage)) {
            // 当前无默认播放软件
            ToastUtils.show(R.string.cur_no_has_playing_app);
        } else {
            MediaController activeController = CommNotificationListenerService.findActiveController(defPackage);
            if (activeController != null) {
                sendMediaKey(activeController, command);
            } else {
                // With no live session for the package, the app is launched instead of receiving
                // the key.
                AppLauncher.launchApp(appContext, defPackage);
            }
        }
    }

    @Override
    public void onBind(WidgetInfo widgetInfo) {
        // Adds updateListener to a shared static collection. onDetach must remove it, or the
        // listener stays registered after this widget goes away.
        CommNotificationListenerService.listeners.add(updateListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CommNotificationListenerService.listeners.remove(updateListener);
    }

    /**
     * Returns three colors: background, title text and body text. Swatches are tried as vibrant,
     * dark vibrant, light vibrant, muted, dark muted, then the first swatch found. When there are
     * none, all three colors are white.
     */
    public final int[] extractColors(Bitmap bitmap) {
        Palette palette = new Palette.Builder(bitmap).generate();

        Palette.Swatch swatch = palette.getVibrantSwatch();               //获取图片中亮度中等且高色彩饱和度的颜色
        if (swatch == null) swatch = palette.getDarkVibrantSwatch();      //获取图片中暗度稍低且高色彩饱和度的颜色
        if (swatch == null) swatch = palette.getLightVibrantSwatch();     //获取图片中亮度较高且高色彩饱和度的颜色
        if (swatch == null) swatch = palette.getMutedSwatch();            //获取图片中亮度中等且低色彩饱和度的颜色
        if (swatch == null) swatch = palette.getDarkMutedSwatch();        //获取图片中暗度稍低且色彩饱和度的颜色
        if (swatch == null && palette.getSwatches().size() > 0) {
            swatch = palette.getSwatches().get(0);

        }
        int[] colors = new int[3];
        if (swatch != null) {
            // OR-ing in 0xFF000000 makes the background fully opaque.
            colors[0] = swatch.rgb | 0xFF000000;
            // The HSL result is not kept, so this call affects none of the returned colors.
            swatch.getHsl();//获取HSL
            colors[1] = swatch.titleTextColor;//文字有可能是白色的
            // The check ignores alpha, so a white title color of any alpha becomes opaque white.
            if ((Color.red(colors[1]) == 255) && (Color.green(colors[1]) == 255) && (Color.blue(colors[1]) == 255)) {
                //全白色时使用不透明的白色
                colors[1] = Color.WHITE;

            }
            swatch.getHsl();//获取HSL
            colors[2] = swatch.bodyTextColor;
        } else {
            colors[0] = Color.WHITE;
            colors[1] = Color.WHITE;
            colors[2] = Color.WHITE;
        }
        return colors;
    }

    /**
     * A null bitmap loads the bundled album drawable, circle-cropped and sized like the preview,
     * and leaves the colors as they are; a load failure is only printed. A real bitmap is shown
     * and, outside dark mode, recolors the views from its palette.
     */
    public final void applyAlbumArt(Bitmap bitmap, RenderContext renderCtx, WidgetViews views) {


        if (bitmap == null) {

            try {
                RequestBuilder builder = ImageLoader.with(renderCtx.context)
                        .asBitmap()
                        .load(R.drawable.appwidget_music_square_ic_album)
                        .circleCrop();
                {
                    int size = renderCtx.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium);
                    builder = builder.override(size);
                }
                RequestFuture futureTarget = builder.submit();
                bitmap = (Bitmap) futureTarget.get();
                views.albumBgRef.setImageBitmap(null);
                views.albumRef.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int bgColor = renderCtx.backgroundColor;
            int titleColor = renderCtx.textColor;
            int bodyColor = titleColor;
            // 当前文字透明度>60%, 设置默认的半透明去显示描述内容
            if (Color.alpha(bodyColor) > 255 * 0.6f) {
                bodyColor = bodyColor & 0x00ffffff | 0x99000000;
            }
            if (renderCtx.isDark) {
                views.albumBgRef.setImageBitmap(null);
            } else {
                // 从专辑封面提取颜色
                int[] colors = extractColors(bitmap);
                // Unlike the preview, the background here comes from the cover's dominant swatch.
                bgColor = colors[0];
                titleColor = colors[1];
                bodyColor = colors[2];
            }
            views.bgRef.setColorFilter(bgColor);
            views.albumRef.setImageBitmap(UsageStatsUtils.prepareBitmap(bitmap));//设置专辑封面
            views.titleRef.setTextColor(titleColor);//设置文字颜色
            views.tipsRef.setTextColor(bodyColor);//设置文字颜色
            views.nextRef.setColorFilter(bodyColor);//设置下一曲按钮颜色
            // The indicator shares the background color, so it blends with the widget behind the
            // play icon.
            views.indicatorRef.setColorFilter(bgColor);//设置音乐指示器颜色
            // The play icon uses the title color with alpha 204 (0xCC, 80%).
            views.playRef.setColorFilter(ColorMath.withAlpha(titleColor, 204));
        }
    }
}
