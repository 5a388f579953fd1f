/*
 * Runs after the tester report completes. It clears the local database on an io thread and
 * delivers the result to a ResetSubscriber on the main thread.
 */
package unnamed;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public final class TesterReportSubscriber extends VoidSubscriber {
	public final ReportCompletionSubscriber parent;

	public TesterReportSubscriber(final ReportCompletionSubscriber parent) {
		this.parent = parent;
	}

	@Override
	public final void onCompleted() {
		// This needs parent.callback to be non-null. That holds because ReportCompletionSubscriber
		// returns early when its callback is null and so never creates this subscriber.
		final Context ctx = this.parent.callback.starter.context;
		Subscriptions.empty();
		ResetSubscriber resetSubscriber = new ResetSubscriber(ctx);
		final Observable obs = Observable.create(new DatabaseClearer());
		// The same chain as the non-tester branch of ReportCompletionSubscriber, so both paths end
		// in the same database reset.
		com.google.android.gms.measurement.internal.j0.a(obs.subscribeOn(Schedulers.io()))
				.observeOn(AndroidSchedulers.mainThread()).subscribe(resetSubscriber);
	}
}
