package com.jalnezo.widget.calendar;

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import unnamed.WidgetClass;

/**
 * Provider class that the annotation binds to CalendarHolidayWidget.
 */
@WidgetClass(CalendarHolidayWidget.class)
public class CalendarHolidayWidgetProvider extends SDKWidgetProvider {
}
