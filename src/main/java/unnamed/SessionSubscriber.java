package unnamed;

import com.pelretia.salida.SalidaEventListener;
import com.pelretia.salida.SalidaWorker;

/**
 * Tears the session down the same way whether the stream completes or fails.
 */
public final class SessionSubscriber extends BaseSubscriber {
    public final SessionManager session;

    public SessionSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void onCompleted() {
        SessionManager session = this.session;
        // The worker is cancelled and prefs are flushed while session.context is still set; the
        // context is nulled only afterwards.
        SalidaWorker.cancel();
        SalidaPreferences.flush(session.context);
        SalidaEventListener listener = SalidaListenerRegistry.getInstance().eventListener;
        if (listener != null) {
            // The listener hears onFinished before the config is reset.
            listener.onFinished();
        }
        SalidaConfig.reset();
        session.observable = null;
        session.listener = null;
        session.context = null;
        session.subscription = null;
        session.running = false;
        // The singleton is cleared last, after every field of the session has been reset.
        SessionManager.instance = null;
        Logger2.debug();
        Logger2.sessionEnded = true;
    }

    @Override
    public final void onError(Throwable e) {
        SessionManager session = this.session;
        SalidaWorker.cancel();
        SalidaPreferences.flush(session.context);
        SalidaEventListener listener = SalidaListenerRegistry.getInstance().eventListener;
        if (listener != null) {
            listener.onFinished();
        }
        SalidaConfig.reset();
        session.observable = null;
        session.listener = null;
        session.context = null;
        session.subscription = null;
        session.running = false;
        SessionManager.instance = null;
        Logger2.debug();
        Logger2.sessionEnded = true;
    }
}
