/*
 * Static helpers for free storage, day boundaries and traffic totals. The getTime() of getDayStart
 * and getDayEnd fits queryBucket's start and end millis.
 */
package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;

import java.util.Date;

/** The device's data traffic and free storage. */
public class NetworkStatsUtils {

    /** Free bytes of internal storage. */
    public static long getStorageAvailable() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** 00:00:00.000 of that day. */
    public static Date getDayStart(SimpleDate date) {
        return new SimpleDate(date.year, date.month, date.day, 0, 0, 0).toDate();
    }

    /** 23:59:59.999 of that day. */
    public static Date getDayEnd(SimpleDate date) {
        // The next day's midnight minus 1 ms keeps the range inside the day: a day D ends at (D+1
        // 00:00:00.000) - 1, which is 23:59:59.999.
        return new Date(getDayStart(date.addDays(1)).getTime() - 1);
    }

    /**
     * The device's traffic from start to end (ms) on mobile (netType 0) or Wi-Fi (else); null
     * without usage access or when the system cannot tell.
     */
    public static NetworkStats.Bucket queryBucket(Context context, int netType, long start, long end) {
        try {
            NetworkStatsManager manager = context.getSystemService(NetworkStatsManager.class);
            // Any netType other than 0, negative ones included, queries Wi-Fi; the null subscriber
            // id is passed straight to the system.
            return manager.querySummaryForDevice(netType == 0 ? ConnectivityManager.TYPE_MOBILE
                    : ConnectivityManager.TYPE_WIFI, null, start, end);
        } catch (SecurityException | RemoteException e) {
            return null;
        }
    }
}
