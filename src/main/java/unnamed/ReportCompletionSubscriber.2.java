package unnamed;

/**
 * Ends a fire-and-forget location upload; onCompleted does nothing here.
 */
public final class ReportCompletionSubscriber extends BaseSubscriber<Object> {

    @Override
    public final void onCompleted() {
    }

}
