package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.pelretia.salida.GoogleLocationProximityBroadcastReceiver;

public final class ProximityAlertTask extends LocationPermissionCheck {

	public final com.google.android.gms.internal.location.n proximityClient;

	public ProximityAlertTask(final Context context, final com.google.android.gms.internal.location.n proximityClient) {
		super(context);
		this.proximityClient = proximityClient;
	}

	@Override
	public final void onResult(com.google.android.gms.common.api.g status) {
		// The result is cast to Status, so any other result type throws here. complete() is
		// reached on both branches.
		if (((Status) status).t()) {
			Logger2.debug();
		} else {
			Logger2.logAlert();
		}

		this.complete();
	}

	@Override
	public final void onLocationPermissionGranted() {
		// Request code 0 with an Intent for the same receiver means this path and the denied path
		// resolve to the same PendingIntent.
		PendingIntent intent = PendingIntent.getBroadcast(this.context, 0, new Intent(this.context, GoogleLocationProximityBroadcastReceiver.class), 33554432);
		// Submit a task call carrying the broadcast intent to the location client
		com.google.android.gms.common.api.internal.q.a builder = com.google.android.gms.common.api.internal.q.a();
		builder.a = new com.google.android.gms.internal.location.i(intent);
		builder.d = 2418;
		this.proximityClient.c(1, builder.a());
	}

	@Override
	public final void onLocationPermissionDenied() {
		// Identical to the granted path, so the request is submitted whatever the permission
		// outcome.
		PendingIntent intent = PendingIntent.getBroadcast(this.context, 0, new Intent(this.context, GoogleLocationProximityBroadcastReceiver.class), 33554432);
		com.google.android.gms.common.api.internal.q.a builder = com.google.android.gms.common.api.internal.q.a();
		builder.a = new com.google.android.gms.internal.location.i(intent);
		builder.d = 2418;
		this.proximityClient.c(1, builder.a());
	}
}
