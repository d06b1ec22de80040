/*
 * Tracks the receivers it has registered, so that each is registered on the app context at most
 * once and only those are ever unregistered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.HashSet;
import java.util.Set;

/** Registers the widgets' receivers of system broadcasts on the app context. */
public class BroadcastDispatcher {

    public static final BroadcastDispatcher INSTANCE = new BroadcastDispatcher();

    private final Set<Receiver> registered = new HashSet<>();

    /** A receiver registered here; a second register of it is ignored. */
    public synchronized void register(IntentFilter filter, Receiver receiver) {
        // Set membership uses the receiver's equals, so without an override only the same instance
        // counts as a repeat.
        if (!registered.add(receiver)) {
            return;
        }
        Context context = UsageStatsUtils.getContext();
        // From API 33 a runtime receiver must state whether it is exported; this one is not, so
        // other apps cannot send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Unregisters a receiver registered here; any other is ignored. */
    public synchronized void unregister(Receiver receiver) {
        if (registered.remove(receiver)) {
            UsageStatsUtils.getContext().unregisterReceiver(receiver);
        }
    }

    /** A receiver that this dispatcher registers. */
    public abstract static class Receiver extends BroadcastReceiver {
    }
}
