/*
 * An RxJava callback that logs a fixed failure message whenever it is called, ignoring the value
 * it receives and the list it was built with.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import rx.functions.Action1;

public final class ErrorLogger implements Action1 {
    public final ArrayList items;

    public ErrorLogger(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Objects.toString(this.items);
        Logger2.log(AlarmErrorMessage.FAILURE);
    }
}
