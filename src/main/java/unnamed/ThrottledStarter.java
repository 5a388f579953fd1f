/*
 * Holds a throttled thread start, a continuation-claiming helper and a provider method.
 * startThrottled launches a thread running l with the context and tag, and across all callers it
 * does so only when the last launch was more than 30 seconds ago; a static timestamp guarded by
 * the class lock enforces this. claimContinuation reuses an i stored in an h's field when it can
 * claim that i, and otherwise builds a new i.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.U3;
import com.google.android.gms.internal.measurement.Y3;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ThrottledStarter implements com.google.android.gms.measurement.internal.E0 {

	/**
	 * Zero until the first launch, so the first call always passes the 30-second check;
	 * startThrottled writes it under the class lock.
	 */
	public static long lastStartTime;

	public static StringBuilder newStringBuilder(final String startValue) {
		return androidx.camera.camera2.internal.h0.b(startValue);
	}

	public static synchronized void startThrottled(final Context ctx, final String tag) {
		final long now = System.currentTimeMillis();
		final long timeSinceLastStart = now - ThrottledStarter.lastStartTime;
		// Example: a launch at time T blocks calls up to T+30000 ms inclusive, and a call at
		// T+30001 starts another thread.
		if (timeSinceLastStart <= 30 * 1000) {
			return;
		}

		final Thread starter = new Thread(new com.google.android.exoplayer2.video.l(ctx, tag));
		starter.start();
		// The time is read after start(), so the window counts from the thread's launch, not from
		// when the call began.
		ThrottledStarter.lastStartTime = System.currentTimeMillis();
	}

	public static final kotlinx.coroutines.i claimContinuation(kotlin.coroutines.c continuation) {
		// Any continuation that is not an h gets a fresh i constructed with 1.
		if (!(continuation instanceof kotlinx.coroutines.internal.h)) {
			return new kotlinx.coroutines.i<>(1, continuation);
		}
		final kotlinx.coroutines.internal.h dispatched = (kotlinx.coroutines.internal.h) continuation;
		kotlinx.coroutines.i result = null;
		kotlinx.coroutines.i claimed;
		// take over the cached reusable continuation, or mark the slot as claimed when it is empty
		claimLoop:
		while (true) {
			final AtomicReferenceFieldUpdater reusableUpdater = kotlinx.coroutines.internal.h.n;
			final Object state = reusableUpdater.get(dispatched);
			final com.google.android.gms.internal.measurement.X1 claimedMarker = kotlinx.coroutines.internal.i.b_3;
			// Empty slot: it is set to the marker and nothing is claimed, so a new i is built at
			// the end.
			if (state == null) {
				reusableUpdater.set(dispatched, claimedMarker);
				claimed = null;
				break;
			}
			if (state instanceof kotlinx.coroutines.i) {
				// Compare-and-set from the i just seen to the marker. The inner loop retries only
				// while the field still holds that i; otherwise the outer loop reads the field
				// again.
				do {
					if (reusableUpdater.compareAndSet(dispatched, state, claimedMarker)) {
						claimed = (kotlinx.coroutines.i) state;
						break claimLoop;
					}
				} while (reusableUpdater.get(dispatched) == state);
				continue;
			}
			// When the field holds the marker or a Throwable, the loop keeps re-reading it until
			// it changes. Any other value throws IllegalStateException.
			if (state != claimedMarker && !(state instanceof Throwable)) {
				throw new IllegalStateException(("Inconsistent state " + state).toString());
			}
		}
		if (claimed != null) {
			final AtomicReferenceFieldUpdater stateUpdater = kotlinx.coroutines.i.m;
			final Object state = stateUpdater.get(claimed);
			// A claimed i whose state is a q with non-null d is not reused: o() is called on it
			// and control falls through to building a new i.
			if (state instanceof kotlinx.coroutines.q && ((kotlinx.coroutines.q) state).d != null) {
				claimed.o();
			} else {
				// Otherwise its f field and its state (set through m) are reset, and the claimed i
				// is returned.
				kotlinx.coroutines.i.f.set(claimed, 536870911);
				stateUpdater.set(claimed, kotlinx.coroutines.b.a);
				result = claimed;
			}
			if (result != null) {
				return result;
			}
		}
		// Reached for an empty slot or a rejected claim. The new i is built with 2, unlike the 1
		// used for continuations that are not h.
		return new kotlinx.coroutines.i<>(2, continuation);
	}

	@Override
	public final Object b() {
		Object response = ((Y3) U3.b.get()).N();
		return response;
	}
}
