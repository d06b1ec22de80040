/*
 * Shared base for the weather widgets. createRemoteViews picks the city id for the configured
 * server, reads cached weather for that city and builds one line of text, then passes the weather
 * and the text to the subclass's buildRemoteViews. Config changes and refreshes go through
 * requestWeather, which runs a "dw" or "seniverse" request on a new worker thread and hands the
 * result to an observer on the main thread. An appWidgetId of -1 skips the config-change request,
 * and it gets fixed sample text when no city is set.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import unnamed.AppLog;
import unnamed.BaseWidget;
import unnamed.DwCityIdOption;
import unnamed.DwWeatherCache;
import unnamed.DwWeatherObserver;
import unnamed.DwWeatherRequest;
import unnamed.MainSchedulers;
import unnamed.SeniverseCityIdOption;
import unnamed.SeniverseWeatherCache;
import unnamed.SeniverseWeatherObserver;
import unnamed.SeniverseWeatherRequest;
import unnamed.WeatherServerOption;
import unnamed.WidgetConfig;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;
import unnamed.WorkerSchedulers;

public abstract class BaseWeatherWidget extends BaseWidget {

    public BaseWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onConfigChanged(WidgetConfig config) {
        // When appWidgetId is -1 no request is made. A config change for a real widget refreshes
        // with tip false, so it shows no toasts.
        if (appWidgetId == -1) {
            return;
        }
        requestWeather(config, false);
    }

    @Override
    public boolean onRefresh(WidgetConfig config) {
        // This returns true whether or not a request could start. Any request that does start runs
        // asynchronously, so no new weather is ready when this returns.
        requestWeather(config, false);
        return true;
    }

    @Override
    public WidgetRemoteViews createRemoteViews(WidgetParams widgetPreview) {
        WidgetConfig config = widgetPreview.config;

        String weatherServer = WeatherServerOption.get(config);

        // Only the exact value "dw" selects the dw city id. Every other server value, including
        // null, reads the seniverse city id.
        String cityDataId = "dw".equals(weatherServer) ?
                DwCityIdOption.get(config) :
                SeniverseCityIdOption.get(config);

        String content = "";

        Weather weather = null;
        // content can take three forms. No city id gives the not-set message, or the sample line
        // when appWidgetId is -1. A city with no cached weather gives the please-update message.
        // Cached weather gives "city temºC wea"; for example, tem 6 gives "X 6ºC W" for city X and
        // wea W.
        if (TextUtils.isEmpty(cityDataId)) {
            content = context.getString(R.string.not_set_weather_city);

            if (appWidgetId == -1) {
                content = "芜湖 6ºC 晴";
            }
        } else {
            if ("dw".equals(weatherServer)) {
                weather = DwWeatherCache.get(cityDataId);
            } else {
                weather = SeniverseWeatherCache.get(cityDataId);
            }

            if (weather == null) {
                content = context.getString(R.string.please_update_weather);
            } else {
                content = String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea());
            }
        }

        // weather is still null in both the no-city case and the no-cache case, so each subclass
        // must accept a null weather.
        return buildRemoteViews(widgetPreview, weather, content);
    }

    /**
     * 构建小部件 RemoteViews
     */
    public abstract WidgetRemoteViews buildRemoteViews(WidgetParams widgetPreview, Weather weather, String content);

    /**
     * Maps an air-quality level string to a hex color. The three listed levels have their own
     * colors, and any other string gets the last one. A null aqiLevel throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public String getAqiColor(String aqiLevel) {
        switch (aqiLevel) {
            case "优":
                return "#43a047";
            case "良":
                return "#fdd835";
            case "轻度污染":
                return "#d81b60";
        }

        return "#8e24aa";
    }

    /**
     * Returns a two-color linearGradient descriptor at angle 270 for a weather image key.
     * "bingbao" and "xue" share one gradient, and an unknown or null key gets the final default.
     * Calling equals on the literals means a null key does not throw.
     */
    public String getWeatherGradient(String wea_img) {
        if ("yun".equals(wea_img)) {
            return "linearGradient://colors=5c6bc0,303f9f&angle=270";
        } else if ("yin".equals(wea_img)) {
            return "linearGradient://colors=78909c,455a64&angle=270";
        } else if ("shachen".equals(wea_img)) {
            return "linearGradient://colors=a1887f,6d4c41&angle=270";
        } else if ("yu".equals(wea_img)) {
            return "linearGradient://colors=90a4ae,546e7a&angle=270";
        } else if ("wu".equals(wea_img)) {
            return "linearGradient://colors=bdbdbd,616161&angle=270";
        } else if ("lei".equals(wea_img)) {
            return "linearGradient://colors=9575cd,5e35b1&angle=270";
        } else if ("bingbao".equals(wea_img)) {
            return "linearGradient://colors=64b5f6,1e88e5&angle=270";
        } else if ("xue".equals(wea_img)) {
            return "linearGradient://colors=64b5f6,1e88e5&angle=270";
        } else {
            return "linearGradient://colors=42a5f5,1976d2&angle=270";
        }
    }

    public boolean isCityConfigured(WidgetConfig config) {
        String cityId;
        // The raw key is read with "dw" as its default, so a missing weather_server counts as dw
        // here. A missing or empty city id means the city is not configured.
        String weatherServer = config.get("weather_server", String.class, "dw");

        if ("dw".equals(weatherServer)) {
            cityId = config.get("dw_city_id", String.class, null);
        } else {
            cityId = config.get("seniverse_city_id", String.class, null);
        }

        return !TextUtils.isEmpty(cityId);
    }

    /**
     * tip decides whether a request that cannot start shows a toast. Clicks pass true and
     * background refreshes pass false. A server value other than "dw" or "seniverse" starts
     * nothing.
     */
    public void requestWeather(WidgetConfig config, boolean tip) {
        String weatherServer = config.get("weather_server", String.class, "dw");

        if ("dw".equals(weatherServer)) {
            // The dw server needs a logged-in app. Without a login, only a log line and the
            // optional toast happen.
            if (!BaseApp.instance.isLoggedIn()) {
                AppLog.d("requestDwWeatherData not login");
                if (tip) {
                    ToastUtils.show(R.string.please_login);
                }
            } else {
                String cityId = config.get("dw_city_id", String.class, null);
                String cityName = config.get("dw_city_name", String.class, null);

                DwWeatherRequest weatherRequest = new DwWeatherRequest(cityId, cityName);

                // The request is the Single's source. subscribeOn runs it on a new thread, and
                // observeOn delivers its result to the observer on the main thread together with
                // this widget, tip and the city name.
                new SingleCreate<>(weatherRequest)
                        .subscribeOn(WorkerSchedulers.NEW_THREAD)
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(new DwWeatherObserver(this, tip, cityName));
            }
        } else if ("seniverse".equals(weatherServer)) {
            String cityId = config.get("seniverse_city_id", String.class, null);
            String cityName = config.get("seniverse_city_name", String.class, null);
            // The key is read from app preferences, not from the widget config, so every widget
            // that uses this server shares it.
            String pri_key = environment.preferences.getString("weather_seniverse_key", null);

            if (TextUtils.isEmpty(pri_key)) {
                if (tip) {
                    ToastUtils.show(R.string.not_set_seniverse_pri_key_tip);
                }
            } else {
                // This request gets the key in place of the city name. The name only goes to the
                // observer.
                SeniverseWeatherRequest weatherRequest = new SeniverseWeatherRequest(cityId, pri_key);

                new SingleCreate<>(weatherRequest)
                        .subscribeOn(WorkerSchedulers.NEW_THREAD)
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(new SeniverseWeatherObserver(this, tip, cityName));
            }
        }
    }
}
