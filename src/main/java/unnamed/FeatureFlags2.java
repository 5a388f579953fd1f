/*
 * A single process-wide switch, false until some code sets it.
 */
package unnamed;

public final class FeatureFlags2 {
    public static boolean enabled;
}
