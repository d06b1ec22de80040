/*
 * Describes a widget for the gallery, read by reflection at run time: ids, preview size, needed
 * cells (2 by 2 unless set), tags, preview API level (0 unless set) and resizing, both ways by
 * default.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** What the widget gallery shows of a widget, and the cells it needs. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetInfo {
    int widgetId();

    int searchId();

    int previewWidth();

    int previewHeight();

    int needWidth() default 2;

    int needHeight() default 2;

    int previewViewApi() default 0;

    String widgetName();

    String widgetDescription() default "";

    String[] tags() default {};

    boolean canHorResize() default true;

    boolean canVerResize() default true;
}
