package com.pelretia.common;

//Credentials and header builder used to sign every request
public final class ClientConfig {
    public String credentials;
    public AuthHeaderBuilder headerBuilder;
}
