/*
 * Static logging helper. Every level method funnels into log(), whose switch cases are all empty.
 * Apart from the Log.e call in logError, nothing is written. The enabled flag does not suppress
 * that Log.e call; it only changes its marker.
 */
package unnamed;

import android.util.Log;

/**
 * A class for Debug Logging {@link AlarmErrorMessage}.
 */

public final class Logger2 {
    /**
     * Global and mutable; ResetSubscriber sets it back to true at the end of a reset.
     */
    public static boolean enabled = true;

    public static void debug() {
        log(AlarmErrorMessage.D);
    }

    public static void log(AlarmErrorMessage message) {
        if (enabled) {
            switch (message) {
                case V:
                    break;
                case D:
                    break;
                case I:
                    break;
                case W:
                    break;
                case E:
                    break;
                default:
                    break;
            }

        }
    }

    public static void logWarning() {
        log(AlarmErrorMessage.W);
    }

    /**
     * Write an error to logcat, prefixed with * while logging is enabled
     */
    public static void logError(String TAG, String message) {
        // Example: logError("SLD", "x") writes "[*] x" while enabled is true and "[-] x" when it
        // is false.
        Log.e(TAG, "[" + (enabled ? "*" : "-") + "] " + message);
        log(AlarmErrorMessage.E);
    }

    public static void info() {
        log(AlarmErrorMessage.I);
    }

    public static void verbose() {
        log(AlarmErrorMessage.V);
    }

    public static void logAlert() {
        // Routes to the same W level as logWarning.
        log(AlarmErrorMessage.W);
    }

}
