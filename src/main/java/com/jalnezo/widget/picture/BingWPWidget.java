package com.jalnezo.widget.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppUtils;
import unnamed.BaseWidget;
import unnamed.BingApi;
import unnamed.BingWPWidgetConfig;
import unnamed.BitmapTransform;
import unnamed.CornerRadiusSetting;
import unnamed.CropTransform;
import unnamed.FitTransform;
import unnamed.ImageLayout;
import unnamed.ImageLoader;
import unnamed.ImageTransform;
import unnamed.LayoutElement;
import unnamed.LogUtils;
import unnamed.RenderInfo;
import unnamed.RootElement;
import unnamed.RoundCornersTransform;
import unnamed.StyleUtils;
import unnamed.TextElement;
import unnamed.TextSizeSetting;
import unnamed.ViewElement;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetData;
import unnamed.WidgetDefaults;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetViews;

@WidgetInfo(needHeight = 2, needWidth = 4, previewHeight = 2, previewWidth = 4, searchId = 1121, widgetDescription = "", widgetId = 121, widgetName = "必应每日壁纸")
@WidgetConfig(BingWPWidgetConfig.class)
public class BingWPWidget extends BaseWidget {

    public BingWPWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int currentId) {
        // Only a stale timestamp schedules a fetch, with a success or failure toast. Zero delay
        // defers the request rather than running it inside the click handling. requestTodayImage
        // repeats the same check.
        if (!DateUtils.isToday(preferences.getLong("data_request_time", 0L))) {
            BaseApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestTodayImage(true);
                }
            }, 0L);
        }
        if (currentId == R.id.parent_layout) {
            // An absent or empty "launch" value means a tap on the root only triggers the refresh
            // above.
            String launchClass = getWidgetData().get("launch", String.class, null);
            if (!TextUtils.isEmpty(launchClass)) {
                AppUtils.launch(context, launchClass);
            }
        }
    }

    @Override
    public void onRefresh(WidgetData widgetData) {
        // Silent variant: it returns at once if the image was already fetched today, otherwise it
        // fetches without toasts.
        requestTodayImage(false);
    }

    @Override
    public boolean onLongClick(WidgetData widgetData) {
        requestTodayImage(false);
        return true;
    }

    @Override
    public View createPreview(RenderInfo info) {
        ImageView imageView = new ImageView(UsageStatsUtils.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.appwidget_picture_bing_wp);
        return imageView;
    }

    @Override
    public WidgetViews createRemoteViews(RenderInfo info) {
        WidgetData data = info.data;
        Point size = info.size;
        int radius = CornerRadiusSetting.get(data, WidgetDefaults.CORNER_RADIUS);
        // The corner radius in pixels.
        int radiusPx = AppUtils.dpToPx(context, radius);
        int textColor = StyleUtils.getTextColor(info, 16777215, 255);
        int textSize = TextSizeSetting.get(data, 14);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_bing_today_wp);
        Map<Integer, ViewElement> views = new HashMap<>();

        ViewElement parentLayout = new RootElement(remoteViews, R.id.parent_layout);
        views.put(R.id.parent_layout, parentLayout);

        ViewElement bgLayout = new LayoutElement(remoteViews, R.id.bg_layout);
        views.put(R.id.bg_layout, bgLayout);

        TextElement tv = new TextElement(remoteViews, R.id.tv);
        views.put(R.id.tv, tv);

        // Only the crop view of the ImageLayout shows the picture; the fit view is hidden so a
        // single image appears.
        ImageLayout image = new ImageLayout(this, info, false, false);
        image.images.cropImage.setVisibility(View.VISIBLE);
        image.images.fitImage.setVisibility(View.GONE);

        BingTodayImgResp.ImagesDTO todayImage = null;
        BingTodayImgResp todayData;

        // On first run the stored JSON is null and Gson returns null. Malformed JSON is caught
        // here. Either way the placeholder branch below is used.
        try {
            String todayJson = preferences.getString("data", null);
            todayData = new Gson().fromJson(todayJson, BingTodayImgResp.class);
        } catch (Exception e) {
            e.printStackTrace();
            todayData = null;
        }

        tv.setTextSize(textSize);
        tv.setTextColor(textColor);

        // Only the first entry of the images list is displayed. An empty list also falls through
        // to the placeholder.
        if (todayData != null && !todayData.getImages().isEmpty()) {
            todayImage = todayData.getImages().get(0);
        }
        if (todayImage != null) {
            try {
                List<ImageTransform> bitmapTransformations = new ArrayList<>();
                // From Android 12 only FitTransform is applied. Earlier versions crop and round
                // the corners inside the bitmap itself. A radius of 0 dp gives radiusPx 0, which
                // is passed as 1 so the rounding transform always gets a positive radius.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    bitmapTransformations.add(new FitTransform());
                } else {
                    bitmapTransformations.add(new CropTransform());
                    bitmapTransformations.add(new RoundCornersTransform(radiusPx == 0 ? 1 : radiusPx));
                }

                // getUrl is treated as a path relative to the Bing host and appended to it.
                String url = "https://cn.bing.com/" + todayImage.getUrl();
                // get() blocks this render until the download and transforms finish, with the
                // bitmap sized to size.x by size.y. Any failure is logged, and the crop view and
                // caption are left unset.
                Bitmap resource = ImageLoader.with(UsageStatsUtils.getContext())
                        .asBitmap()
                        .load(url)
                        .transform(bitmapTransformations.toArray(new BitmapTransform[]{}))
                        .override(size.x, size.y)
                        .submit()
                        .get();
                image.images.cropImage.setImageBitmap(resource);
                tv.setText(todayImage.getCopyright());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        } else {
            // Placeholder image and fixed caption text, used when no stored data is available.
            image.images.cropImage.setImageResource(R.drawable.img_preview_bg);
            tv.remoteViews.setTextViewText(tv.viewId, "艺术");
        }

        // Existing children are cleared before adding, so repeated renders don't stack copies of
        // the image layout.
        bgLayout.removeAllViews();
        bgLayout.remoteViews.addView(bgLayout.viewId, image);

        // An empty Intent is registered on the root view. onClick then matches taps on it by
        // R.id.parent_layout.
        Intent clickIntent = new Intent();
        parentLayout.remoteViews.setClickIntent(parentLayout.viewId, clickIntent);

        return remoteViews;
    }

    /**
     * Updates the cached image metadata unless it was fetched on the current calendar day. In that
     * case it only shows the success toast when asked. The network call is asynchronous; the
     * widget redraws via updateWidget once data is saved.
     */
    public void requestTodayImage(boolean showToast) {
        if (DateUtils.isToday(preferences.getLong("data_request_time", 0L))) {
            if (showToast) {
                toast(R.string.data_update_success);
            }
            return;
        }
        BingApi.instance.service.getTodayImage("js", 0, 1, "zh-CN").enqueue(new ApiCallback<BingTodayImgResp>() {
            @Override
            public void onResponse(ApiCall<BingTodayImgResp> call, ApiResponse<BingTodayImgResp> response) {
                if (response.isSuccessful()) {
                    if (response.body != null) {
                        if (showToast) {
                            toast(R.string.data_update_success);
                        }
                        // Data and timestamp are stored only for a successful, non-null response.
                        // A failed or empty reply stores nothing, so the next trigger retries the
                        // same day.
                        preferences.putString("data", new Gson().toJson(response.body));
                        preferences.putLong("data_request_time", System.currentTimeMillis());
                        updateWidget();
                    } else {
                        if (showToast) {
                            toast(R.string.data_update_fail);
                        }
                    }
                } else {
                    if (showToast) {
                        toast(R.string.data_update_fail);
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<BingTodayImgResp> call, Throwable t) {
                if (showToast) {
                    // Network failures show the throwable's message rather than the failure string
                    // resource.
                    ToastUtils.show(t.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
