/*
 * Builds calls to the Bing image archive against a base URL read from the app settings. It also
 * moves URLs that start with the built-in default base onto that setting.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;

/** The Bing image-of-the-day service, at the address that the app setting {@link #BING_URL} holds. */
public class BingApi {

    /** App setting: the Bing server's base URL, ending in '/'. */
    public static final String BING_URL = "bing_url";
    public static final String DEFAULT_BING_URL = "https://cn.bing.com/";

    public static final BingApi instance = new BingApi();

    public final Service service = new Service();

    public static String baseUrl() {
        return PrefStore.app().getString(BING_URL, DEFAULT_BING_URL);
    }

    /** A URL on the Bing server, moved to the base URL of the setting. */
    public static String resolve(String url) {
        // Only URLs that start with the default base are rewritten: default base + "a.jpg" becomes
        // baseUrl() + "a.jpg". Any other URL comes back unchanged.
        return url.startsWith(DEFAULT_BING_URL) ? baseUrl() + url.substring(DEFAULT_BING_URL.length()) : url;
    }

    public static class Service {

        /** n images from idx days back (0 = today), for the market mkt; format "js" is JSON. */
        public ApiCall<BingTodayImgResp> getTodayImage(String format, int idx, int n, String mkt) {
            // The four arguments are joined into the query exactly as given.
            return new ApiCall<>(baseUrl() + "HPImageArchive.aspx?format=" + format + "&idx=" + idx + "&n=" + n
                    + "&mkt=" + mkt, BingTodayImgResp.class);
        }
    }
}
