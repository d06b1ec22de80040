/*
 * Shows an animated GIF on the home screen by repeatedly rendering the current frame of a decoded
 * GIF as a static bitmap. refreshGif takes the file path from the config, keeps a drawable that
 * holds the frames, and schedules refreshTask every frameDelay milliseconds. Each tick calls
 * updateWidget, and buildViews renders from the drawable's current frame buffer. gifDrawable,
 * frameDelay and refreshTask are shared between these paths. onDestroy unregisters the screen
 * listener, cancels the task, and releases the native handle and the buffer. Taps open the
 * configured app or the config screen.
 */
package com.jalnezo.widget.gif;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.widget.gif.databinding.AppwidgetGifPreviewBinding;
import com.xxxlin.core.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifInfoHandle;

import unnamed.BackgroundViews;
import unnamed.BaseWidget;
import unnamed.BaseWidgetViews;
import unnamed.BitmapRequest;
import unnamed.BitmapTransform;
import unnamed.CachePolicy;
import unnamed.CenterCropTransform;
import unnamed.CommonUtils;
import unnamed.FrameView;
import unnamed.GifImageDrawable;
import unnamed.GifWidgetDesign;
import unnamed.ImageLoader;
import unnamed.ImageTransform;
import unnamed.ImageWidgetView;
import unnamed.LaunchConfig;
import unnamed.LogUtils;
import unnamed.RenderRequest;
import unnamed.RoundedCornersTransform;
import unnamed.StyleHelper;
import unnamed.StyleKeys;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetView;
import unnamed.WidgetViews;

@WidgetDesign(GifWidgetDesign.class)

@WidgetInfo(widgetDescription = "",
        widgetId = 51,
        searchId = 1000 + 51,
        widgetName = "\u684C\u9762\u52A8\u6001\u56FE",
        tags = { "gif", "\u52A8\u56FE", "\u52A8\u6001", "\u56FE\u7247" },
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2
)
public class GifWidget extends BaseWidget {

    // The time in milliseconds between ticks, equal to the GIF's total duration divided by its
    // frame count; refreshGif sets it on every load.
    public long frameDelay;
    public GifImageDrawable gifDrawable;
    // The pick time of the GIF loaded last. It starts at 0, so a config that yields the default -1
    // still triggers the first load.
    public long lastPickTime = 0;

    // A self-rescheduling tick that renders the widget and then posts itself again after
    // frameDelay. While SDKWidgetService.suspended is true it returns without posting, so the loop
    // stops until something else posts it again.
    public final Runnable refreshTask=new Runnable() {
        public void run() {
            if (SDKWidgetService.suspended ) {
                return ; //跳出运行
            }
            updateWidget();
            BaseApplication.postDelayed(GifWidget.this.refreshTask, GifWidget.this.frameDelay);
        }
    };

    // When the listener reports screenOn as false, the widget renders once and the tick loop is
    // posted again; a true report does nothing here.
    public final SDKWidgetService.StateListener screenStateListener =new SDKWidgetService.StateListener() {
        @Override
        public void onStateChanged(boolean screenOn) {
            if(!screenOn){
                updateWidget();
                BaseApplication.postDelayed(GifWidget.this.refreshTask, GifWidget.this.frameDelay);
            }
        }
    };

    public GifWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public View createPreview(RenderRequest widgetInfo ) {
        return  AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRefresh() {
        refreshGif(getConfig());
    }

    @Override
    public void onCreated(WidgetConfig widgetData ) {
        // The listener goes into a shared list, and the matching removal in onDestroy keeps that
        // list from holding this widget after it is destroyed.
        SDKWidgetService.stateListeners.add(screenStateListener);
    }

    @Override
    public void onConfigChanged(WidgetConfig widgetData ) {
        refreshGif(widgetData);
    }

    @Override
    public void onStop() {

    }

    /**移除监听并释放动图资源*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        SDKWidgetService.stateListeners.remove(screenStateListener);
        // The pending tick is cancelled before the drawable is released, so refreshTask cannot
        // render from a recycled buffer.
        BaseApplication.handler.removeCallbacks(refreshTask);
        if (gifDrawable != null) {
            gifDrawable.running=false;
            gifDrawable.invalidationHandler.removeMessages(GifImageDrawable.MSG_NEXT_FRAME);
            gifDrawable.nativeInfoHandle.recycle();
            gifDrawable.buffer.recycle();
            gifDrawable = null;
        }
    }

    // Reloads the GIF only when gif_pick_time has changed, then restarts the tick loop. Example:
    // with lastPickTime at 0 and a stored pick time of 42, the file is loaded and lastPickTime
    // becomes 42. A later call with the same value returns at once, so onRefresh does not decode
    // the same file again.
    public final void refreshGif(WidgetConfig widgetData ) {
        Long pickTime = widgetData.get("gif_pick_time", Long.class, -1L);
        if (lastPickTime == pickTime) {
            return;
        }
        lastPickTime = pickTime;

        String gifPath = widgetData.get("gif", String.class, null);
        try {
            // An empty path or a missing file keeps the current drawable; only an existing file
            // replaces it.
            if (!TextUtils.isEmpty(gifPath) && new File(gifPath).exists()) {
                // The old drawable is stopped and its native handle and buffer are recycled before
                // the new one is built. If the constructor then throws, gifDrawable stays null and
                // the bundled preview GIF below is used.
                if (gifDrawable != null) {
                    gifDrawable.running=false;
                    gifDrawable.invalidationHandler.removeMessages(GifImageDrawable.MSG_NEXT_FRAME);
                    gifDrawable.nativeInfoHandle.recycle();
                    gifDrawable.buffer.recycle();
                    gifDrawable = null;
                }
                gifDrawable = new GifImageDrawable(new GifInfoHandle(gifPath), null, null,true);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.error(e.getLocalizedMessage());
        }

        try {
            if (gifDrawable == null) {// 如果没有就显示一个默认的桌面组件图标
                gifDrawable = new GifImageDrawable(context.getResources(), R.drawable.appwidget_gif_preview);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.error(e.getLocalizedMessage());
        }
        // Any pending tick is cancelled before posting, so each load leaves exactly one scheduled
        // tick of its own.
        BaseApplication.handler.removeCallbacks(refreshTask);
        if(gifDrawable!=null) {
            // Example: a GIF lasting 1000 ms with 10 frames gives a tick of 100 ms.
            frameDelay = gifDrawable.getDuration() / gifDrawable.getFrameCount();
            BaseApplication.postDelayed(refreshTask,frameDelay);
        }
    }

    @Override
    public BaseWidgetViews buildViews(RenderRequest widgetInfo ) {
        WidgetConfig widgetData = widgetInfo.config;

        WidgetViews builder = new WidgetViews(this, R.layout.appwidget_gif_image);
        Map<Integer,WidgetView> builderMap = new HashMap<>();

        WidgetView parentLay = new FrameView(builder, R.id.parent_layout);
        builderMap.put(R.id.parent_layout, parentLay);
        WidgetView bgLay = new FrameView(builder, R.id.bg_layout);
        builderMap.put(R.id.bg_layout, bgLay);
        WidgetView clickLay = new FrameView(builder,R.id.click_layout);
        builderMap.put(R.id.click_layout,clickLay);

        // The background view hides its overlay and shows its image view to hold the frame, then
        // replaces whatever bg_layout held before.
        BackgroundViews topView = new BackgroundViews(this,widgetInfo, false, false);
        topView.holder.overlayView.setVisibility(View.GONE);
        topView.holder.imageView.setVisibility(View.VISIBLE);
        bgLay.removeAllViews();
        bgLay.views.addView(bgLay.viewId, topView);

        if (gifDrawable != null) {
            int radius = StyleHelper.readInt(widgetData, StyleKeys.RADIUS);
            radius = CommonUtils.dpToPx(context,radius);
            Point imageSize = widgetInfo.size;
            try {
                ArrayList transforms = new ArrayList<>();
                transforms.add(new CenterCropTransform());
                // Center-crop runs before the rounding, and a radius of 0 dp is passed on as 1.
                transforms.add(new RoundedCornersTransform(radius == 0 ? 1 : radius));
                ImageWidgetView imgView = topView.holder.imageView;
                BitmapRequest request = (BitmapRequest) ImageLoader.with(context)
                        .asBitmap()
                        .cacheStrategy(CachePolicy.NO_CACHE);
                // The current frame is copied with its config, mutability and alpha, so the loader
                // transforms a snapshot and not the drawable's own buffer.
                Bitmap bitmap =gifDrawable.buffer.copy(gifDrawable.buffer.getConfig(), gifDrawable.buffer.isMutable());
                bitmap.setHasAlpha(gifDrawable.buffer.hasAlpha());
                // submit().get() waits for the transformed bitmap, sized to the widget, before the
                // views are returned. Any exception is logged and the image is left unset.
                imgView.setImageBitmap(request.load(bitmap)
                        .transform((ImageTransform[]) transforms.toArray(new BitmapTransform[0]))
                        .resize(imageSize.x, imageSize.y).submit().get());
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.error(e.getLocalizedMessage());
            }
        }else {
            LogUtils.debug("gifDrawable is null");
        }

        // In preview, and also when a launch target is set, click_layout only gets an empty
        // fill-in intent. Otherwise tapping it opens the config screen.
        if (isPreview()) {
            Intent intent = new Intent();
            clickLay.views.setFillInIntent(clickLay.viewId, intent);
            return builder;
        }

        if(!TextUtils.isEmpty(LaunchConfig.getLaunch(widgetData))){
            Intent intent = new Intent();
            clickLay.views.setFillInIntent(clickLay.viewId, intent);
            return builder;
        }

        clickLay.setClickIntent(createConfigIntent());

        return builder;
    }

    @Override
    public void onItemClick(Context context, Intent intent, int layId) {
        WidgetConfig widgetData = getConfig();
        // Only click_layout reacts to taps: a non-empty launch value starts that app, and
        // otherwise the config activity opens.
        if (layId == R.id.click_layout) {
            String launch = widgetData.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                CommonUtils.launchApp(context, launch);
            } else {
                openConfigActivity(context,null);
            }
        }
    }
}
