/*
 * Builds a two-by-two weather card with a city line, a data line and an icon over a separate
 * background view. It can also show a square element and align content with a gravity option.
 * Weather comes from BaseWeatherWidget and may be null, in which case "*" placeholders are shown.
 * Taps on the card open the design screen or refresh the weather. Taps on the icon launch the
 * stored "launch" app.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherCardBinding;

import unnamed.AppLauncher;
import unnamed.BackgroundRemoteViews;
import unnamed.BgAlphaOption;
import unnamed.BgColorOption;
import unnamed.CardWeatherDesign;
import unnamed.ClickHelper;
import unnamed.GravityOption;
import unnamed.LayoutRemoteViews;
import unnamed.SquareOption;
import unnamed.StyleHelper;
import unnamed.TextColorOption;
import unnamed.TextSizeOption;
import unnamed.WeatherIconStyleOption;
import unnamed.WeatherIcons;
import unnamed.WeatherServerOption;
import unnamed.WidgetConfig;
import unnamed.WidgetDesign;
import unnamed.WidgetInfo;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetDesign(CardWeatherDesign.class)
@WidgetInfo(widgetId = 44,
        widgetName = "天气#4",
        searchId = 1044,
        needWidth = 2,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetDescription = "")
public class CardWeatherWidget extends BaseWeatherWidget {

    public CardWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int id) {
        WidgetConfig config = getConfig();
        if (id == R.id.parent_layout) {
            boolean isSet = isCityConfigured(config);
            // Without a city the tap opens the design screen. Otherwise it refreshes with tip
            // true, so a missing login or key shows a toast.
            if (!isSet) {
                startDesign(context, this.context.getString(R.string.design_weather));
            } else {
                requestWeather(config, true);
            }
        } else if (id == R.id.weather_icon_img) {
            String launch = config.get("launch", String.class, null);
            // Nothing happens when no launch target is stored.
            if (!TextUtils.isEmpty(launch)) {
                AppLauncher.launch(context, launch);
            }
        }
    }

    @Override
    public View createPreview(WidgetParams widgetPreview) {
        WidgetConfig config = widgetPreview.config;

        // Preview defaults are a white background at alpha 64 and white text. customStyle replaces
        // them with config values.
        int bgAlpha = 64;
        int bgColor = 0xffffff;

        int textColor = 0xffffffff;
        if (widgetPreview.customStyle) {
            bgColor = BgColorOption.get(config, bgColor);
            bgAlpha = BgAlphaOption.get(config, bgAlpha);
            textColor = TextColorOption.get(config, textColor);
        }

        LayoutInflater inflater = LayoutInflater.from(widgetPreview.context);

        BackgroundRemoteViews backgroundView = new BackgroundRemoteViews(this, widgetPreview, false, true);
        backgroundView.background.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white);
        backgroundView.background.setImageAlpha(bgAlpha);
        // bgColor is RGB only, so the OR sets full opacity and the visible transparency comes from
        // the alpha of 64.
        backgroundView.background.setColor(0xff000000 | bgColor);

        AppwidgetWeatherCardBinding cardBinding = AppwidgetWeatherCardBinding.inflate(inflater);

        cardBinding.weatherCityTv.setText("深圳");
        cardBinding.weatherCityTv.setTextColor(textColor);

        cardBinding.weatherDataTv.setText("6ºC 晴");
        cardBinding.weatherDataTv.setTextColor(textColor);

        cardBinding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x);

        // The bound layout's own bg_layout children are cleared first, so only the applied
        // background view remains under the card content.
        cardBinding.bgLayout.removeAllViews();
        // apply inflates the background RemoteViews into a real View that the in-app preview can
        // show.
        cardBinding.bgLayout.addView(backgroundView.apply(widgetPreview.context, null));

        return cardBinding.getRoot();
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams widgetPreview, Weather weather, String content) {
        WidgetConfig config = widgetPreview.config;

        boolean isSquare = SquareOption.get(config, false);
        // The gravity option defaults to Gravity.CENTER_HORIZONTAL and is passed straight to the
        // parent layout's setGravity.
        int align = GravityOption.get(widgetPreview.config, Gravity.CENTER_HORIZONTAL);
        String weatherIconType = WeatherIconStyleOption.get(config);

        BackgroundRemoteViews backgroundView = new BackgroundRemoteViews(this, widgetPreview, false, true);
        // applyStyle takes the background look from the widget parameters, so buildRemoteViews
        // needs no color or alpha constants.
        backgroundView.background.applyStyle(widgetPreview);

        LayoutRemoteViews widgetLayout = new LayoutRemoteViews(this, R.layout.appwidget_weather_card);

        // Clearing bg_layout before adding keeps exactly one background view in it.
        widgetLayout.removeAllViews(R.id.bg_layout);
        widgetLayout.addView(R.id.bg_layout, backgroundView);

        widgetLayout.setInt(R.id.parent_layout, "setGravity", align);
        // GONE removes the square element from the layout entirely, so the card is not sized for
        // it when the option is off.
        widgetLayout.setViewVisibility(R.id.square, isSquare ? View.VISIBLE : View.GONE);

        int contentTextColor = StyleHelper.getTextColor(widgetPreview);

        int contentTextSize = TextSizeOption.get(config, 14);

        // 内容颜色、大小
        widgetLayout.setTextColor(R.id.weather_city_tv, contentTextColor);
        widgetLayout.setTextViewTextSize(R.id.weather_city_tv, TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
        widgetLayout.setTextColor(R.id.weather_data_tv, contentTextColor);
        // The data line is two units below the city line, for example 14 and 12.
        widgetLayout.setTextViewTextSize(R.id.weather_data_tv, TypedValue.COMPLEX_UNIT_DIP, contentTextSize - 2);

        String cityName = "未知";
        String wea_img = "*";
        String weaData = String.format("%sºC/%s/%s", "*", "*", "*");

        if (weather != null) {
            cityName = weather.getCity();

            wea_img = weather.getWea_img();

            // For the dw server the data line is temperature, wind and air level. For any other
            // server it is temperature and weather text only.
            if ("dw".equals(WeatherServerOption.get(config))) {
                weaData = String.format("%sºC/%s/%s", weather.getTem(), weather.getWin(), weather.getAir_level());
            } else {
                weaData = String.format("%sºC/%s", weather.getTem(), weather.getWea());
            }
        }

        // 城市名称
        widgetLayout.setTextViewText(R.id.weather_city_tv, cityName);

        // 天气数据
        widgetLayout.setTextViewText(R.id.weather_data_tv, weaData);

        // The icon resource depends on the server, the icon style and the weather image key.
        int weatherIconRes = WeatherIcons.getIconRes(WeatherServerOption.get(config), weatherIconType, wea_img);
        widgetLayout.setImageViewResource(R.id.weather_icon_img, weatherIconRes);

        // 自定义图标
        if (!weatherIconType.equals("def")) {
            // The tint applies only to non-"def" styles, so these icons follow the text color.
            widgetLayout.setImageTint(R.id.weather_icon_img, contentTextColor);
        }

        // 点击事件
        if (isPreview()) {
            // Preview clicks use plain intents on the same ids that onClick handles.
            widgetLayout.setClickIntent(R.id.parent_layout, new Intent());
            widgetLayout.setClickIntent(R.id.weather_icon_img, new Intent());
        } else {
            // The stored config from getConfig() decides the click binding, not the config in
            // widgetPreview.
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
