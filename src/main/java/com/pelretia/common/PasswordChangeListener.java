/*
 * Callback for a password change: told of success, or given the error message.
 */
package com.pelretia.common;

public interface PasswordChangeListener {
    void onZenrezoUserPasswordChanged();
    void onZenrezoUserPasswordChangeError(String message);
}
