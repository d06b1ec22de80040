/*
 * Shows the weather as one line of chip text next to a head image. With no weather it uses the
 * content that BaseWeatherWidget builds. A chip tap opens the design screen while no city is set
 * and refreshes otherwise. A head-image tap launches the app stored under "launch".
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

import unnamed.AppLauncher;
import unnamed.ChipRemoteViews;
import unnamed.ChipWeatherDesign;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDesign(ChipWeatherDesign.class)
@WidgetInfo(widgetId = 34,
        widgetName = "天气#2",
        searchId = 1034,
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        widgetDescription = "")
public class ChipWeatherWidget extends BaseWeatherWidget {

    public ChipWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int id) {
        WidgetConfig config = getConfig();
        if (id == R.id.chip_layout) {
            // An unset city routes the tap to design. Otherwise the weather is refreshed with
            // toasts enabled.
            boolean isSet = isCityConfigured(config);
            if (!isSet) {
                startDesign(context, this.context.getString(R.string.design_weather));
            } else {
                requestWeather(config, true);
            }
        } else if (id == R.id.head_img) {
            String launch = config.get("launch", String.class, null);
            // An empty or missing launch value makes the tap do nothing.
            if (!TextUtils.isEmpty(launch)) {
                AppLauncher.launch(context, launch);
            }
        }
    }

    @Override
    public View createPreview(WidgetParams widgetPreview) {
        CommRemoteviewsChipLeftPreviewBinding chipLeftPreviewBinding =
                CommRemoteviewsChipLeftPreviewBinding.inflate(LayoutInflater.from(widgetPreview.context));

        chipLeftPreviewBinding.headImg.setImageResource(R.drawable.img_raccoon_circle);
        chipLeftPreviewBinding.contentTv.setText("芜湖 6ºC 晴");

        // In both branches the background tint comes from widgetPreview.bgColor. Only the custom
        // style also takes the text color and alpha from widgetPreview, while the default uses
        // white text at alpha 48.
        if (widgetPreview.customStyle) {
            chipLeftPreviewBinding.contentTv.setTextColor(widgetPreview.textColor);
            chipLeftPreviewBinding.chipBgImg.setColorFilter(widgetPreview.bgColor);
            chipLeftPreviewBinding.chipBgImg.setImageAlpha(widgetPreview.getBgAlpha());
        } else {
            chipLeftPreviewBinding.contentTv.setTextColor(0xffffffff);
            chipLeftPreviewBinding.chipBgImg.setColorFilter(widgetPreview.bgColor);
            chipLeftPreviewBinding.chipBgImg.setImageAlpha(48);
        }

        return chipLeftPreviewBinding.getRoot();
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams widgetPreview, Weather weather, String content) {
        ChipRemoteViews chipImg = new ChipRemoteViews(this, widgetPreview);

        // The same "city temºC wea" format as the base is used. A null weather keeps the base's
        // not-set, please-update or sample text.
        content = weather != null ? String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea()) : content;
        chipImg.setContent(content);

        if (isPreview()) {
            chipImg.setClickIntent(R.id.chip_layout, new Intent());
            chipImg.setClickIntent(R.id.head_img, new Intent());
        } else {
            boolean isSet = isCityConfigured(getConfig());
            // An unset city makes the chip open the design screen directly through a pending
            // intent, not through onClick.
            if (!isSet) {
                chipImg.setOnClickPendingIntent(R.id.chip_layout, designPendingIntent(context.getString(R.string.design_weather)));
            } else {
                // With a city set, the chip gets a plain click intent so that taps reach onClick
                // and refresh.
                chipImg.setClickIntent(R.id.chip_layout, new Intent());
            }

            // head_img gets its plain click intent whether or not a city is set.
            chipImg.setClickIntent(R.id.head_img, new Intent());
        }

        return chipImg;
    }
}
