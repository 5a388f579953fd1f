/*
 * Subscriber for Boolean streams whose error and completion handlers only call Logger2 at debug
 * level.
 */
package unnamed;

public final class LoggingSubscriber extends BaseSubscriber<Boolean> {

    @Override
    public final void onError(Throwable e) {
        Logger2.log(AlarmErrorMessage.D);
    }

    @Override
    public final void onCompleted() {
        Logger2.debug();
    }

}
