/*
 * Groups location records with a sync time for one upload.
 */
package unnamed;

import java.util.List;

public final class UploadBatch {

    public long syncTime;
    public List<LocationRecord> items;
}
