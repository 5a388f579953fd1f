/*
 * Keeps one non-null Android Context in a final field for passing to other code.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(final @NonNull Context context) {
        this.context = context;
    }
}
