/*
 * Turns one DayItem into a calendar cell's remote views. The widget, sizes, colour, range switch
 * and the month shown are fixed when the binder is made, so one binder serves every cell of a
 * grid. Days outside the shown month are faded, or hidden when rangeEachDay is off, and today
 * alone gets a tinted mark.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

/** A calendar cell: the day number over its lunar day, today on a mark of the today colour. */
public class DayItemBinder implements GridViews.Binder<DayItem> {

    public final BaseWidget widget;
    public final int textColor;
    public final int dateTextSize;
    public final int numberTextSize;
    public final boolean rangeEachDay;
    /**
     * The month on show; its year and month must both match a cell's for that cell to count as in
     * the month.
     */
    public final DateInfo curMonth;
    /**
     * Holds both the colour and its alpha, the alpha in the top byte, as bind reads it.
     */
    public final int todayColor;

    public DayItemBinder(BaseWidget widget, int textColor, int dateTextSize, int numberTextSize,
                         boolean rangeEachDay, DateInfo curMonth, WidgetConfig config) {
        this.widget = widget;
        this.textColor = textColor;
        this.dateTextSize = dateTextSize;
        this.numberTextSize = numberTextSize;
        this.rangeEachDay = rangeEachDay;
        this.curMonth = curMonth;
        this.todayColor = TodayBgColorSetting.get(config, 0x607D8B, 51);
    }

    @Override
    public RemoteViews bind(DayItem item) {
        // A new cell is built on every call; nothing is reused between cells.
        BaseRemoteViews cell = new BaseRemoteViews(widget, R.layout.appwidget_calendar_day);
        TextViewHolder dayText = new TextViewHolder(cell, R.id.day_tv);
        TextViewHolder lunarText = new TextViewHolder(cell, R.id.lunar_tv);
        dayText.setText(String.valueOf(item.day));
        lunarText.setText(item.lunar);
        dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize);
        lunarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, numberTextSize);
        boolean inMonth = item.year == curMonth.year && item.month == curMonth.month;
        // Out-of-month days keep the text colour's RGB at alpha 0x66, 102 of 255.
        int color = inMonth ? textColor : ColorHelper.withAlpha(textColor, 0x66);
        dayText.setTextColor(color);
        lunarText.setTextColor(color);
        // Out-of-month cells are hidden only when rangeEachDay is off; INVISIBLE keeps their
        // space, so the grid keeps its columns.
        if (!inMonth && !rangeEachDay) {
            dayText.setVisibility(View.INVISIBLE);
            lunarText.setVisibility(View.INVISIBLE);
        }
        // The mark needs the month to match as well as the day, so the same day number in a
        // neighbouring month is not marked.
        if (inMonth && item.day == curMonth.day) {
            ImageViewHolder mark = new ImageViewHolder(cell, R.id.today_img);
            mark.setVisibility(View.VISIBLE);
            // The colour filter gets the colour made opaque, and the image alpha the top byte;
            // e.g. 0x33607D8B gives alpha 0x33, 51.
            mark.setColorFilter(todayColor | 0xFF000000);
            mark.setImageAlpha(todayColor >>> 24);
        }
        return cell;
    }
}
