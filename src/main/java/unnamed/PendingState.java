/*
 * A mutable holder pairing a FeatureFlags value with an active flag.
 */
package unnamed;

public final class PendingState {
    public FeatureFlags state;
    public boolean active;
}
