/*
 * Filename filter that accepts an entry whenever its parent path is a directory, ignoring the
 * name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DirectoryFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return dir.isDirectory();
    }
}
