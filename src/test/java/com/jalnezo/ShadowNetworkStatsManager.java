/*
 * Replaces NetworkStatsManager in Robolectric tests that list it as a shadow: install registers a
 * manager, addSummaryEntry records traffic in a static list shared by all tests, and
 * querySummaryForDevice sums that list for one network type. install clears the list, so it must
 * run before entries are added.
 */
package com.jalnezo;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.INetworkStatsService;

import com.jalnezo.comm.widget.global.app.BaseApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's traffic records, which Robolectric does not have: a run records
 * traffic, and querySummaryForDevice sums what falls in its time range.
 */
@Implements(NetworkStatsManager.class)
public class ShadowNetworkStatsManager {

    /** {network type, time, rx bytes, tx bytes}. */
    private static final List<long[]> entries = new ArrayList<>();

    /** Puts the service in the app, with no traffic recorded. */
    public static void install() {
        entries.clear();
        ShadowContextImpl context = Shadow.extract(BaseApp.instance.getBaseContext());
        // The manager is built by reflection with a null service; device summaries are answered by
        // the shadow below, not by that service.
        context.setSystemService(Context.NETWORK_STATS_SERVICE, ReflectionHelpers.callConstructor(NetworkStatsManager.class,
                ClassParameter.from(Context.class, BaseApp.instance), ClassParameter.from(INetworkStatsService.class, null)));
    }

    /** Traffic on that network type (ConnectivityManager.TYPE_*) at that time. */
    public static void addSummaryEntry(int networkType, long time, long rxBytes, long txBytes) {
        entries.add(new long[] {networkType, time, rxBytes, txBytes});
    }

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long start, long end) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long rx = 0;
        long tx = 0;
        for (long[] entry : entries) {
            // The range is half-open and subscriberId is ignored: with start at today's midnight
            // an entry stamped exactly then counts, one at end does not; when today is the 1st, a
            // month-start entry also lands in the day's sum.
            if (entry[0] == networkType && entry[1] >= start && entry[1] < end) {
                rx += entry[2];
                tx += entry[3];
            }
        }
        // The sums are written into the bucket's byte fields by reflection.
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }
}
