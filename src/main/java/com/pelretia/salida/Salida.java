package com.pelretia.salida;

import android.content.Context;

/**
 * The location SDK's entry point, as the app's component creates it. Its tracking comes with the
 * SDK's own classes.
 */
public class Salida {

    private final Context context;

    private Salida(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Salida createInstance(Context context) {
        return new Salida(context);
    }
}
