/*
 * Whichever permission callback fires, this builds a mutable broadcast PendingIntent with request
 * code 0 for GoogleLocationProximityBroadcastReceiver and asks the fused client to remove the
 * updates tied to it. onResult logs whether the Status succeeded, then notifies the listener.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.pelretia.salida.GoogleLocationProximityBroadcastReceiver;

/**
 * Removes the location updates that LocationUpdateTask requested, the ones delivered by broadcast
 * to GoogleLocationProximityBroadcastReceiver.
 */
public final class ProximityAlertTask extends LocationPermissionCheck {

	public final FusedLocationProviderClient proximityClient;

	public ProximityAlertTask(final Context context, final FusedLocationProviderClient proximityClient) {
		super(context);
		this.proximityClient = proximityClient;
	}

	@Override
	public final void onResult(Status status) {
		// notifyListener() is reached on both branches.
		if (status.isSuccess()) {
			Logger2.debug();
		} else {
			Logger2.logAlert();
		}

		this.notifyListener();
	}

	@Override
	public final void onLocationPermissionGranted() {
		// Removal only finds updates whose PendingIntent matches this one: the same request code
		// and an Intent equal under Intent.filterEquals. Changing the code or the target class
		// here would leave the registered updates in place.
		PendingIntent intent = PendingIntent.getBroadcast(this.context, 0, new Intent(this.context, GoogleLocationProximityBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE);
		// Remove the location updates delivered to that broadcast intent
		this.proximityClient.removeLocationUpdates(intent);
	}

	@Override
	public final void onLocationPermissionDenied() {
		PendingIntent intent = PendingIntent.getBroadcast(this.context, 0, new Intent(this.context, GoogleLocationProximityBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE);
		this.proximityClient.removeLocationUpdates(intent);
	}
}
