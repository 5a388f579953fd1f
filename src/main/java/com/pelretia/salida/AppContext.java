/*
 * Holds a mutable Android Context plus a static slot for one shared instance.
 */
package com.pelretia.salida;

import android.content.Context;

public final class AppContext {
    public Context context;
    public static AppContext instance;

}
