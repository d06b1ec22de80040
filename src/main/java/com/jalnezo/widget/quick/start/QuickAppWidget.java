/*
 * Shows one app's icon as a widget and launches that app when tapped. The package name is kept in
 * config under "launch_app_package_name" and defaults to this app's own package. buildRemoteViews
 * looks up the app's icon and splits it between the widget background and the foreground image,
 * choosing the method by Android version and icon type. onClick reads the same config key at tap
 * time, so a newly saved package is used on the next tap.
 */
package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.HashMap;

import unnamed.AdaptiveIconSplitter;
import unnamed.BackgroundViews;
import unnamed.BaseAppWidget;
import unnamed.CenterCropTransform;
import unnamed.ColorPalette;
import unnamed.ContainerRef;
import unnamed.CornerRadiusConfig;
import unnamed.GroupRef;
import unnamed.ImageLoader;
import unnamed.ImageRef;
import unnamed.LayoutViews;
import unnamed.LogUtils;
import unnamed.PaddingConfig;
import unnamed.QuickAppDesign;
import unnamed.RoundCornerTransform;
import unnamed.SystemUtils;
import unnamed.ThemeDefaults;
import unnamed.ThemeUtils;
import unnamed.ViewRef;
import unnamed.WidgetConfig;
import unnamed.WidgetDescriptor;
import unnamed.WidgetDesign;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDescriptor(
        widgetName = "快捷应用",
        widgetDescription = "",
        widgetId = 132,
        searchId = 1132,
        previewWidth = 2,
        previewHeight = 2
)
@WidgetDesign(QuickAppDesign.class)
public class QuickAppWidget extends BaseAppWidget {

    public QuickAppWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int viewId) {
        // An empty stored value skips the launch.
        String packageName = getConfig().get("launch_app_package_name", String.class, mContext.getPackageName());
        if (!TextUtils.isEmpty(packageName)) {
            SystemUtils.launchApp(context, packageName);
        }
    }

    /**
     * The preview is a fixed drawable, not the configured app's icon.
     */
    @Override
    public View createPreview(WidgetParams info) {
        ImageView imageView = new ImageView(UsageStatsUtils.getContext());
        imageView.setImageResource(R.drawable.appwidget_quick_start_app_preview);
        return imageView;
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams info) {
        WidgetConfig config = info.config;
        String packageName = config.get("launch_app_package_name", String.class, mContext.getPackageName());
        // The padding setting (default 12 dp) is converted to px and applied to all four sides of
        // the icon.
        int px = SystemUtils.dp2px(mContext, PaddingConfig.get(config, 12));
        // Used only for plain bitmap icons. White, which is also the default, is treated as unset
        // and replaced by the icon's dominant color below.
        int bgColor = config.get("launch_app_bg_color", Integer.class, Color.WHITE);
        // The corner radius in dp, converted to px below for the rounded-corner transform.
        int radius = CornerRadiusConfig.get(config, ThemeDefaults.RADIUS);
        int radiusPx = SystemUtils.dp2px(mContext, radius);

        BackgroundViews backgroundViews = new BackgroundViews(this, info, false, true);

        LayoutViews top = new LayoutViews(this, R.layout.appwidget_quick_app);

        HashMap<Integer, ViewRef> viewHolder = new HashMap<>();
        ViewRef parent_layout = new ContainerRef(top, R.id.parent_layout);
        viewHolder.put(R.id.parent_layout, parent_layout);

        ViewRef bg_layout = new GroupRef(top, R.id.bg_layout);
        viewHolder.put(R.id.bg_layout, bg_layout);

        ImageRef app_icon_img = new ImageRef(top, R.id.app_icon_img);
        viewHolder.put(R.id.app_icon_img, app_icon_img);

        //点击事件
        parent_layout.views.setClickIntent(parent_layout.viewId, new Intent());
        //背景
        bg_layout.removeAllViews();
        bg_layout.views.addView(bg_layout.viewId, backgroundViews);
        //图标
        app_icon_img.setUniformPadding(px);

        // Any failure is caught and only its message logged, such as getApplicationIcon throwing
        // for a package that is not installed. The background and icon stay as set so far.
        try {
            int minWidth = info.size.x;
            int minHeight = info.size.y;
            final Drawable iconDrawable = mContext.getPackageManager().getApplicationIcon(packageName);
            // On Android 12 and later an adaptive icon is split: its background bitmap becomes the
            // widget background as-is, and its foreground becomes the icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && iconDrawable instanceof AdaptiveIconDrawable) {
                LogUtils.log(">= os 12");
                AdaptiveIconSplitter iconSplitter = new AdaptiveIconSplitter();
                iconSplitter.setDrawable(iconDrawable);
                backgroundViews.background.setBitmap(iconSplitter.getBackgroundBitmap());
                app_icon_img.setImageBitmap(iconSplitter.getForegroundBitmap());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && iconDrawable instanceof AdaptiveIconDrawable) {
                LogUtils.log(">= os 8");
                AdaptiveIconSplitter iconSplitter = new AdaptiveIconSplitter();
                iconSplitter.setDrawable(iconDrawable);
                backgroundViews.background.setBitmap(
                        ImageLoader.with(mContext).asBitmap().load(iconSplitter.getBackgroundBitmap())
                                .transform(new CenterCropTransform(), new RoundCornerTransform(radiusPx))
                                .override(minWidth, minHeight)
                                .submit()
                                .get()
                );
                app_icon_img.setImageBitmap(iconSplitter.getForegroundBitmap());
            } else if (iconDrawable instanceof BitmapDrawable) {
                LogUtils.log("instanceof BitmapDrawable");
                final Bitmap bitmap = ((BitmapDrawable) iconDrawable).getBitmap();
                if (bgColor == Color.WHITE) {
                    ColorPalette.Builder builder = new ColorPalette.Builder(bitmap);
                    builder.setRegion(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // The whole bitmap is sampled, and its dominant color replaces white, with
                    // Color.LTGRAY when none is found. A mostly red icon with the default white
                    // setting thus gets a red background.
                    bgColor = builder.generate().getDominantColor(Color.LTGRAY);
                }
                backgroundViews.background.setCornerRadii(ThemeUtils.cornerRadii(radius));
                backgroundViews.background.setColor(bgColor);
                app_icon_img.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogUtils.log(e.getMessage());
        }

        //该应用使用白色背景
        if (packageName.equals("com.mediatek.expert.mtkcamhelper")) {
            // This one package always gets a plain white rounded background: the bitmap set above
            // is cleared so the color shows.
            backgroundViews.background.setBitmap(null);
            backgroundViews.background.setCornerRadii(ThemeUtils.cornerRadii(radius));
            backgroundViews.background.setColor(Color.WHITE);
        }

        //点击事件
        parent_layout.views.setClickIntent(parent_layout.viewId, new Intent());

        return top;
    }
}
