/*
 * Deletes each File it gets, logging debug on success and an alert on failure, and maps it to an
 * empty Observable so flatMap emits nothing for it.
 */
package unnamed;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

public final class FileDeleteFunction implements Func1 {

    @Override public final Object call(Object o) {
        File file = (File) o;
        file.getName();
        Logger2.debug();
        boolean deleted = file.delete();
        file.getName();
        if (deleted) {
            Logger2.debug();
        } else {
            Logger2.logAlert();
        }

        Object empty = Observable.empty();
        return empty;
    }
}
