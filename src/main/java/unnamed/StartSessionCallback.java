/*
 * Runs when the task queue closes. It lazily creates the shared UploadManager, clears its pending
 * state and starts an upload chain on an io thread. The chain's completion lands in a
 * ReportCompletionSubscriber on the main thread.
 */
package unnamed;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public final class StartSessionCallback implements TaskQueue.QueueCloseListener {
	public final TrackingStarter starter;

	public StartSessionCallback(final TrackingStarter starter) {
		this.starter = starter;
	}

	@Override
	public final void onClosed() {
		final Context hostContext = this.starter.context;
		// The first call creates the shared manager with the starter's context, and every later
		// call reuses it.
		if (UploadManager.instance == null) {
			UploadManager.instance = new UploadManager(hostContext);
		}
		final UploadManager uploadManager = UploadManager.instance;
		Subscriptions.empty();
		// Passing this gives the subscriber the starter's context, which it needs for the tester
		// report or the database reset.
		ReportCompletionSubscriber sub = new ReportCompletionSubscriber(this);
		final LocalRepository repository = uploadManager.repository;
		final UploadResult uploadResult = new UploadResult();
		final LocalDao dao = repository.getDao();
		// Pending state is cleared before the chain is built, so it is empty when the upload
		// starts.
		uploadManager.pendingState.clear();
		// UploadOnSubscribe starts with 0 and shares the same uploadResult with the second flatMap
		// step; UploadFunc is given the DAO.
		com.google.android.gms.measurement.internal.j0.a(Observable.create(new UploadOnSubscribe(uploadResult, 0))
				.flatMap(new UploadFunc(dao))
				.flatMap(new androidx.core.content.d(uploadResult)).subscribeOn(Schedulers.io()))
				.observeOn(AndroidSchedulers.mainThread()).subscribe(sub);
	}
}
