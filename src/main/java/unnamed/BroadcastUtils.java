/*
 * Another handle on the BroadcastDispatcher singleton and its receiver type, with no behaviour of
 * its own.
 */
package unnamed;

/** The broadcast registry under another name: {@link BroadcastDispatcher}. */
public class BroadcastUtils {

    public static final BroadcastDispatcher registry = BroadcastDispatcher.INSTANCE;

    /** A receiver for {@link #registry}. */
    public abstract static class ActionReceiver extends BroadcastDispatcher.Receiver {
    }
}
