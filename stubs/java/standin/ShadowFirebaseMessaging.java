package standin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Stand-in for Google's push service (Firebase Cloud Messaging), which the host can't reach: the
 * app's FirebaseMessaging calls answer as on a device without that service. No push token is
 * given (the token request fails with SERVICE_NOT_AVAILABLE) and deleting the token succeeds, as
 * there is none. Registered for every Robolectric run in robolectric.properties.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static FirebaseMessaging instance;

    // Its static parts belong to the real service
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            try {
                // The real one is built by Firebase's component runtime from the service's parts;
                // with the service shadowed, none of them is needed
                Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                unsafe.setAccessible(true);
                Object allocator = unsafe.get(null);
                instance = (FirebaseMessaging) allocator.getClass().getMethod("allocateInstance", Class.class).invoke(allocator, FirebaseMessaging.class);
                // and the instance answers through this shadow, as a constructed one would
                Field shadow = FirebaseMessaging.class.getDeclaredField("__robo_data__");
                shadow.setAccessible(true);
                shadow.set(instance, new ShadowFirebaseMessaging());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    @Implementation
    protected Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }

    @Resetter
    public static void reset() {
        instance = null;
    }
}
