/*
 * Links a widget class back to the provider that places it, the reverse of WidgetClass, readable
 * at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a widget: the provider that places it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetProviderClass {
    Class<?> value();
}
