package unnamed;

import android.content.Context;

import com.pelretia.salida.SalidaEventListener;

import rx.Observable;
import rx.Subscription;

/**
 * The SDK's current session, one for the app: the operation it runs (its observable and
 * subscription), the listener told of its end, the context it runs in, and whether it runs.
 * ResetSubscriber and SessionSubscriber drop it when the SDK is reset or the session ends.
 */
public final class SessionManager {
    public static SessionManager instance;

    public Context context;
    public SalidaEventListener listener;
    public Observable observable;
    public Subscription subscription;
    public boolean running;
}
