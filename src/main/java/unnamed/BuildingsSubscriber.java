/*
 * Adapts Rx subscriber events to a BuildingsCallback: each emitted item is handed on as a list,
 * and errors reach the callback with an emptied stack trace before being logged.
 */
package unnamed;

import com.pelretia.salida.BuildingsCallback;

import java.util.List;

public final class BuildingsSubscriber extends BaseSubscriber {
    public final BuildingsCallback callback;

    public BuildingsSubscriber(BuildingsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        e.setStackTrace(new StackTraceElement[0]);
        callback.onBuildingsError(e);
        Logger2.log(AlarmErrorMessage.BUILDINGS_ERROR);
    }

    @Override
    public final void onNext(Object buildings) {
        callback.onBuildingsReceived((List) buildings);
    }
}
