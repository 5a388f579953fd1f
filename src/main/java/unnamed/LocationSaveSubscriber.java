/*
 * On completion, records the current time in milliseconds under "last_external_location_saved" in
 * the private "salida_prefs" preferences, logs, then runs onSaved. On error it only logs, so
 * neither the timestamp nor the callback happens.
 */
package unnamed;

import android.content.Context;

public final class LocationSaveSubscriber extends BaseSubscriber {

	public final Runnable onSaved;
	public final Context context;
	public final HistoryEntry location;

	public LocationSaveSubscriber(Runnable onSaved, Context context, HistoryEntry location) {
		this.onSaved = onSaved;
		this.context = context;
		this.location = location;
	}

	@Override
	public final void onCompleted() {
		long time = System.currentTimeMillis();
		this.context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE)
				.edit()
				.putLong("last_external_location_saved", time)
				.apply();
		this.location.toString();
		Logger2.debug();
		this.onSaved.run();
	}

	@Override
	public final void onError(Throwable e) {
		this.location.toString();
		e.getMessage();
		Logger2.logAlert();
	}
}
