package unnamed;

import java.util.HashMap;

/**
 * cache is a HashMap or the update client, depending on the constructor; b() needs the client form
 * and contains needs the map form.
 */
public final class AppUpdateRegistry implements com.google.android.play.core.appupdate.internal.c {

    public static AppUpdateRegistry instance;

    public final Object cache;

    public AppUpdateRegistry() {

        this.cache = new HashMap<>();
    }

    public AppUpdateRegistry(com.google.android.play.core.appupdate.i client) {

        this.cache = client;
    }

    @Override
    public Object b() {

        return ((com.google.android.play.core.appupdate.i) cache).a;
    }

    public boolean contains(long id) {

        boolean contains = ((HashMap) cache).containsKey(id);
        Logger2.verbose();

        return contains;
    }
}
