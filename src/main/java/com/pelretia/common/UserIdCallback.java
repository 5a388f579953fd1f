/*
 * Callback given a user's id, or an error message when none is given.
 */
package com.pelretia.common;

public interface UserIdCallback {
    void onUserId(String userId);
    void onUserIdError(String message);
}
