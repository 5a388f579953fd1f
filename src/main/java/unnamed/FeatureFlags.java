package unnamed;

/**
 * What the location server allows for this user, as its user status says; sendLocationExternally
 * is process-wide.
 */
public final class FeatureFlags {
    public static boolean sendLocationExternally;

    public boolean locationAllowed;
    public boolean notificationsAllowed;
}
