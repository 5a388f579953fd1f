/*
 * When tracking finishes, it gets the task manager without the true flag, installs a
 * StartSessionCallback as its listener, requests shutdown and schedules its tasks.
 */
package unnamed;

import android.content.Context;

public final class TrackingStarter implements TrackingManager.Callback {
	public final Context context;

	public TrackingStarter(final Context context) {
		this.context = context;
	}

	@Override
	public final void onDone() {
		final LocationTaskManager b = LocationTaskManager.getInstance(context, false);
		// The listener and shutdown flag are set before scheduleTasks, so they are already in
		// place when the scheduling runs.
		b.listener = new StartSessionCallback(this);
		b.shutdownRequested = true;
		b.scheduleTasks();
	}
}
