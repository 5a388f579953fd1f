/*
 * Completion step of an upload chain. It reads the tester flag from salida_prefs and then either
 * requests a tester report, whose own subscriber clears the database afterwards, or clears the
 * database directly. The clearing runs on an io thread, and its result is observed on the main
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Ends an upload: after the sessions' upload (with its StartSessionCallback) it sends the tester
 * report or clears the database; after a fire-and-forget location upload (no callback) it does
 * nothing.
 */
public final class ReportCompletionSubscriber extends VoidSubscriber {
	public final StartSessionCallback callback;

	public ReportCompletionSubscriber() {
		this(null);
	}

	public ReportCompletionSubscriber(final StartSessionCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onCompleted() {
		// The no-argument constructor leaves callback null, which makes completion a no-op.
		if (callback == null) {
			return;
		}
		final Context ctx = callback.starter.context;
		final SharedPreferences prefs = ctx.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE);
		// The flag defaults to true, so a preference that was never written takes the tester path.
		final boolean isTester = prefs.getBoolean("is_user_tester", true);

		// This local reuses the field's name but holds the TrackingStarter, not the
		// StartSessionCallback.
		final TrackingStarter callback = this.callback.starter;
		if (isTester) {
			Logger2.debug();
			final ApiClient apiClient = new ApiClient(com.google.android.material.internal.x.a(callback.context));
			// TesterReportSubscriber gets this object so it can reach callback.starter.context
			// once the report completes.
			apiClient.sendTesterReport(new TesterReportSubscriber(this));
		} else {
			final Context ctx2 = callback.context;
			Subscriptions.empty();
			ResetSubscriber resetSubscriber = new ResetSubscriber(ctx2);
			final Observable obs = Observable.create(new DatabaseClearer());
			// DatabaseClearer subscribes on Schedulers.io, and j0.a is applied to that observable
			// before observeOn moves ResetSubscriber's callbacks to the main thread.
			com.google.android.gms.measurement.internal.j0.a(obs.subscribeOn(Schedulers.io()))
					.observeOn(AndroidSchedulers.mainThread()).subscribe(resetSubscriber);
		}
	}
}
