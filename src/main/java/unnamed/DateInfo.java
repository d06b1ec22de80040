/*
 * Its constructors build it from now or from a Calendar; getDayOfWeek reads the day of the week.
 */
package unnamed;

import java.util.Calendar;

/** A date in local time, as {@link SimpleDate}. */
public class DateInfo extends SimpleDate {

    /** Now. */
    public DateInfo() {
        super();
    }

    public DateInfo(Calendar c) {
        super(c);
    }

    /** 0 = Sunday to 6 = Saturday. */
    public int getDayOfWeek() {
        // Returns getWeek unchanged.
        return getWeek();
    }
}
