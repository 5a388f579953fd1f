/*
 * Tears a session down when its stream ends; onCompleted and onError run the same steps. It resets
 * the location cache, clears stored preferences, notifies the broadcaster's listener and clears
 * config. Then it nulls the session's fields and the static SessionManager instance.
 */
package unnamed;

import com.pelretia.salida.LocationCache;
import com.pelretia.salida.SalidaEventListener;

public final class SessionSubscriber extends BaseSubscriber {
    public final SessionManager session;

    public SessionSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void onCompleted() {
        SessionManager session = this.session;
        // The location cache is reset and prefs are cleared while session.context is still set;
        // the context is nulled only afterwards.
        LocationCache.reset();
        SalidaPreferences.clearPreferences(session.context);
        // The listener is looked up at teardown time and may be absent, so onFinished runs only
        // when one is registered.
        SalidaEventListener listener = InOutBroadcaster.getInstance().listener;
        if (listener != null) {
            listener.onFinished();
        }
        SalidaConfig.clear();
        session.observable = null;
        session.listener = null;
        session.context = null;
        session.subscription = null;
        // Marks the session stopped and drops the static instance, so SessionManager keeps no
        // reference to this torn-down session.
        session.running = false;
        SessionManager.instance = null;
        Logger2.debug();
        Logger2.enabled = true;
    }

    @Override
    public final void onError(Throwable e) {
        SessionManager session = this.session;
        // Same teardown as onCompleted, so an error also leaves no session state behind.
        LocationCache.reset();
        SalidaPreferences.clearPreferences(session.context);
        SalidaEventListener listener = InOutBroadcaster.getInstance().listener;
        if (listener != null) {
            listener.onFinished();
        }
        SalidaConfig.clear();
        session.observable = null;
        session.listener = null;
        session.context = null;
        session.subscription = null;
        session.running = false;
        SessionManager.instance = null;
        Logger2.debug();
        Logger2.enabled = true;
    }
}
