/*
 * Renders a fixed 2x2 music widget showing the current track of a media session, a round cover
 * image, and play and next buttons, and turns taps into media commands. buildWidgetView reads the
 * configured player package and theme settings and asks the notification listener service for an
 * active MediaController. It fills the title, status text and cover from that controller's
 * metadata and playback state. When no session data is available it falls back to the title and
 * artwork stored in preferences. Unless night mode or a plain background is set, the cover is also
 * blended into the background, and a palette sampled from it recolours the text. onWidgetClick
 * routes play and next taps through sendMediaCommand, while onAttach and onDetach keep the shared
 * session listener list in step with the widget's lifetime.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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

import unnamed.BackgroundPrefs;
import unnamed.ButtonElement;
import unnamed.CircleCrop;
import unnamed.ColorTint;
import unnamed.ContextUtils;
import unnamed.CornerRadius;
import unnamed.Dimens;
import unnamed.DrawableUtils;
import unnamed.ElementFactory;
import unnamed.ImageElement;
import unnamed.ImageLoader;
import unnamed.LayoutView;
import unnamed.NextButtonPrefs;
import unnamed.PaletteHelper;
import unnamed.PermissionGuideActivity;
import unnamed.ResizeSize;
import unnamed.ResourceUtils;
import unnamed.RoundCorner;
import unnamed.ServiceUtils;
import unnamed.ShapeElement;
import unnamed.TextElement;
import unnamed.ThemeColors;
import unnamed.ThemeKeys;
import unnamed.ViewParams;
import unnamed.ViewRef;
import unnamed.WidgetFlags;
import unnamed.WidgetConfig.WidgetInfo;
import unnamed.WidgetMeta;
import unnamed.WidgetPrefs;
import unnamed.WidgetRegistration;
import unnamed.WidgetSpec;
import unnamed.WidgetUtils;
import unnamed.WidgetView;
import unnamed.WidgetViewBuilder;

/**
 * Registers the widget under id 77 at a fixed 2x2 size; both resize flags are false, so the widget
 * keeps that size.
 */
@WidgetMeta(
    widgetId = 77,
    widgetName = "音乐小部件#2",
    widgetDescription = "",
    canHorResize = false,
    canVerResize = false,
    needHeight = 2,
    needWidth = 2,
    previewHeight = 2,
    previewWidth = 2,
    searchId = 1077)
@WidgetRegistration(WidgetSpec.class)
public class SquareMusicWidget extends BaseMusicWidget {

    /**
     * Only hands context and widget id to the base class; preferences, context and sessionListener
     * are not declared here, so they are inherited.
     */
    public SquareMusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Dispatches a tap by view id. The package is resolved before any branch, so every branch sees
     * the same value. A tap on the background only shows a hint when the listener service is off;
     * with the service on, nothing happens here.
     */
    @Override
    public void onWidgetClick(Context context, Intent intent, int viewId) {
        WidgetInfo info = getWidgetInfo();
        String cur_music_pkg = WidgetUtils.getMusicPackage(preferences, info);

        if (viewId == R.id.parent_layout) {
            if (!ServiceUtils.isServiceEnabled(this.context, CommNotificationListenerService.class)) {
                showMessage(context, context.getString(R.string.design_music));
            }
        } else if (viewId == R.id.album) {
            // Without the listener service, the album tap opens the permission guide and returns,
            // so the player app is never launched in that state.
            if (!ServiceUtils.isServiceEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.start(this, context, PermissionGuideActivity.class, null);
                return;
            }
            // An empty package, for instance before any player was seen, leaves the album tap
            // without effect.
            if (!TextUtils.isEmpty(cur_music_pkg)) {
                ContextUtils.openApp(context, cur_music_pkg);
            }
        } else if (viewId == R.id.play_btn) {
            // The play button sends code 1, and both next ids send code 2; sendMediaCommand passes
            // the code unchanged to sendMediaKey.
            sendMediaCommand(cur_music_pkg, 1);
        } else if (viewId == R.id.next_btn || viewId == R.id.next_wrap) {
            sendMediaCommand(cur_music_pkg, 2);
        }
    }

    @Override
    public void onAttach(WidgetInfo info) {
        // Adds this widget's listener to the static list on the service class. onDetach has to
        // remove it, or the listener stays in that shared list after the widget is gone.
        CommNotificationListenerService.sessionListeners.add(sessionListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CommNotificationListenerService.sessionListeners.remove(sessionListener);
    }

    @Override
    public View onCreatePreview(ViewParams params) {
        // The preview is a static drawable chosen by night mode and never queries a media session.
        ImageView imageView = new ImageView(params.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(params.nightMode ? R.drawable.appwidget_music_square_img_preview_night : R.drawable.appwidget_music_square_img_preview);
        return imageView;
    }

    @Override
    public WidgetView buildWidgetView(ViewParams params) {
        WidgetInfo info = params.info;
        WidgetViewBuilder backgroundViews = new WidgetViewBuilder(this, params, true, true);
        backgroundViews.background.setAlpha(params, true, 1, 0);
        LayoutView layoutView = new LayoutView(this, R.layout.appwidget_music_square);

        // Map of view id to element. Each factory call below receives this map together with the
        // previous element and that element's id, so the order of these lines forms a chain.
        HashMap elements = new HashMap<>();

        ViewRef parent_layout = new ViewRef(layoutView, R.id.parent_layout);
        ImageElement square_bg = ElementFactory.imageAfterRef(R.id.parent_layout, elements, parent_layout, layoutView, R.id.square_bg);
        ShapeElement bg_layout = ElementFactory.shapeAfterImage(R.id.square_bg, elements, square_bg, layoutView, R.id.bg_layout);
        elements.put(R.id.bg_layout, bg_layout);
        TextElement tips = new TextElement(layoutView, R.id.tips);
        elements.put(R.id.tips, tips);

        // next_wrap is the area whose visibility and click intent govern the whole next control;
        // next_shape only carries its background selector.
        ShapeElement next_wrap = new ButtonElement(layoutView, R.id.next_wrap);
        elements.put(R.id.next_wrap, next_wrap);

        ShapeElement next_shape = new ButtonElement(layoutView, R.id.next_shape);
        elements.put(R.id.next_shape, next_shape);

        TextElement next_text = new TextElement(layoutView, R.id.next_text);
        ImageElement next_icon = ElementFactory.imageAfterText(R.id.next_text, elements, next_text, layoutView, R.id.next_icon);
        TextElement title = ElementFactory.textAfterImage(R.id.next_icon, elements, next_icon, layoutView, R.id.title);
        ImageElement square = ElementFactory.imageAfterText(R.id.title, elements, title, layoutView, R.id.square);
        ImageElement square_album = ElementFactory.imageAfterImage(R.id.square, elements, square, layoutView, R.id.square_album);
        ImageElement album = ElementFactory.imageAfterImage(R.id.square_album, elements, square_album, layoutView, R.id.album);
        ImageElement align_left = ElementFactory.imageAfterImage(R.id.album, elements, album, layoutView, R.id.align_left);
        ImageElement align_top = ElementFactory.imageAfterImage(R.id.align_left, elements, align_left, layoutView, R.id.align_top);
        ImageElement align_right = ElementFactory.imageAfterImage(R.id.align_top, elements, align_top, layoutView, R.id.align_right);
        ImageElement align_bottom = ElementFactory.imageAfterImage(R.id.align_right, elements, align_right, layoutView, R.id.align_bottom);
        ImageElement play_btn = ElementFactory.imageAfterImage(R.id.align_bottom, elements, align_bottom, layoutView, R.id.play_btn);
        elements.put(R.id.play_btn, play_btn);

        // 暂停时
        int play_icon = R.drawable.appwidget_music_square_ic_play_24;
        // 播放时
        int pause_icon = R.drawable.appwidget_music_square_ic_pause_24;
        // 是否为夜间模式
        boolean isNight = params.nightMode;
        if (isNight) {
            play_icon = R.drawable.appwidget_music_square_ic_play_dark_24;
            pause_icon = R.drawable.appwidget_music_square_ic_pause_dark_24;
        }


        // 是否方形样式
        boolean square_style = WidgetFlags.isSquareStyle(info, true);

        // 音乐包名
        String music_pkg = WidgetUtils.getConfiguredPackage(info);
        String cur_music_pkg = WidgetUtils.getMusicPackage(preferences, info);

        // 字体颜色
        int text_color = ThemeColors.getTextColor(info, ThemeKeys.defaultTextColor());
        // 半透明
        int tips_color = text_color;
        // Caps the tips alpha at 0x99 (153). A more opaque colour keeps its RGB and gets alpha
        // 0x99, so 0xFF333333 becomes 0x99333333. By contrast, 0x80333333 is left as is, because
        // 128 is not above 153.
        if (Color.alpha(text_color) > 153) {
            tips_color = 0x99000000 | (0x00ffffff & text_color);
        }

        // 半径
        int corner = Dimens.getRadius(info, ThemeKeys.defaultRadius);

        // 开启切换歌曲按钮
        boolean show_next = NextButtonPrefs.isShowNext(info, true);
        // 为 true 时不使用封面背景与取色
        boolean plainBackground = BackgroundPrefs.isPlain(info, false);

        // Clearing bg_layout before adding the background builder leaves the builder as the only
        // child added here on each rebuild.
        bg_layout.removeAllViews();
        bg_layout.layout.addView(bg_layout.viewId, backgroundViews);
        // The default gravity Gravity.TOP | Gravity.LEFT is 51 (48 | 3).
        parent_layout.setGravity(WidgetPrefs.getGravity(info, Gravity.TOP | Gravity.LEFT));
        square_bg.setVisibility(square_style ? View.VISIBLE : View.GONE);
        // These are default texts and icon for the paused, no-player state; the session branch
        // below overwrites them when data exists.
        tips.setText(context.getString(R.string.paused));
        tips.setTextColor(tips_color);
        title.setText(context.getString(R.string.music_app_not_run));
        title.setTextColor(text_color);
        play_btn.setImageResource(play_icon);

        boolean hasAlbum = false;

        // With next enabled, its text and icon take the semi-transparent tips colour; the palette
        // step may replace it later.
        if (show_next) {
            next_wrap.setVisibility(View.VISIBLE);
            next_shape.setBackgroundResource(R.drawable.appwidget_music_square_selector_next_bg);
            next_text.setTextColor(tips_color);
            next_icon.setColorFilter(tips_color);
        } else {
            next_wrap.setVisibility(View.GONE);
        }

        // Without notification access, no controller lookup is done at all, so only the permission
        // hint is shown and the cover, status and palette steps are skipped.
        if (!ServiceUtils.isServiceEnabled(context, CommNotificationListenerService.class)) {
            title.setText(context.getString(R.string.not_music_permissions));
        } else {
            // 判断播放状态
            MediaController currentController = CommNotificationListenerService.findActiveController(music_pkg);
            // When no package is configured but the lookup still returns a controller, that
            // controller's package is stored under cur_music_pkg and used for this build's click
            // intents.
            if (TextUtils.isEmpty(music_pkg) && currentController != null) {
                preferences.put("cur_music_pkg", currentController.getPackageName());
                cur_music_pkg = currentController.getPackageName();
            }

            // Metadata and playback state are null whenever there is no controller, and either may
            // also be null when there is one.
            MediaMetadata metadata = currentController == null ? null : currentController.getMetadata();
            PlaybackState mPlaybackState = currentController == null ? null : currentController.getPlaybackState();

            // The last stored title, with the not-running text as default, is used whenever no
            // metadata is available.
            String currentTitle = preferences.getString("current_music_title", context.getString(R.string.music_app_not_run));
            Bitmap albumArt = null;

            if (currentController != null && metadata != null) {

                // 获取歌曲名
                String songName = metadata.getDescription().getTitle() + "";
                // Appending an empty string turns a null title or subtitle into the word null
                // instead of throwing, so the line always reads song - singer; for example, Song
                // and Band give Song - Band.
                String singerName = metadata.getDescription().getSubtitle() + "";
                String title_name = songName + " - " + singerName;
                title.setText(title_name);

                // The combined text is both the stored title and the artwork cache key, so the
                // no-metadata branch can find the cover through the same string.
                preferences.put("current_music_title", title_name);

                // Fresh artwork is cached under the title; when none can be resolved, the copy
                // cached earlier for the same title is tried.
                albumArt = resolveArtwork(title_name, metadata.getDescription(), cur_music_pkg);
                if (albumArt != null) {
                    // 缓存封面
                    saveArtwork(title_name, albumArt);
                }
                if (albumArt == null) {
                    albumArt = loadCachedArtwork(title_name);
                }

            } else {
                title.setText(currentTitle);

                albumArt = loadCachedArtwork(currentTitle);
            }

            // 播放状态
            if (mPlaybackState != null && (mPlaybackState.getState() == PlaybackState.STATE_PLAYING)) {
                tips.setText(context.getString(R.string.playing));
                play_btn.setImageResource(pause_icon);
            } else {
                tips.setText(context.getString(R.string.paused));
            }

            if (albumArt != null) {

                Bitmap smallCover = null;

                // A reduced copy of the cover feeds the grey tint and the palette sampling; get()
                // blocks until the loader finishes.
                try {
                    smallCover = ImageLoader.with(context).asBitmap().load(albumArt).transform(new ResizeSize(100)).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // If resizing fails, the full cover feeds them.
                    smallCover = albumArt;
                }

                // The round album image is made from the full cover, not the reduced copy.
                // hasAlbum then stops the fallback icon from replacing it.
                album.setImageBitmap(toCircleBitmap(albumArt));
                hasAlbum = true;
                // The cover-based background and colours apply only in day mode without the plain
                // option; otherwise the themed text colours set earlier stay.
                if (!(isNight || plainBackground)) {

                    // --------------以下是背景处理---------------- //
                    // ----------画面尺寸------------ //
                    int padding = 0;
                    // Background size is the widget size in pixels. Square style cuts it to the
                    // shorter side, so 300x200 becomes 200x200.
                    int width = params.size.x - 2 * padding;
                    int height = params.size.y - 2 * padding;
                    if (square_style) {
                        width = Math.min(width, height);
                        height = width;
                    }


                    // ----------上圆角 + 下圆角------------ //
                    int mask_bg_color = ColorTint.fromGrey(RaccoonComm.getGrey(smallCover));
                    int radius = ContextUtils.dp2px(context, corner);

                    Paint albumPaint = new Paint();
                    albumPaint.setAlpha(153);//0x99 alpha
                    albumPaint.setAntiAlias(true);
                    albumPaint.setDither(true);
                    Bitmap maskedBitmap = Bitmap.createBitmap(smallCover.getWidth(), smallCover.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(maskedBitmap);
                    canvas.drawColor(mask_bg_color);
                    canvas.drawBitmap(smallCover, new Matrix(), albumPaint);
                    try {
                        // The blend is scaled to the background size and cropped. If the loader
                        // fails, the unscaled blend is kept and still set as background.
                        maskedBitmap = ImageLoader.with(context)
                                .asBitmap()
                                .load(maskedBitmap)
                                .override(width, height)
                                .transforms(new CircleCrop(), new CornerRadius(radius))
                                .submit()
                                .get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }


                    // ----------背景图------------ //
                    backgroundViews.background.setColor(0);
                    backgroundViews.background.setBitmapAlpha(255);
                    backgroundViews.background.setBitmap(maskedBitmap);


                    // ----------Palette取色------------ //
                    PaletteHelper.Builder pbBuilder = new PaletteHelper.Builder(smallCover);
                    // Sampling covers only the top half of the reduced cover. For a height of 100
                    // or 101, roundMargin is 50, and the region runs from top 0 to 50 across the
                    // full width.
                    int roundMargin = smallCover.getHeight() / 2;
                    pbBuilder.setRegion(0, 0, smallCover.getWidth(), roundMargin);
                    PaletteHelper mutePb = pbBuilder.generate();
                    // 取的是哪种色彩 Muted diff Vibrant
                    PaletteHelper.Swatch mutePbColor = mutePb.getMutedSwatch();
                    // Swatch fallback order is muted, dark muted, light muted, vibrant, dark
                    // vibrant, then the first swatch in the list. It stays null only when the
                    // palette has no swatches.
                    if (mutePbColor == null) {
                        mutePbColor = mutePb.getDarkMutedSwatch();
                    }
                    if (mutePbColor == null) {
                        mutePbColor = mutePb.getLightMutedSwatch();
                    }
                    if (mutePbColor == null) {
                        mutePbColor = mutePb.getVibrantSwatch();
                    }
                    if (mutePbColor == null) {
                        mutePbColor = mutePb.getDarkVibrantSwatch();
                    }
                    if (mutePbColor == null && mutePb.getSwatches().size() > 0) {
                        mutePbColor = mutePb.getSwatches().get(0);
                    }

                    // 标题颜色
                    int title_color = Color.WHITE;
                    // 非标题颜色
                    int cover_color = Color.WHITE;
                    if (mutePbColor != null) {
                        // 标题颜色
                        mutePbColor.ensureTextColors();
                        title_color = mutePbColor.titleTextColor;
                        // 纯白时取 -1
                        if (Color.red(title_color) == 255 && Color.green(title_color) == 255 && Color.blue(title_color) == 255) {
                            title_color = Color.WHITE;
                        }
                        // 非标题颜色
                        mutePbColor.ensureTextColors();
                        cover_color = mutePbColor.bodyTextColor;

                        // 应用取色结果
                        tips.setTextColor(cover_color);
                        title.setTextColor(title_color);
                        if (show_next) {
                            next_text.setTextColor(cover_color);
                            next_icon.setColorFilter(cover_color);
                        }
                    } else {
                        // Without a swatch, all text falls back to white; here the next text and
                        // icon are recoloured whether or not the next area is shown.
                        tips.setTextColor(cover_color);
                        title.setTextColor(title_color);
                        next_text.setTextColor(cover_color);
                        next_icon.setColorFilter(cover_color);
                    }

                }
            }
        }


        // 图片加载失败,兜底
        if (!hasAlbum) {
            album.setImageBitmap(toCircleBitmap(DrawableUtils.toBitmap(ResourceUtils.getDrawable(context, R.drawable.appwidget_music_square_ic_album))));
        }

        // 点击事件
        if (isInPreviewMode()) {
            // ---------------- 处理预览效果 ------------------ //
            Intent intent = new Intent();
            intent = ElementFactory.appendClickIntent(parent_layout.layout, parent_layout.viewId, intent);
            intent = ElementFactory.appendClickIntent(album.layout, album.viewId, intent);
            intent = ElementFactory.appendClickIntent(play_btn.layout, play_btn.viewId, intent);
            next_wrap.layout.setOnClickFillInIntent(next_wrap.viewId, intent);
        } else {

            // Click targets depend on service state and package. With the service off, album, play
            // and next open the permission guide. With an empty package, they open the main
            // intent. Otherwise, the album and play ids go into one fill-in intent set on
            // next_wrap.
            final boolean isServiceEnabled = ServiceUtils.isServiceEnabled(context, CommNotificationListenerService.class);

            // ----------------- 常规处理 -------------------- //
            parent_layout.setOnClickPendingIntent(getMainIntent());
            if (!isServiceEnabled) {
                album.setOnClickPendingIntent(SDKFunctionActivity.getPendingIntent(this, PermissionGuideActivity.class));
                play_btn.setOnClickPendingIntent(SDKFunctionActivity.getPendingIntent(this, PermissionGuideActivity.class));
                next_wrap.setOnClickPendingIntent(SDKFunctionActivity.getPendingIntent(this, PermissionGuideActivity.class));
            } else {
                if (TextUtils.isEmpty(cur_music_pkg)) {
                    album.setOnClickPendingIntent(getMainIntent());
                    play_btn.setOnClickPendingIntent(getMainIntent());
                    next_wrap.setOnClickPendingIntent(getMainIntent());
                } else {
                    Intent play_btn_intent = new Intent();
                    play_btn_intent = ElementFactory.appendClickIntent(album.layout, album.viewId, play_btn_intent);
                    play_btn_intent = ElementFactory.appendClickIntent(play_btn.layout, play_btn.viewId, play_btn_intent);
                    next_wrap.layout.setOnClickFillInIntent(next_wrap.viewId, play_btn_intent);
                }
            }
        }

        return layoutView;
    }

    /**
     * Runs a command for a package in a fixed order of checks. With the service off, it opens the
     * permission guide. With an empty package, it shows a toast. With an active controller, it
     * forwards the code. Without one, it launches the package's app instead.
     */
    public final void sendMediaCommand(String pkg, int command) {
        if (!ServiceUtils.isServiceEnabled(context, CommNotificationListenerService.class)) {
            SDKFunctionActivity.start(this, context, PermissionGuideActivity.class, null);
            return;
        }
        if (TextUtils.isEmpty(pkg)) {
            ToastUtils.show(R.string.cur_no_has_playing_app);
            return;
        }
        MediaController mediaController = CommNotificationListenerService.findActiveController(pkg);
        if (mediaController != null) {
            sendMediaKey(mediaController, command);
        } else {
            ContextUtils.openApp(context, pkg);
        }
    }

    /**
     * Makes the round album image from the shorter side, capped at 80dp; for example, a 500x500
     * cover on a density of 2.75 gives about 220. Non-square covers go through the loader with a
     * circle crop, while square ones are scaled directly onto a min x min bitmap.
     */
    public final Bitmap toCircleBitmap(Bitmap bitmap) {
        Bitmap bm = null;
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (min > ContextUtils.dp2px(context, 80.0F)) {
            min = ContextUtils.dp2px(context, 80.0F);
        }

        if (bitmap.getWidth() != bitmap.getHeight()) {
            try {
                bm = ImageLoader.with(context)
                        .asBitmap()
                        .load(bitmap)
                        .override(min)
                        .transform(new CircleCrop())
                        .submit()
                        .get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // If the crop fails, the cover is scaled onto min x min as a square one is.
                bm = Bitmap.createScaledBitmap(bitmap, min, min, true);
            }
        } else {
            // A square cover is scaled by min over width on both axes, so 500 to 220 gives 0.44.
            // No circle crop is applied on this path.
            bm = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            Matrix matrix = new Matrix();
            float scale = (float) min / bitmap.getWidth();
            matrix.preScale(scale, (float) min / bitmap.getHeight());
            canvas.drawBitmap(bitmap, matrix, new Paint());
        }
        Paint mask_paint = new Paint();
        mask_paint.setDither(true);// 图像的抖动处理
        mask_paint.setAntiAlias(true); // 设置是否使用抗锯齿功能
        mask_paint.setStyle(Paint.Style.FILL);
        // SRC_OUT keeps the source only where the destination is transparent. The circle therefore
        // clears the opaque cover pixels it overlaps and paints only over transparent ones.
        mask_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        Canvas maskCanvas = new Canvas(bm);
        // The circle is centred on the right edge at 63 percent of min, with a radius of 30
        // percent of min, so half of it lies outside. For min 200, it is centred at (200, 126)
        // with radius 60 and cuts x from 140 to 200.
        maskCanvas.drawCircle(min, min * 0.63f, min * 0.30f, mask_paint);
        // Corners are rounded with radius min/8, which is 25 for min 200. If the loader fails, the
        // bitmap from the previous step is returned as it is.
        try {
            bm = ImageLoader.with(context)
                    .asBitmap()
                    .load(bm)
                    .transform(new RoundCorner(min / 8))
                    .submit()
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        return bm;
    }

}
