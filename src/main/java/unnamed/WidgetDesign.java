/*
 * Points a widget at its design screen class; the nested annotation, which inside this type hides
 * the WidgetConfig class, likewise holds one class.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The widget's design screen: an {@code SDKFunctionActivity.Function} editing its config. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetDesign {
    Class<?> value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface WidgetConfig {
        Class<?> value();
    }
}
