/*
 * Marks a provider class with the widget class it places; runtime retention lets the link be read
 * by reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a provider: the widget it places. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetClass {
    Class<?> value();
}
