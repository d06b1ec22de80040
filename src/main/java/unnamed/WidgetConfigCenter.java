/*
 * Maps app widget ids to serial ids in the widget_serials store, and opens or deletes the
 * per-serial stores.
 */
package unnamed;

/**
 * Serial ids of the placed widgets and their configs. A widget's serial id is its first app widget
 * id; it stays when the launcher restores the widget under a new id.
 */
public class WidgetConfigCenter {

    private PrefStore serials() {
        return PrefStore.of("widget_serials");
    }

    public String getSerialId(int appWidgetId) {
        // An id never bound falls back to its own text, so a freshly placed widget 42 has serial
        // "42".
        return serials().getString(String.valueOf(appWidgetId), String.valueOf(appWidgetId));
    }

    public void bind(int appWidgetId, String serialId) {
        serials().putString(String.valueOf(appWidgetId), serialId);
    }

    /** A deleted widget's config, its runtime state and its serial entry go. */
    public void delete(int appWidgetId) {
        // The serial is read before its entry is removed; after removal the lookup would fall back
        // to the app widget id and name other files.
        String serialId = getSerialId(appWidgetId);
        PrefStore.delete("widget_cfg_" + serialId);
        PrefStore.delete("widget_state_" + serialId);
        serials().remove(String.valueOf(appWidgetId));
    }

    public WidgetConfig get(String serialId) {
        return new WidgetConfig(serialId);
    }
}
