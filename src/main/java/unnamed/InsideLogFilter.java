package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The SDK's inside log files among the files of their folder (LogFileWriter names them
 * inside_log_<time>.txt).
 */
public final class InsideLogFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("inside_log_") && name.endsWith(".txt");
    }
}
