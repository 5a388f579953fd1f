package com.pelretia.common;

//A service outside 'Common' that the SDK starts when the configuration enables its module
public interface ZenrezoService {
    String getIdentifier();
    String getVersion();
    void onServiceEnabled(String authHeader, String config, boolean userVerified);
    void onServiceNotAvailable(String message);
    void onUserSessionClosed();
}
