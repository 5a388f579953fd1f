package com.pelretia.common;

//This class holds the license API instance
public final class ApiHolder {
    public static LicenseService api;
}
