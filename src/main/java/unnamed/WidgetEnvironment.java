/*
 * Each instance takes the app-wide PrefStore once, when it is constructed.
 */
package unnamed;

/** What every widget shares: the app-wide settings. */
public class WidgetEnvironment {

    public final PrefStore preferences = PrefStore.app();
}
