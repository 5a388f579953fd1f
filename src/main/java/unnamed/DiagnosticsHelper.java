/*
 * Groups static helpers that share no state: building a per-id directory under the app's files
 * directory, writing any value, arrays included, as readable text, and attaching a suppressed
 * throwable through reflection.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.HashMap;

/**
 * The SDK's diagnostics helpers: the per-id ca_aps directory, a readable form of any value, a
 * suppressed exception recorded where the platform allows. (The minifier had merged this class
 * with one of Play services measurement's, whose flag reader b() it also held; that part is the
 * library's and is not kept here.)
 */
public final class DiagnosticsHelper {

    /**
     * First path segment under the files directory for every per-id directory built by
     * getApsDirectory.
     */
    private static String SEMAPHORE_PREFIX = "ca_aps";

    /**
     * Builds filesDir/ca_aps/<sChaid> and creates any missing directories; for id 42 this yields a
     * path ending in /ca_aps/42, and the same path is returned on later calls once it exists.
     */
    public static String getApsDirectory(final @NonNull Context context, long sChaid) {
        String dir = context.getFilesDir().getAbsolutePath()
                + "/" + SEMAPHORE_PREFIX + "/" + sChaid;

        File file = new File(dir);

        if (!file.exists()) {
            file.mkdirs();
        }

        File directory = file;

        return directory.getAbsolutePath();
    }

    /**
     * Non-arrays use toString, and a throwing toString is reported to stderr and replaced by
     * [FAILED toString()]. Primitive arrays print as [1, 2, 3], and object arrays recurse into
     * each element. seenRefs holds the arrays on the current recursion path, so an array that
     * contains itself prints as ... at the repeat: for Object[] a = {1, a} the output is [1,
     * [...]].
     */
    public static void appendValue(final @NonNull StringBuilder out, final @Nullable Object o, final @NonNull HashMap seenRefs) {
        if (o == null) {
            out.append("null");
        } else if (!o.getClass().isArray()) {
            try {
                out.append(o.toString());
            } catch (Throwable t) {
                System.err.println("SLF4J: Failed toString() invocation on an object of type [" + o.getClass().getName() + "]");
                t.printStackTrace();
                out.append("[FAILED toString()]");
            }
        } else if (o instanceof boolean[]) {
            boolean[] a = (boolean[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                // The separator is written after every element except the last, so an empty array
                // prints as [] and a one-element array has no comma.
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof byte[]) {
            byte[] a = (byte[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof char[]) {
            char[] a = (char[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof short[]) {
            short[] a = (short[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof int[]) {
            int[] a = (int[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof long[]) {
            long[] a = (long[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof float[]) {
            float[] a = (float[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else if (o instanceof double[]) {
            double[] a = (double[]) o;
            out.append('[');

            for(int i = 0; i < a.length; ++i) {
                out.append(a[i]);
                if (i != a.length - 1) {
                    out.append(", ");
                }
            }

            out.append(']');
        } else {
            Object[] a = (Object[]) o;
            out.append('[');
            // Guards against self-referencing arrays.
            if (!seenRefs.containsKey(a)) {
                // Only the key matters; arrays do not override equals, so the map matches the same
                // array instance.
                seenRefs.put(a, (Object) null);
                final int len = a.length;

                for(int i = 0; i < len; ++i) {
                    appendValue(out, a[i], seenRefs);
                    if (i != len - 1) {
                        out.append(", ");
                    }
                }

                // Removing the array after its elements are written limits the ... marker to real
                // nesting, so the same array appearing twice side by side prints in full both
                // times.
                seenRefs.remove(a);
            } else {
                out.append("...");
            }

            out.append(']');
        }
    }

    /**
     * Looks up addSuppressed reflectively so the call still links where Throwable lacks that
     * method; there, or on any invocation failure, the exception is swallowed and suppressed is
     * not recorded.
     */
    public static void addSuppressed(Throwable t, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, suppressed);
        } catch (Exception ignored) {
        }

    }
}
