/*
 * Subscriber that overrides only completion and error, each of which just calls Logger2.
 */
package unnamed;

public final class LogErrorObserver extends BaseSubscriber {
    @Override
    public final void onCompleted() {
        Logger2.debug();
    }

    @Override
    public final void onError(Throwable th) {
        Logger2.log(AlarmErrorMessage.W);
    }
}
