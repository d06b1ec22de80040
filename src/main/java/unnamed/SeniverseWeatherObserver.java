/*
 * Differs from DwWeatherObserver only in where a result is stored; the constructor arguments go up
 * unchanged.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.Weather;

/** Takes the Seniverse server's answer, as {@link DwWeatherObserver} does, into its own cache. */
public class SeniverseWeatherObserver extends DwWeatherObserver {

    public SeniverseWeatherObserver(BaseWidget widget, boolean tip, String cityName) {
        super(widget, tip, cityName);
    }

    /**
     * Replaces the parent's save so results land in SeniverseWeatherCache.
     */
    @Override
    protected void save(Weather weather) {
        SeniverseWeatherCache.put(weather);
    }
}
