/*
 * Binds view handles to the ids of the holiday item layout, so a caller fills one row through the
 * named fields and then adds root to the list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** One row of the calendar's holiday list: a coloured mark, name over date, and the days left. */
public class HolidayItemViews {

    public final BaseRemoteViews root;
    public final ImageViewHolder colorView;
    public final TextViewHolder titleView;
    public final TextViewHolder dateView;
    public final TextViewHolder daysView;
    public final TextViewHolder daysUnitView;

    public HolidayItemViews(BaseRemoteViews root) {
        this.root = root;
        // All holders share root, so what they set lands in that one row's views; root must come
        // from a layout with these ids.
        colorView = new ImageViewHolder(root, R.id.holiday_color_img);
        titleView = new TextViewHolder(root, R.id.holiday_name_tv);
        dateView = new TextViewHolder(root, R.id.holiday_date_tv);
        daysView = new TextViewHolder(root, R.id.holiday_days_tv);
        daysUnitView = new TextViewHolder(root, R.id.holiday_days_unit_tv);
    }

    public static HolidayItemViews create(BaseWidget widget) {
        // Inflates a fresh row on each call, so each holiday shown needs its own call.
        return new HolidayItemViews(new BaseRemoteViews(widget, R.layout.appwidget_calendar_holiday_item));
    }
}
