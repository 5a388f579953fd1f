/*
 * An unchecked exception with a fixed message, so callers need not declare it.
 */
package unnamed;

public final class ZoneCalculationException extends IllegalStateException {
    public ZoneCalculationException() {
        super("Current zone couldn't get calculated");
    }
}
