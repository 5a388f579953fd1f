package unnamed;

import weka.core.SerializationHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class ModelReader extends SerializationHelper {

    /**
     * Reads exactly one object and closes the object stream, which also closes the caller's input
     * stream; callers must cast the result.
     */
    public static Object read(final InputStream inputStream) throws Exception {
        WekaAwareObjectInputStream objectInputStream = getObjectInputStream(inputStream);
        Object result;
        try {
            result = objectInputStream.readObject();
        } finally {
            objectInputStream.close();
        }

        return result;
    }

    /**
     * Opens an object stream on the given input, wrapping it in a BufferedInputStream first unless it already is one.
     *
     * @param inputStream the stream to read from
     * @return object stream reading from the given input stream
     * @throws Exception if the stream cannot be opened
     */
    private static WekaAwareObjectInputStream getObjectInputStream(final InputStream inputStream) throws Exception {
        // An existing BufferedInputStream is used as is so it is not wrapped twice.
        final InputStream bufferedInputStream = inputStream instanceof BufferedInputStream ? inputStream : new BufferedInputStream(inputStream);
        return new WekaAwareObjectInputStream(bufferedInputStream);
    }
}
