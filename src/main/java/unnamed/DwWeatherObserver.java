/*
 * Ends a Single built on DwWeatherRequest: the request fixes the city id, and this class stores
 * the answer through save and then asks the widget to redraw from the cache.
 */
package unnamed;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Takes the "dw" server's answer on the main thread: keeps it for every widget of the city and,
 * under the configured city name, for this widget alone, then redraws the widget; a failure is
 * logged, and toasted when tip is set.
 */
public class DwWeatherObserver implements SingleObserver<Weather> {

    public final BaseWidget widget;
    public final boolean tip;
    public final String cityName;

    public DwWeatherObserver(BaseWidget widget, boolean tip, String cityName) {
        this.widget = widget;
        this.tip = tip;
        this.cityName = cityName;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Weather weather) {
        // This save must come before the id and name are rewritten, or the shared copy that other
        // widgets of the city read would never be stored.
        save(weather);
        if (!TextUtils.isEmpty(cityName)) {
            // the widget's own copy, under its name: other widgets of the city keep the server's
            weather.setCityid(DwWeatherCache.key(weather.getCityid(), cityName));
            weather.setCity(cityName);
            save(weather);
        }
        // Redraws only after the cache holds the new data, since the widget reads its weather from
        // there.
        widget.updateWidget();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.e("weather request failed: " + e);
        if (tip) {
            // Without tip a failure reaches only the log, not the user.
            ToastUtils.show(R.string.data_update_fail);
        }
    }

    /**
     * Every store goes through here, so a subclass can send the weather to another cache.
     */
    protected void save(Weather weather) {
        DwWeatherCache.put(weather);
    }
}
