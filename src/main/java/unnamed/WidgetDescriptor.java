/*
 * Declares a widget's gallery entry at run time with WidgetInfo's core fields but no tags, preview
 * API or resize flags; cells default to 2 by 2.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The widget's gallery entry, as {@link WidgetInfo}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetDescriptor {
    int widgetId();

    int searchId();

    int previewWidth();

    int previewHeight();

    int needWidth() default 2;

    int needHeight() default 2;

    String widgetName();

    String widgetDescription() default "";
}
