/*
 * Tears down SDK state once the upstream finishes. It resets the location cache, clears the stored
 * preferences, calls the registered listener's onFinished if there is one, clears the config and
 * the SessionManager singleton, and re-enables logging.
 */
package unnamed;

import android.content.Context;

import com.pelretia.salida.LocationCache;
import com.pelretia.salida.SalidaEventListener;

public final class ResetSubscriber extends BaseSubscriber {
	public final Context context;

	public ResetSubscriber(Context context) {
		this.context = context;
	}

	@Override
	public final void onCompleted() {
		LocationCache.reset();
		SalidaPreferences.clearPreferences(this.context);
		SalidaEventListener listener = InOutBroadcaster.getInstance().listener;
		if (listener != null) {
			listener.onFinished();
		}
		SalidaConfig.clear();
		SessionManager.instance = null;
		Logger2.debug();
		Logger2.enabled = true;
	}

	@Override
	public final void onError(Throwable throwable) {
		// Errors take the same path, so the reset happens however the upstream ends.
		onCompleted();
	}
}
