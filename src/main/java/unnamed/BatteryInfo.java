/*
 * Turns a battery-changed intent into a percent level and a status code.
 */
package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

/** The battery's state, from an ACTION_BATTERY_CHANGED intent. */
public class BatteryInfo {

    /** Percent, 0-100. */
    public final int level;
    /** One of BatteryManager.BATTERY_STATUS_*. */
    public final int status;

    /** A null intent (no state known yet) gives level 0, status unknown. */
    public BatteryInfo(Intent intent) {
        int scale = intent == null ? 100 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The raw level is scaled to a percent with integer division: level 50 of scale 200 gives
        // 25. A scale of zero or below is treated as 1.
        level = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / Math.max(1, scale);
        status = intent == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    /** Charging, or full on the charger. */
    public boolean isCharging() {
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
