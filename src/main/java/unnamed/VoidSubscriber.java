/*
 * Base subscriber that accepts Void emissions and discards them. onNext is final, so subclasses
 * can react only to completion or errors.
 */
package unnamed;

public class VoidSubscriber extends BaseSubscriber {
    @Override
    public final void onNext(Object o) {
        Void aVoid = (Void) o;
    }
}
