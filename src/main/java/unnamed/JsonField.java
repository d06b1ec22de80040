/*
 * Marks a field with its JSON key and carries one shared Gson that names each field by that key
 * when present.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key of a bean field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

    /** The Gson that reads and writes beans by their JsonField keys. */
    Gson GSON = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonField key = field.getAnnotation(JsonField.class);
        // Unannotated fields keep their Java name, since IDENTITY translates a name to itself.
        return key != null ? key.value() : FieldNamingPolicy.IDENTITY.translateName(field);
    }).create();

    String value();
}
