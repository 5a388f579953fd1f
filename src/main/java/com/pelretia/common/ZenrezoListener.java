package com.pelretia.common;

//Told when a user session is made, or why it could not be
public interface ZenrezoListener {
    void onZenrezoUserSessionInitialized();
    void onZenrezoError(String message);
}
