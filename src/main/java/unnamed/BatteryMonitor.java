package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The battery's state, and the listeners told each change of it. */
public class BatteryMonitor extends BroadcastDispatcher.Receiver {

    public static final BatteryMonitor INSTANCE = new BatteryMonitor();

    public final Set<Listener<BatteryInfo>> listeners = new CopyOnWriteArraySet<>();

    /** The first listener starts the watch on the battery broadcast. */
    public void addListener(Listener<BatteryInfo> listener) {
        listeners.add(listener);
        BroadcastDispatcher.INSTANCE.register(new IntentFilter(Intent.ACTION_BATTERY_CHANGED), this);
    }

    /** The last state the system broadcast. */
    public BatteryInfo getInfo() {
        return new BatteryInfo(UsageStatsUtils.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryInfo info = new BatteryInfo(intent);
        for (Listener<BatteryInfo> listener : listeners) {
            listener.onChanged(info);
        }
    }
}
