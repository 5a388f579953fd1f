/*
 * Logs the LOG_REPORT_ERROR alarm message for each error passed to doOnError.
 */
package unnamed;

import rx.functions.Action1;

public final class ErrorLogAction implements Action1 {

    @Override public void call(Object o) {
        Throwable throwable = (Throwable) o;
        Logger2.log(AlarmErrorMessage.LOG_REPORT_ERROR);
    }
}
