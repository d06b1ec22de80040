/*
 * Renders a home-screen music widget and handles its taps. createPreview builds a static sample
 * with a fixed title and bundled album art. createRemoteViews reads the widget options and wires
 * the same chains of view providers, then fills the title, art, app icon and play/pause icon from
 * the MediaController that CommNotificationListenerService finds, falling back to the title and
 * artwork cached in prefs. Taps are wired in one of three ways, depending on isDirectAction, the
 * listener permission and the known player package. onClick and sendMediaCommand check the
 * permission again before launching the player or sending a media key.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.AppLauncher;
import unnamed.BackgroundViews;
import unnamed.BaseRemoteViews;
import unnamed.ColorHelper;
import unnamed.ContainerProvider;
import unnamed.CornerRadiusOption;
import unnamed.DrawableUtils;
import unnamed.ImageLoader;
import unnamed.ImageProvider;
import unnamed.LogUtils;
import unnamed.MusicAppOption;
import unnamed.MusicWidgetDesign;
import unnamed.NotificationAccessFunction;
import unnamed.OpacityOption;
import unnamed.ProviderHelper;
import unnamed.RenderConfig;
import unnamed.RootProvider;
import unnamed.ServiceUtils;
import unnamed.ShowAlbumOption;
import unnamed.ShowAppIconOption;
import unnamed.SquareOption;
import unnamed.StyleOption;
import unnamed.TextColorOption;
import unnamed.TextViewProvider;
import unnamed.ViewGroupProvider;
import unnamed.WidgetData;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**
 * Metadata for this widget kind: its ids, a preview size of 4 by 2, a needed size of 2 by 2, and
 * MusicWidgetDesign as its design class.
 */
@WidgetInfo(
    widgetId = 42,
    searchId = 1042,
    previewWidth = 4,
    previewHeight = 2,
    needHeight = 2,
    needWidth = 2,
    widgetName = "音乐小部件#3",
    widgetDescription = ""
)
@WidgetDesign(MusicWidgetDesign.class)
public class MusicWidget extends BaseMusicWidget {

  public MusicWidget(Context context, int widgetId) {
    super(context, widgetId);
  }

  /**
   * Builds the preview from the separate preview layout and never reads the media session or
   * prefs, so it looks the same whether or not a player runs. Every tint uses config.textColor at
   * full alpha 255; OpacityOption and TextColorOption are not consulted here.
   */
  @Override
  public View createPreview(RenderConfig config) {
    WidgetData widgetData = config.data;
    int textColor = config.textColor;
    StyleOption.get(widgetData, 0);
    boolean isSquare = SquareOption.get(widgetData, false);
    int cornerRadius = CornerRadiusOption.get(widgetData, 1);
    BackgroundViews backgroundViews = new BackgroundViews(this, config, false, true);
    backgroundViews.style.apply(config);
    WidgetRemoteViews remote = new WidgetRemoteViews(
      this, R.layout.appwidget_music_default_preview
    );
    HashMap providerMap = new HashMap<>();
    RootProvider rootProvider = new RootProvider(remote, R.id.parent_layout);
    // Providers are built as chains: each helper takes the previous view id, its provider and
    // providerMap, and returns the provider for the next id. bg_layout and next_btn end their
    // chains and are put into providerMap directly.
    ImageProvider squareProvider = ProviderHelper.putRootNextImage(
      R.id.parent_layout, providerMap, rootProvider, remote, R.id.square
    );
    ViewGroupProvider bgProvider = ProviderHelper.putImageNextGroup(
      R.id.square, providerMap, squareProvider, remote, R.id.bg_layout
    );
    providerMap.put(R.id.bg_layout, bgProvider);
    // art_img starts a second chain, so its provider comes from the plain constructor rather than
    // a helper.
    ImageProvider artProvider = new ImageProvider(remote, R.id.art_img);
    ContainerProvider layoutProvider = ProviderHelper.putImageNextContainer(
      R.id.art_img, providerMap, artProvider, remote, R.id.app_icon_and_title_layout
    );
    ImageProvider appIconProvider = ProviderHelper.putContainerNextImage(
      R.id.app_icon_and_title_layout,
      providerMap, layoutProvider, remote, R.id.app_icon_img
    );
    TextViewProvider titleTVProvider = ProviderHelper.putImageNextText(
      R.id.app_icon_img, providerMap, appIconProvider, remote, R.id.music_title_tv
    );
    ImageProvider preProvider = ProviderHelper.putTextNextImage(
      R.id.music_title_tv, providerMap, titleTVProvider, remote, R.id.pre_btn
    );
    ImageProvider playProvider = ProviderHelper.putImageNextImage(
      R.id.pre_btn, providerMap, preProvider, remote, R.id.play_btn
    );
    ImageProvider nextProvider = ProviderHelper.putImageNextImage(
      R.id.play_btn, providerMap, playProvider, remote, R.id.next_btn
    );
    providerMap.put(R.id.next_btn, nextProvider);
    // bg_layout is emptied before the styled background is added, so it ends up holding only that
    // background.
    bgProvider.removeAllViews();
    bgProvider.remote.addView(bgProvider.viewId, backgroundViews);
    rootProvider.setCornerRadius(cornerRadius);
    // 方形区域
    squareProvider.setVisibility(isSquare ? View.VISIBLE : View.GONE);
    // 标题
    titleTVProvider.remote.setTextViewText(titleTVProvider.viewId, "雨一直下 - 张宇");
    titleTVProvider.setTextColor(textColor);
    // 前一首播放按钮
    preProvider.setColorFilter(textColor);
    preProvider.setImageAlpha(255);
    // 切换播放/暂停按钮
    playProvider.setColorFilter(textColor);
    playProvider.setImageAlpha(255);
    // No playback state is read, so the preview always shows the play icon.
    playProvider.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);
    // 下一首播放按钮
    nextProvider.setColorFilter(textColor);
    nextProvider.setImageAlpha(255);
    // App图标，若无小图标则显示【生成的音符】
    appIconProvider.setImageResource(R.drawable.ic_baseline_music_note_24);
    appIconProvider.setColorFilter(textColor);
    appIconProvider.setImageAlpha(255);
    // The sample art is loaded synchronously by blocking on get(), cropped to 250 by 250. If
    // loading fails or is interrupted, the generic album drawable is shown instead.
    try {
      // 专辑封面
      Bitmap bitmap = ImageLoader.with(widgetContext)
        .asBitmap()
        .loadResource(R.drawable.appwidget_music_square_img_previvew_album)
        .centerCrop()
        .override(250, 250)
        .submit().get();
      artProvider.setImageBitmap(bitmap);
    } catch (ExecutionException | InterruptedException e) {
      e.printStackTrace();
      artProvider.setImageResource(R.drawable.appwidget_music_album);
    }
    // The remote views are applied with a null parent, producing a View for display inside the
    // app.
    return remote.apply(config.context, null);
  }

  /**
   * Defaults are set first: the not-running title, the note icon, the play icon, and contentColor
   * tints at the chosen opacity. The permission and session branch then overwrites only what it
   * learns, so a missing permission or session still leaves a complete widget.
   */
  @Override
  public BaseRemoteViews createRemoteViews(RenderConfig config) {
    WidgetData widgetData = config.data;
    int textColor = config.textColor;

    // opacity is an alpha from 0 to 255, defaulting to fully opaque. It is applied to the icons
    // and, through withAlpha, to the title colour; for example, 128 makes both about half
    // transparent.
    int opacity = OpacityOption.get(widgetData, 255);
    int contentColor = TextColorOption.get(widgetData, textColor);
    // selectedAppPkg may be empty when no player is chosen. In that case currentAppPkg can be
    // replaced further down by the package of a live controller.
    String selectedAppPkg = MusicAppOption.getSelectedPackage(widgetData);
    String currentAppPkg = MusicAppOption.getCurrentPackage(prefs, widgetData);

    boolean isShowAlbum = ShowAlbumOption.get(widgetData, true); // 显示封面
    boolean isShowAppIcon = ShowAppIconOption.get(widgetData, true); // 显示应用图标
    boolean isSquare = SquareOption.get(widgetData, false);
    int cornerRadius = CornerRadiusOption.get(widgetData, 1);

    BackgroundViews backgroundViews = new BackgroundViews(this, config, false, true);
    backgroundViews.style.apply(config);

    WidgetRemoteViews remote = new WidgetRemoteViews(this, getLayoutId());

    HashMap providerMap = new HashMap<>();
    RootProvider rootProvider = new RootProvider(remote, R.id.parent_layout);
    ImageProvider squareProvider = ProviderHelper.putRootNextImage(
      R.id.parent_layout, providerMap, rootProvider, remote, R.id.square
    );
    ViewGroupProvider bgProvider = ProviderHelper.putImageNextGroup(
      R.id.square, providerMap, squareProvider, remote, R.id.bg_layout
    );
    providerMap.put(R.id.bg_layout, bgProvider);

    ImageProvider artProvider = new ImageProvider(remote, R.id.art_img);
    ContainerProvider layoutProvider = ProviderHelper.putImageNextContainer(
      R.id.art_img, providerMap, artProvider, remote, R.id.app_icon_and_title_layout
    );
    ImageProvider appIconProvider = ProviderHelper.putContainerNextImage(
      R.id.app_icon_and_title_layout, providerMap, layoutProvider, remote, R.id.app_icon_img
    );
    TextViewProvider titleTVProvider = ProviderHelper.putImageNextText(
      R.id.app_icon_img, providerMap, appIconProvider, remote, R.id.music_title_tv
    );
    ImageProvider preProvider = ProviderHelper.putTextNextImage(
      R.id.music_title_tv, providerMap, titleTVProvider, remote, R.id.pre_btn
    );
    ImageProvider playProvider = ProviderHelper.putImageNextImage(
      R.id.pre_btn, providerMap, preProvider, remote, R.id.play_btn
    );
    ImageProvider nextProvider = ProviderHelper.putImageNextImage(
      R.id.play_btn, providerMap, playProvider, remote, R.id.next_btn
    );
    providerMap.put(R.id.next_btn, nextProvider);
    // bg_layout is cleared first, so after addView it holds only backgroundViews.
    bgProvider.removeAllViews();
    bgProvider.remote.addView(bgProvider.viewId, backgroundViews);
    rootProvider.setCornerRadius(cornerRadius);
    // 方形区域
    squareProvider.setVisibility(isSquare ? View.VISIBLE : View.GONE);
    // 专辑封面
    artProvider.setVisibility(isShowAlbum ? View.VISIBLE : View.GONE);
    // 标题
    titleTVProvider.setTextColor(ColorHelper.withAlpha(
      contentColor, opacity
    ));
    // This is a placeholder, later overwritten by the permission text, the cached title or the
    // live metadata title.
    titleTVProvider.setText(widgetContext.getString(R.string.music_app_not_run));
    // 前一首播放按钮
    preProvider.setColorFilter(contentColor);
    preProvider.setImageAlpha(opacity);
    // 切换播放/暂停按钮
    playProvider.setColorFilter(contentColor);
    playProvider.setImageAlpha(opacity);
    playProvider.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);
    // 下一首播放按钮
    nextProvider.setColorFilter(contentColor);
    nextProvider.setImageAlpha(opacity);
    // App图标，若无小图标则显示【生成的音符】
    appIconProvider.setImageResource(R.drawable.ic_baseline_music_note_24);
    appIconProvider.setColorFilter(contentColor);
    appIconProvider.setImageAlpha(opacity);
    appIconProvider.setVisibility(isShowAppIcon
      ? View.VISIBLE
      : View.GONE);
    if (!ServiceUtils.isEnabled(
      widgetContext, CommNotificationListenerService.class
    )) {
      titleTVProvider.setText(widgetContext.getString(R.string.not_music_permissions));
    } else {
      // 存在活动Controller的应用
      MediaController mediaController = CommNotificationListenerService.findActiveController(
        selectedAppPkg
      );
      // 未选择应用时，记录当前有活动会话的播放器
      if (TextUtils.isEmpty(selectedAppPkg) && mediaController != null) {
        // The detected player is stored under cur_music_pkg. currentAppPkg is also updated now,
        // because it was read before the controller was found and drives the icon and tap wiring
        // below.
        prefs.putString(
          "cur_music_pkg", mediaController.getPackageName()
        );
        currentAppPkg = mediaController.getPackageName();
      }
      // 应用图标
      if (isShowAppIcon) {
        // getApplicationIcon throws when the package is empty or not installed. The note icon then
        // keeps the contentColor tint and opacity set earlier.
        try {
          appIconProvider.setImageBitmap(DrawableUtils.toBitmap(
            widgetContext.getPackageManager()
              .getApplicationIcon(currentAppPkg)
          ));
          // These replace the contentColor tint and opacity set earlier, so the real app icon is
          // not recoloured or faded.
          appIconProvider.setColorFilter(0);
          appIconProvider.setImageAlpha(255);
        } catch (Exception e) {
          appIconProvider.setImageResource(R.drawable.ic_baseline_music_note_24);
        }
      }

      // Metadata
      MediaMetadata metadata = mediaController == null
        ? null
        : mediaController.getMetadata();
      // PlaybackState
      PlaybackState playbackState = mediaController == null
        ? null
        : mediaController.getPlaybackState();

      Bitmap bitmap = null;
      String title;
      // With no controller or no metadata, the title last stored under current_music_title is
      // shown, or the not-running text if none was stored. That same string is used to look up
      // cached artwork.
      if (mediaController == null || metadata == null) {
        // 没有任何可进行控制的播放器
        title = prefs.getString(
          "current_music_title", widgetContext.getString(R.string.music_app_not_run)
        );
        titleTVProvider.setText(title);
        // 专辑封面
        bitmap = loadCachedArtwork(title);
      } else {
        MediaDescription description = metadata.getDescription();
        // For example, a title "Song" and subtitle "Artist" give "Song - Artist". This string is
        // shown, stored under current_music_title and used as the artwork cache key.
        title = description.getTitle() + " - " + description.getSubtitle();
        titleTVProvider.setText(title);
        prefs.putString(
          "current_music_title", title
        );
        // Fresh artwork is saved under the title so a later render without a session can find it
        // through loadCachedArtwork. When resolveArtwork yields null, the cache for the same title
        // is tried instead.
        bitmap = resolveArtwork(title, description, currentAppPkg);
        if (bitmap != null) {
          saveArtwork(title, bitmap);
        }
        if (bitmap == null) {
          bitmap = loadCachedArtwork(title);
        }
      }
      // 设置专辑封面
      if (bitmap != null) {
        // The chosen bitmap is passed through ImageLoader with centerCrop, blocking on get(). Any
        // failure is logged and the generic album drawable is shown.
        try {
          bitmap = ImageLoader.with(widgetContext)
            .asBitmap()
            .loadBitmap(bitmap)
            .centerCrop()
            .submit().get();
          artProvider.setImageBitmap(bitmap);
        } catch (Exception e) {
          LogUtils.error(e.getLocalizedMessage());
          artProvider.setImageResource(R.drawable.appwidget_music_album);
        }
      } else {
        artProvider.setImageResource(R.drawable.appwidget_music_album);
      }
      // Only STATE_PLAYING swaps in the pause icon. A paused, buffering or null state keeps the
      // play icon set earlier.
      if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
        // 暂停
        playProvider.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24);
      }
    }
    // 点击事件
    if (isDirectAction()) {
      Intent intent = new Intent();
      intent = ProviderHelper.applyClickIntent(rootProvider.remote, rootProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(artProvider.remote, artProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(layoutProvider.remote, layoutProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(preProvider.remote, preProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(playProvider.remote, playProvider.viewId, intent);
      nextProvider.remote.setClickIntent(nextProvider.viewId, intent);
    } else if (ServiceUtils.isEnabled(
      widgetContext, CommNotificationListenerService.class
    ) && !TextUtils.isEmpty(currentAppPkg)) {
      // With the permission granted and a known player package, tapping the root opens the app
      // through getLaunchIntent. The art, title area and buttons use click intents on the same ids
      // that onClick dispatches on.
      rootProvider.setOnClickPendingIntent(getLaunchIntent());
      Intent intent = new Intent();
      intent = ProviderHelper.applyClickIntent(artProvider.remote, artProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(layoutProvider.remote, layoutProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(preProvider.remote, preProvider.viewId, intent);
      intent = ProviderHelper.applyClickIntent(playProvider.remote, playProvider.viewId, intent);
      nextProvider.remote.setClickIntent(nextProvider.viewId, intent);
    } else {
      // Without the permission or a package, each of the six views gets its own placeholder intent
      // carrying the design_music hint text.
      String hintText = widgetContext.getString(R.string.design_music);
      rootProvider.setOnClickPendingIntent(createPlaceholderIntent(hintText));
      artProvider.setOnClickPendingIntent(createPlaceholderIntent(hintText));
      layoutProvider.setOnClickPendingIntent(createPlaceholderIntent(hintText));
      preProvider.setOnClickPendingIntent(createPlaceholderIntent(hintText));
      playProvider.setOnClickPendingIntent(createPlaceholderIntent(hintText));
      nextProvider.setOnClickPendingIntent(createPlaceholderIntent(hintText));
    }
    return remote;
  }

  /**
   * This is the layout for live renders; createPreview uses its fixed preview layout whatever this
   * returns.
   */
  public int getLayoutId() {
    return R.layout.appwidget_music_default;
  }

  /**
   * Dispatches on the clicked view id. Root taps only show the design_music hint when the listener
   * is off, and do nothing here otherwise. The previous, play and next buttons map to commands 0,
   * 1 and 2.
   */
  @Override
  public void onClick(
      Context context, Intent intent, int id) {
    WidgetData widgetData = getWidgetData();
    String appPkg = MusicAppOption.getCurrentPackage(prefs, widgetData);
    if (id == R.id.parent_layout) {
      if (!ServiceUtils.isEnabled(
        widgetContext, CommNotificationListenerService.class
      )) {
        showHint(
          context, context.getString(R.string.design_music)
        );
      }
    } else if (id == R.id.art_img || id == R.id.app_icon_and_title_layout) {
      // Without the permission, the art and title area open the notification-access screen. With
      // it, they launch the player, and return silently when no package is known.
      if (!ServiceUtils.isEnabled(
        widgetContext, CommNotificationListenerService.class
      )) {
        SDKFunctionActivity.start(
          this, context, NotificationAccessFunction.class, null
        );
        return;
      }
      if (TextUtils.isEmpty(appPkg)) {
        return;
      }
      AppLauncher.launch(
        context, appPkg
      );
    } else if (id == R.id.pre_btn) {
      sendMediaCommand(
        appPkg, 0
      );
    } else if (id == R.id.play_btn) {
      sendMediaCommand(
        appPkg, 1
      );
    } else if (id == R.id.next_btn) {
      sendMediaCommand(
        appPkg, 2
      );
    }
  }

  /**
   * widgetData is not used. mediaListener is added to the service's static pendingPackages and
   * stays there until unregisterListener removes it.
   */
  @Override
  public void registerListener(WidgetData widgetData) {
    CommNotificationListenerService.pendingPackages.add(mediaListener);
  }

  @Override
  public void unregisterListener() {
    // super runs first, then mediaListener is taken out of the same collection that
    // registerListener added it to.
    super.unregisterListener();
    CommNotificationListenerService.pendingPackages.remove(mediaListener);
  }

  // command：0 上一首，1 播放/暂停，2 下一首
  public final void sendMediaCommand(
      String appPkg, int command) {
    // The permission is checked first; without it, the notification-access screen opens and no
    // command is sent. An empty package shows a toast. A live controller for the package receives
    // the key. Otherwise the player is launched, so pressing next (command 2) while the app is
    // closed opens it rather than skipping a track.
    if (!ServiceUtils.isEnabled(
      widgetContext, CommNotificationListenerService.class
    )) {
      SDKFunctionActivity.start(
        this, widgetContext, NotificationAccessFunction.class, null
      );
      return;
    }
    if (TextUtils.isEmpty(appPkg)) {
      ToastUtils.show(R.string.cur_no_has_playing_app);
      return;
    }
    MediaController controller = CommNotificationListenerService.findActiveController(
      appPkg
    );
    if (controller != null) {
      sendMediaKey(
        controller, command
      );
      return;
    }
    AppLauncher.launch(
      widgetContext, appPkg
    );
  }
}
