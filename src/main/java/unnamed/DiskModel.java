/*
 * A serializable DBFlow model holding a cp string, read from the JSON key cp by Gson, and a public
 * timestamp; toString prints the class and timestamp but not cp.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public final class DiskModel extends BaseModel implements Serializable {
    @SerializedName("cp")
    private String cp;

    public long timestamp;

    public DiskModel() {

    }

    public final void setCp(String cp) {
        this.cp = cp;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DISK [").append(DiskModel.class).append(", ").append(timestamp).append("] ").toString();
    }

    public final String getCp() {
        return cp;
    }
}
