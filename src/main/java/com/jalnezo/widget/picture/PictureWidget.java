/*
 * Displays a user-chosen picture in a 2x2 widget, or in folder mode a random image from a folder.
 * The "picture" entry in the widget data is read according to PictureModeSetting. Mode 1 treats it
 * as a single file. Any other mode treats it as a folder, whose direct image children are listed
 * through MediaStore. loadBitmap decodes the chosen file synchronously at a size derived from the
 * widget and screen, applying crop or fit and rounded corners. If no bitmap results, a default
 * layout with a choose button leading to the config screen is shown instead. Taps launch a
 * configured app, re-render for another random image, or open the config.
 */
package com.jalnezo.widget.picture;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.BaseWidget;
import unnamed.BitmapTransform;
import unnamed.BorderSetting;
import unnamed.CachePolicy;
import unnamed.CornerRadiusSetting;
import unnamed.CropTransform;
import unnamed.FitTransform;
import unnamed.ImageBgColorSetting;
import unnamed.ImageElement;
import unnamed.ImageGroup;
import unnamed.ImageLayout;
import unnamed.ImageLoader;
import unnamed.ImageTransform;
import unnamed.LayoutElement;
import unnamed.LogUtils;
import unnamed.PictureModeSetting;
import unnamed.PictureWidgetConfig;
import unnamed.RenderInfo;
import unnamed.RootElement;
import unnamed.RoundCornersTransform;
import unnamed.ScaleTypeSetting;
import unnamed.SquareSetting;
import unnamed.StyleUtils;
import unnamed.TextElement;
import unnamed.ViewElement;
import unnamed.WidgetDesign.WidgetConfig;
import unnamed.WidgetData;
import unnamed.WidgetDefaults;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetViews;

@WidgetInfo(needHeight = 2, needWidth = 2, previewHeight = 2, previewWidth = 2, searchId = 1050, widgetDescription = "", widgetId = 50, widgetName = "桌面图片")
@WidgetConfig(PictureWidgetConfig.class)
public class PictureWidget extends BaseWidget {

    public PictureWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int currentId) {
        WidgetData data = getWidgetData();
        if (currentId == R.id.click_layout) {
            String launchClass = data.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launchClass)) {
                AppUtils.launch(context, launchClass);
            }
        } else if (currentId == R.id.random_click_layout) {
            // Re-rendering runs createRemoteViews again, which draws a new random index in folder
            // mode. It may land on the same image.
            updateWidget();
        } else if (currentId == R.id.choose_pic) {
            openConfig(context, null);
        }
    }

    @Override
    public View createPreview(RenderInfo info) {
        ImageView imageView = new ImageView(UsageStatsUtils.getContext());
        imageView.setImageResource(R.drawable.appwidget_picture_preview_2x2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return imageView;
    }

    @Override
    public WidgetViews createRemoteViews(RenderInfo info) {
        WidgetData data = info.data;
        File dir = getWidgetDir();
        int pictureMode = PictureModeSetting.get(data);
        String pictureDir = null;
        // Mode 1 accepts the stored path only if it names an existing regular file. Otherwise it
        // falls back to "picture" inside the widget directory. If that is missing too, loading
        // fails and the default layout appears.
        if (pictureMode == 1) {
            pictureDir = data.get("picture", String.class, null);
            if (TextUtils.isEmpty(pictureDir)) {
                pictureDir = dir.getAbsolutePath() + File.separator + "picture";
            } else {
                File file = new File(pictureDir);
                if (!file.exists() || !file.isFile()) {
                    pictureDir = dir.getAbsolutePath() + File.separator + "picture";
                }
            }
        } else {
            // The stored value is used as a folder path. A null value makes new File throw, which
            // the catch below logs, leaving the default layout.
            pictureDir = data.get("picture", String.class, null);
        }
        boolean fillMode = SquareSetting.get(data, false);
        int borderWidth = BorderSetting.get(info.data, 1);

        Bitmap imageBitmap = null;
        if (PictureModeSetting.get(data) == 1) {
            imageBitmap = loadBitmap(info, pictureDir);
        } else {
            try {
                List<String> list = listImagesInFolder(new File(pictureDir));
                // Each listed image is equally likely; an empty folder leaves imageBitmap null.
                if (list.size() > 0) {
                    imageBitmap = loadBitmap(info, list.get(new Random().nextInt(list.size())));
                }
            } catch (Exception e) {
                LogUtils.e("文件夹模式下加载 error:" + e.getMessage());
            }
        }
        WidgetRemoteViews remoteViews;
        if (imageBitmap != null) {
            remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_new_image);

            Map<Integer, ViewElement> views = new HashMap<>();
            RootElement parentLayout = new RootElement(remoteViews, R.id.parent_layout);
            views.put(R.id.parent_layout, parentLayout);
            ImageElement bgImg = new ImageElement(remoteViews, R.id.square);
            views.put(R.id.square, bgImg);

            ViewElement bgLayout = new LayoutElement(remoteViews, R.id.bg_layout);
            views.put(R.id.bg_layout, bgLayout);

            ViewElement randomClick = new LayoutElement(remoteViews, R.id.random_click_layout);
            views.put(R.id.random_click_layout, randomClick);

            ViewElement clickLayout = new LayoutElement(remoteViews, R.id.click_layout);
            views.put(R.id.click_layout, clickLayout);

            bgImg.setVisibility(fillMode ? View.VISIBLE : View.GONE);
            parentLayout.setBorder(borderWidth);

            int scaleType = ScaleTypeSetting.get(data);
            ImageLayout image = new ImageLayout(this, info, false, false);
            ImageElement rawImg = image.defaultImage;
            // Scale type is stored as an ImageView.ScaleType ordinal. FIT_CENTER selects the fit
            // view; every other value keeps the layout's default image view.
            if (scaleType == ImageView.ScaleType.FIT_CENTER.ordinal()) {
                rawImg = image.images.fitImage;
            }
            // The image view not showing the bitmap gets hidden
            ImageGroup images = image.images;
            // If rawImg is the fit view the crop view is hidden, otherwise the fit view is hidden.
            ViewElement other = images.fitImage == rawImg ? images.cropImage : images.fitImage;
            rawImg.remoteViews.setImageViewBitmap(rawImg.viewId, imageBitmap);
            rawImg.setBackgroundColor(ImageBgColorSetting.get(data, 4095));
            rawImg.setVisibility(View.VISIBLE);
            other.setVisibility(View.GONE);

            bgLayout.removeAllViews();
            bgLayout.remoteViews.addView(bgLayout.viewId, image);

            Intent randomClickIntent = new Intent();
            randomClick.remoteViews.setClickIntent(randomClick.viewId, randomClickIntent);
            // The random-pick tap area only exists in folder mode; a single fixed file has nothing
            // to cycle.
            randomClick.setVisibility(PictureModeSetting.get(data) == 1 ? View.GONE : View.VISIBLE);

            clickLayout.setVisibility(View.VISIBLE);
            Intent clickIntent = new Intent();
            clickLayout.remoteViews.setClickIntent(clickLayout.viewId, clickIntent);

        } else {
            // Fallback when no bitmap was produced: an empty-state layout tinted with the render
            // colors.
            remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_image_default);
            Map<Integer, ViewElement> views = new HashMap<>();
            RootElement parentLayout = new RootElement(remoteViews, R.id.parent_layout);
            views.put(R.id.parent_layout, parentLayout);
            ImageElement bgImg = new ImageElement(remoteViews, R.id.square);
            views.put(R.id.square, bgImg);
            ImageElement picBgImg = new ImageElement(remoteViews, R.id.pic_bg_img);
            views.put(R.id.pic_bg_img, picBgImg);
            TextElement chooseBtn = new TextElement(remoteViews, R.id.choose_pic);
            views.put(R.id.choose_pic, chooseBtn);
            ImageElement iconImg = new ImageElement(remoteViews, R.id.icon_img);
            views.put(R.id.icon_img, iconImg);

            picBgImg.setImageResource(StyleUtils.getCornerBackground(CornerRadiusSetting.get(data, WidgetDefaults.CORNER_RADIUS)));
            // OR with 0xFF000000 forces the alpha byte to fully opaque, e.g. 0x00336699 becomes
            // 0xFF336699, so a transparent background color still shows.
            picBgImg.setColorFilter(info.backgroundColor | 0xFF000000);

            parentLayout.setBorder(borderWidth);
            bgImg.setVisibility(fillMode ? View.VISIBLE : View.GONE);
            iconImg.setColorFilter(info.foregroundColor | 0xFF000000);

            // With fill-in intents a tap reaches onClick as R.id.choose_pic, which calls
            // openConfig. Otherwise the button carries the config PendingIntent directly.
            if (canUseFillInIntent()) {
                Intent chooseIntent = new Intent();
                chooseBtn.remoteViews.setClickIntent(chooseBtn.viewId, chooseIntent);
            } else {
                chooseBtn.setPendingIntent(getConfigPendingIntent());
            }
        }
        return remoteViews;
    }

    /**
     * Queries MediaStore for image paths that start with the folder's absolute path. It keeps only
     * those directly inside it, in MediaStore's order. Exceptions from the query propagate to the
     * caller.
     */
    public final List<String> listImagesInFolder(File folder) throws Exception {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA},
                "(" + MediaStore.MediaColumns.DATA + " like ?)",
                new String[]{folder.getAbsolutePath() + "%"},
                null);

        List<String> imagePaths = new ArrayList<>();

        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));

            // Only files directly inside the folder, not in subfolders
            if (path.replace(folder.getAbsolutePath() + File.separator, "").contains(File.separator)) {
            } else {
                imagePaths.add(path);
            }
        }
        cursor.close();
        return imagePaths;
    }

    public final Bitmap loadBitmap(RenderInfo info, String path) {
        LogUtils.d("loadImage path=" + path);
        WidgetData data = info.data;
        int img_w = info.size.x;
        int img_h = info.size.y;
        boolean square = SquareSetting.isEnabled(data);
        int scaleType = ScaleTypeSetting.get(data);
        // Square mode shrinks to the shorter side and forces center crop; a 400x200 widget becomes
        // 200x200.
        if (square) {
            int min = Math.min(img_w, img_h);
            img_w = min;
            img_h = min;
            scaleType = ImageView.ScaleType.CENTER_CROP.ordinal();
        }
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int screenArea = (int) ((float) screenWidth * screenHeight);
        double area = img_w * img_h;
        // Enlarge the target size by the largest factor whose area still fits the screen
        double factor = 1.3;
        // Factors are tried from 1.3 down to 1.1, with factor reassigned inside each condition; if
        // none keeps the area under the screen's, the size is unchanged. Example: 500x500 on a
        // 1080x2340 screen gives 250000 × 1.69 = 422500 < 2527200, so 650x650. The compound
        // assignment truncates, so 333 × 1.3 gives 432.
        if (area * factor * factor < screenArea) {
            img_w *= factor;
            img_h *= factor;
        } else if (area * (factor = 1.2) * factor < screenArea) {
            img_w *= factor;
            img_h *= factor;
        } else if (area * (factor = 1.1) * factor < screenArea) {
            img_w *= factor;
            img_h *= factor;
        }
        LogUtils.d("pictureWidget width=" + img_w + ",height=" + img_h);
        List<ImageTransform> bitmapTransformations = new ArrayList<>();
        int radius = CornerRadiusSetting.get(data, WidgetDefaults.CORNER_RADIUS);
        int radiusPx = AppUtils.dpToPx(context, radius);
        // Center crop rounds the corners in the bitmap before Android 12, and from Android 12 only
        // when square. Non-square crop there gets FitTransform alone. Every other scale type is
        // fitted and rounded.
        if (scaleType == ImageView.ScaleType.CENTER_CROP.ordinal()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (square) {
                    bitmapTransformations.add(new CropTransform());
                    bitmapTransformations.add(new RoundCornersTransform(radiusPx == 0 ? 1 : radiusPx));
                } else {
                    bitmapTransformations.add(new FitTransform());
                }
            } else {
                bitmapTransformations.add(new CropTransform());
                bitmapTransformations.add(new RoundCornersTransform(radiusPx == 0 ? 1 : radiusPx));
            }
        } else {
            bitmapTransformations.add(new FitTransform());
            bitmapTransformations.add(new RoundCornersTransform(radiusPx == 0 ? 1 : radiusPx));
        }
        Bitmap imageBitmap = null;
        // An empty or null path returns null without loading. Loader errors are logged and also
        // yield null, which sends createRemoteViews to the default layout. Memory and disk caching
        // are switched off for this request, so each render reads the file again.
        if (!TextUtils.isEmpty(path)) {
            try {
                imageBitmap = ImageLoader.with(context)
                        .asBitmap()
                        .load(path)
                        .skipMemoryCache(true)
                        .cachePolicy(CachePolicy.NONE)
                        .transform(bitmapTransformations.toArray(new BitmapTransform[]{}))
                        .override(img_w, img_h)
                        .submit()
                        .get();
                LogUtils.d("out bitmap width=" + imageBitmap.getWidth() + ",height=" + imageBitmap.getHeight());
            } catch (Exception e) {
                LogUtils.d("loadImage error " + e.getMessage());
            }
        }
        return imageBitmap;
    }
}
