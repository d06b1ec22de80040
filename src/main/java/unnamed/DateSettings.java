/*
 * Holds the keys and readers for a time widget's date and duration.
 */
package unnamed;

/** The day a time widget counts from or to, and the length of its progress bar. */
public class DateSettings {

    /** Epoch milliseconds. */
    public static final String DATE = "date";
    /** Days. */
    public static final String DURATION = "duration";

    public static long getDate(WidgetSettings settings, long def) {
        // def is returned only when no date is stored.
        return settings.get(DATE, Long.class, def);
    }

    public static long getDuration(WidgetSettings settings) {
        // The duration is stored as an Integer and widened to long; 365 when unset.
        return settings.get(DURATION, Integer.class, 365);
    }
}
