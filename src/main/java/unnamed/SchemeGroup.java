/*
 * Holds one app's schemes in a mutable list, in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The built-in URL schemes of one app. */
public class SchemeGroup {

    public final List<CustomSchemes.Scheme> schemes = new ArrayList<>();
}
