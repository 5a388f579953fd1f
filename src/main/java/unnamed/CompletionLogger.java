/*
 * On completion the stored accuracy is read again through AccuracyUtils and converted to
 * ProvidersAccuracy, so construction keeps only the context.
 */
package unnamed;

import android.content.Context;

/**
 * Logs the current providers accuracy on completion.
 */
public final class CompletionLogger extends VoidSubscriber {

    public final Context context;

    public CompletionLogger(Context context, boolean forceRefresh) {
        this.context = context;
    }

    @Override public void onCompleted() {
        AccuracyUtils.toProvidersAccuracy(AccuracyUtils.getStoredAccuracy(context)).toString();
        Logger2.verbose();
    }
}
