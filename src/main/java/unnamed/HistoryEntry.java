/*
 * A DBFlow model for one scored history record; toString prints name, type, label, score and date
 * in that order, leaves out id, and shows any null field as null.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public final class HistoryEntry extends BaseModel {

    public long id;

    public String name;

    public Date date;

    public String type;

    public String label;

    public float score;

    public HistoryEntry() {

    }

    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        buf.append(name);
        buf.append(", ");
        buf.append(type);
        buf.append(", ");
        buf.append(label);
        buf.append(", ");
        buf.append(score);
        buf.append(", ");
        buf.append(date);
        buf.append("]");
        return buf.toString();
    }
}
