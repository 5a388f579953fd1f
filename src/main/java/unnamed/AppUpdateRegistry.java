package unnamed;

import java.util.HashMap;

/**
 * The ids of the in/out models waiting for a new download. (The minifier had merged this class
 * with one of the app-update library's, whose client it also held; that part is the library's and
 * is not kept here.)
 */
public final class AppUpdateRegistry {

    public static AppUpdateRegistry instance;

    public final Object cache;

    public AppUpdateRegistry() {

        this.cache = new HashMap<>();
    }

    public boolean contains(long id) {

        boolean contains = ((HashMap) cache).containsKey(id);
        Logger2.verbose();

        return contains;
    }
}
