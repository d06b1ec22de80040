/*
 * Builds a weather widget with a city line, a data line and an icon on a tinted block background.
 * It draws the cached weather that BaseWeatherWidget hands in, and falls back to "*" placeholders
 * when there is none. Taps on the main area open the design screen or refresh the weather. Taps on
 * the icon open the app stored under the "launch" config key.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherBlockBinding;

import unnamed.AppLauncher;
import unnamed.BackgroundStyle;
import unnamed.BgAlphaOption;
import unnamed.BgColorOption;
import unnamed.BlockWeatherDesign;
import unnamed.ClickHelper;
import unnamed.LayoutRemoteViews;
import unnamed.StyleHelper;
import unnamed.TextColorOption;
import unnamed.TextSizeOption;
import unnamed.WeatherIcons;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDesign(BlockWeatherDesign.class)
@WidgetInfo(widgetId = 26,
        widgetName = "天气#3",
        searchId = 1026,
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        widgetDescription = "")
public class BlockWeatherWidget extends BaseWeatherWidget {

    public BlockWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int id) {
        WidgetConfig config = getConfig();
        // An unconfigured city sends a tap to the design screen. Otherwise the tap refreshes with
        // tip true, so login or key problems show a toast.
        if (id == R.id.parent_layout) {
            boolean isSet = isCityConfigured(config);
            if (!isSet) {
                startDesign(context, this.context.getString(R.string.design_weather));
            } else {
                requestWeather(config, true);
            }
        } else if (id == R.id.weather_icon_img) {
            String launch = config.get("launch", String.class, null);
            // An empty or missing launch value makes an icon tap do nothing.
            if (!TextUtils.isEmpty(launch)) {
                AppLauncher.launch(context, launch);
            }
        }
    }

    @Override
    public View createPreview(WidgetParams widgetPreview) {
        WidgetConfig config = widgetPreview.config;

        // Preview defaults are white text on white at alpha 64 of 255. customStyle replaces all
        // three with the config values.
        int bgAlpha = 64;
        int bgColor = 0xffffff;
        int textColor = 0xffffffff;

        if (widgetPreview.customStyle) {
            bgColor = BgColorOption.get(config, bgColor);
            bgAlpha = BgAlphaOption.get(config, bgAlpha);
            textColor = TextColorOption.get(config, textColor);
        }

        AppwidgetWeatherBlockBinding blockBinding = AppwidgetWeatherBlockBinding.inflate(LayoutInflater.from(widgetPreview.context));

        blockBinding.weatherCityTv.setText("大理");
        blockBinding.weatherCityTv.setTextColor(textColor);

        blockBinding.weatherDataTv.setText("6ºC 晴");
        blockBinding.weatherDataTv.setTextColor(textColor);

        blockBinding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x);

        blockBinding.blockBgImg.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white);
        blockBinding.blockBgImg.setImageAlpha(bgAlpha);
        // bgColor holds only RGB, so OR-ing in 0xff000000 makes the filter opaque and leaves
        // transparency to setImageAlpha. For example, 0xffffff becomes 0xffffffff.
        blockBinding.blockBgImg.setColorFilter(0xff000000 | bgColor);

        int paddingHorizontal = (int) widgetPreview.context.getResources().getDimension(R.dimen.widget_preview_padding_block);
        blockBinding.parentLayout.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);

        return blockBinding.getRoot();
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams widgetPreview, Weather weather, String content) {
        WidgetConfig config = widgetPreview.config;

        LayoutRemoteViews widgetLayout = new LayoutRemoteViews(this, R.layout.appwidget_weather_block);

        // The background defaults to white at full alpha 255, unlike the preview's alpha of 64.
        widgetLayout.setBackground(R.id.block_bg_img, config, 0xffffff, 255, BackgroundStyle.DEFAULT);

        int contentTextColor = StyleHelper.getTextColor(widgetPreview);

        int contentTextSize = TextSizeOption.get(config, 14);

        String weatherIconType = config.get("weather_icon_style", String.class, "def");

        // 内容颜色、大小
        widgetLayout.setTextColor(R.id.weather_city_tv, contentTextColor);
        widgetLayout.setTextViewTextSize(R.id.weather_city_tv, TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
        widgetLayout.setTextColor(R.id.weather_data_tv, contentTextColor);
        // The data line is two units smaller than the city line, so the default size of 14 gives
        // 12.
        widgetLayout.setTextViewTextSize(R.id.weather_data_tv, TypedValue.COMPLEX_UNIT_DIP, contentTextSize - 2);

        String cityName = "未知";
        String wea_img = "*";
        String weaData = String.format("%sºC/%s/%s", "*", "*", "*");

        if (weather != null) {
            cityName = weather.getCity();

            wea_img = weather.getWea_img();

            // The dw server shows temperature, wind and air level, for example "6ºC/W/A". Any
            // other server shows only temperature and weather text.
            if ("dw".equals(config.get("weather_server", String.class, "dw"))) {
                weaData = String.format("%sºC/%s/%s", weather.getTem(), weather.getWin(), weather.getAir_level());
            } else {
                weaData = String.format("%sºC/%s", weather.getTem(), weather.getWea());
            }
        }

        // 城市名称
        widgetLayout.setTextViewText(R.id.weather_city_tv, cityName);

        // 天气数据
        widgetLayout.setTextViewText(R.id.weather_data_tv, weaData);

        // The icon depends on the server, the icon style and the weather image key, since each
        // server has its own image keys.
        int weatherIconRes = WeatherIcons.getIconRes(config.get("weather_server", String.class, "dw"), weatherIconType, wea_img);
        widgetLayout.setImageViewResource(R.id.weather_icon_img, weatherIconRes);

        // 自定义图标
        if (!weatherIconType.equals("def")) {
            widgetLayout.setImageTint(R.id.weather_icon_img, contentTextColor);
        }

        // 点击事件
        if (isPreview()) {
            // The preview gets plain click intents on the same two ids that onClick handles.
            widgetLayout.setClickIntent(R.id.parent_layout, new Intent());
            widgetLayout.setClickIntent(R.id.weather_icon_img, new Intent());
        } else {
            // This checks the widget's stored config from getConfig(), not widgetPreview.config.
            boolean isSet = isCityConfigured(getConfig());
            if (!isSet) {
                widgetLayout.setOnClickPendingIntent(R.id.parent_layout, designPendingIntent(context.getString(R.string.design_weather)));
            } else {
                ClickHelper.setDefaultClick(widgetLayout, R.id.parent_layout);
            }

            ClickHelper.setDefaultClick(widgetLayout, R.id.weather_icon_img);
        }

        return widgetLayout;
    }
}
