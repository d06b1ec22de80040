package unnamed;

/** The notification access screen, as {@link NotificationAccessFunction}. */
public class MusicPermissionFunction extends NotificationAccessFunction {
}
