/*
 * Holds one grid cell's date and lunar text; all fields are final.
 */
package unnamed;

/** One cell of the calendar grid: a day, with its lunar day (or lunar month on its first day). */
public class DayItem {

    public final int year;
    /** 1-based. */
    public final int month;
    public final int day;
    /**
     * The lunar day, or the lunar month on its first day, as CalendarDays makes it.
     */
    public final String lunar;

    public DayItem(int year, int month, int day, String lunar) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.lunar = lunar;
    }
}
