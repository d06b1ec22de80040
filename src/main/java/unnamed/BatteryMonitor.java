/*
 * Keeps one set of battery listeners per application context. The first addListener under a new
 * context clears the set and registers a receiver with BroadcastDispatcher. That receiver builds a
 * BatteryInfo from each battery-changed broadcast and passes it to every listener in the set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The battery's state, and the listeners told each change of it. */
public class BatteryMonitor {

    public static final BatteryMonitor INSTANCE = new BatteryMonitor();

    /**
     * Copy-on-write, so the receiver can iterate while addListener adds; adding the same listener
     * twice keeps one entry.
     */
    public final Set<Listener<BatteryInfo>> listeners = new CopyOnWriteArraySet<>();
    private Context owner;

    /** The first listener of an application starts its watch on the battery broadcast. */
    public synchronized void addListener(Listener<BatteryInfo> listener) {
        if (owner != UsageStatsUtils.getContext()) {
            // a new application (process) starts with no listeners
            owner = UsageStatsUtils.getContext();
            listeners.clear();
            BroadcastDispatcher.INSTANCE.register(new IntentFilter(Intent.ACTION_BATTERY_CHANGED), new BroadcastDispatcher.Receiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BatteryInfo info = new BatteryInfo(intent);
                    for (Listener<BatteryInfo> each : listeners) {
                        each.onChanged(info);
                    }
                }
            });
        }
        listeners.add(listener);
    }

    /** The last state the system broadcast. */
    public BatteryInfo getInfo() {
        // Registering a null receiver only returns the sticky battery intent, which may be null,
        // and keeps no registration.
        return new BatteryInfo(UsageStatsUtils.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }
}
