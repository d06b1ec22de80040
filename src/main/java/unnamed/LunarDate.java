/*
 * Wraps a lunar-java Lunar and copies its year stem and branch indexes into fixed fields at
 * construction. The text getters ask the wrapped Lunar on each call, and fromDate converts a
 * java.util.Date first.
 */
package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;

/** A day of the Chinese lunar calendar (lunar-java's {@link Lunar}). */
public class LunarDate {

    public final Lunar lunar;
    /** 0-based into the ten heavenly stems. */
    public final int yearGanIndex;
    /** 0-based into the twelve earthly branches. */
    public final int yearZhiIndex;

    public LunarDate(Lunar lunar) {
        this.lunar = lunar;
        this.yearGanIndex = lunar.getYearGanIndex();
        this.yearZhiIndex = lunar.getYearZhiIndex();
    }

    public static LunarDate fromDate(Date date) {
        return new LunarDate(Lunar.fromDate(date));
    }

    /** e.g. "冬", "闰四". */
    public String getMonthInChinese() {
        return lunar.getMonthInChinese();
    }

    /** e.g. "初八", "廿三". */
    public String getDayInChinese() {
        return lunar.getDayInChinese();
    }

    /** The year's zodiac animal, e.g. "属马". */
    public String getYearDetail() {
        // Prefixes the zodiac name from Lunar with 属.
        return "属" + lunar.getYearShengXiao();
    }
}
