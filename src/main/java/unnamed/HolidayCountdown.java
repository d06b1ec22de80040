/*
 * A plain pair built by HolidayRepository, which sorts countdowns by days, soonest first.
 */
package unnamed;

/** A holiday still ahead, and the days until it (0 = today). */
public class HolidayCountdown {

    public final HolidayRepository.Holiday holiday;
    public final int days;

    public HolidayCountdown(HolidayRepository.Holiday holiday, int days) {
        this.holiday = holiday;
        this.days = days;
    }
}
