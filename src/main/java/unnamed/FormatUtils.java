package unnamed;

import java.text.DecimalFormat;

/** Byte counts for people: at most one decimal, in B, KB, MB, GB or TB (steps of 1024). */
public class FormatUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** {number, unit}, e.g. {"1.5", "GB"}. */
    public static String[] formatBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        // Divides until the value is under 1024 or the unit is TB: 1,610,612,736 bytes give 1.5
        // GB, anything from 1024 TB up stays in TB, and negative counts stay in B.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // DecimalFormat follows the default locale, so the decimal mark may be a comma, and it
        // rounds half-even.
        return new String[] {new DecimalFormat("0.#").format(value), UNITS[unit]};
    }

    /** e.g. "1.5GB". */
    public static String format(long bytes) {
        String[] parts = formatBytes(bytes);
        return parts[0] + parts[1];
    }
}
