/*
 * Maps TrackingVisit records to the TrackingVisitModel table for the DBFlow library. The id is an
 * auto-incremented key. The date passes through the database's Date converter in both directions,
 * and the event type is stored by its enum name. The library fills the SQL from the query getters
 * through the bind methods and reads rows back through loadFromCursor. Inserts leave the id out so
 * SQLite assigns it, and the library writes it back through updateAutoIncrement. Updates and
 * deletes find the row by id.
 */
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.Databasedatabase_Database;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class TrackingVisitModelAdapter extends ModelAdapter<TrackingVisit> {
    public static final Property<Long> idProperty = new Property<>(TrackingVisit.class, "id");
    /**
     * The converter is looked up from the registered adapter instance when needed, so the date
     * column uses the same DateConverter as the adapter's own binds.
     */
    public static final TypeConvertedProperty<Long, Date> dateProperty = new TypeConvertedProperty<>(TrackingVisit.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override // com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter
        public final TypeConverter getTypeConverter(Class<?> cls) {
            return ((TrackingVisitModelAdapter) FlowManager.getInstanceAdapter(cls)).dateConverter;
        }
    });
    /**
     * The column holds text while the model holds an EventType, which is why this is a wrapper
     * property.
     */
    public static final WrapperProperty<String, TrackingVisit.EventType> typeProperty = new WrapperProperty<>(TrackingVisit.class, "type");
    public static final Property<Long> sessionIdProperty = new Property<>(TrackingVisit.class, "sessionId");
    public static final Property<String> sessionServerIdProperty = new Property<>(TrackingVisit.class, "sessionServerId");
    public static final Property<Long> buildingIdProperty = new Property<>(TrackingVisit.class, "buildingId");
    /**
     * The order matches the columns of the compiled insert query, id first.
     */
    public static final IProperty[] allColumnProperties = {idProperty, dateProperty, typeProperty, sessionIdProperty, sessionServerIdProperty, buildingIdProperty};
    /**
     * Taken from the database holder in the constructor; the cast requires the holder to register
     * a DateConverter for Date.
     */
    public final DateConverter dateConverter;

    @Override
    public final String getAutoIncrementingColumnName() {
        // Naming id as auto-incrementing makes the library use the insert query without id and
        // then store the generated key in the model.
        return "id";
    }

    @Override
    public final Class<TrackingVisit> getModelClass() {
        return TrackingVisit.class;
    }

    @Override
    public final String getTableName() {
        return "`TrackingVisitModel`";
    }

    public TrackingVisitModelAdapter(DatabaseHolder databaseHolder, Databasedatabase_Database databasedatabase_Database) {
        super(databasedatabase_Database);
        this.dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, TrackingVisit trackingVisit) {
        // Unlike bindToInsertValues, this includes the id; a null date or type is stored as SQL
        // NULL.
        contentValues.put("`id`", Long.valueOf(trackingVisit.id));
        Date date = trackingVisit.date;
        contentValues.put("`date`", date != null ? this.dateConverter.getDBValue(date) : null);
        TrackingVisit.EventType eventType = trackingVisit.type;
        contentValues.put("`type`", eventType != null ? eventType.name() : null);
        contentValues.put("`sessionId`", Long.valueOf(trackingVisit.sessionId));
        contentValues.put("`sessionServerId`", trackingVisit.sessionServerId);
        contentValues.put("`buildingId`", Long.valueOf(trackingVisit.buildingId));
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, TrackingVisit trackingVisit) {
        // The delete query's only placeholder is the id.
        databaseStatement.bindLong(1, trackingVisit.id);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, TrackingVisit trackingVisit) {
        // The id goes to placeholder 1 and the other five columns to 2 through 6, through an
        // offset of 1, matching the six placeholders of the compiled query.
        databaseStatement.bindLong(1, trackingVisit.id);
        bindToInsertStatement(databaseStatement, trackingVisit, 1);
    }

    @Override
    public final boolean exists(TrackingVisit trackingVisit, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less means the record was never saved, so false is returned without
        // querying; a new visit with id 0 is therefore inserted, not updated.
        if (trackingVisit.id <= 0 || !SQLite.selectCountOf().from(TrackingVisit.class).where(getPrimaryConditionClause(trackingVisit)).hasData(databaseWrapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final Number getAutoIncrementingId(TrackingVisit trackingVisit) {
        return Long.valueOf(trackingVisit.id);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TrackingVisit trackingVisit) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(Long.valueOf(trackingVisit.id)));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, TrackingVisit trackingVisit) {
        // An absent or NULL id column reads as the cursor's default instead of throwing.
        trackingVisit.id = flowCursor.getLongOrDefault("id");
        int dateIndex = flowCursor.getColumnIndex("date");
        // A missing column (index -1) or a NULL value passes null to the converter instead of
        // reading a number.
        if (dateIndex != -1 && !flowCursor.isNull(dateIndex)) {
            trackingVisit.date = this.dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(dateIndex)));
        } else {
            trackingVisit.date = this.dateConverter.getModelValue(null);
        }
        int typeIndex = flowCursor.getColumnIndex("type");
        // An absent or NULL type column reads as no type.
        if (typeIndex != -1 && !flowCursor.isNull(typeIndex)) {
            try {
                trackingVisit.type = TrackingVisit.EventType.valueOf(flowCursor.getString(typeIndex));
            } catch (IllegalArgumentException e) {
                // Unknown stored values are read as no type
                trackingVisit.type = null;
            }
        } else {
            trackingVisit.type = null;
        }
        trackingVisit.sessionId = flowCursor.getLongOrDefault("sessionId");
        // String and numeric columns fall back to the cursor defaults when absent or NULL.
        trackingVisit.sessionServerId = flowCursor.getStringOrDefault("sessionServerId");
        trackingVisit.buildingId = flowCursor.getLongOrDefault("buildingId");
    }

    @Override
    public final TrackingVisit newInstance() {
        return new TrackingVisit();
    }

    @Override
    public final void updateAutoIncrement(TrackingVisit trackingVisit, Number number) {
        // Stores the key that SQLite generated after an insert, so later updates and deletes find
        // the row.
        trackingVisit.id = number.longValue();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TrackingVisitModel`(`id`,`date`,`type`,`sessionId`,`sessionServerId`,`buildingId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT has SQLite assign each id, so the insert query can leave the column out.
        return "CREATE TABLE IF NOT EXISTS `TrackingVisitModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `type` TEXT, `sessionId` INTEGER, `sessionServerId` TEXT, `buildingId` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TrackingVisitModel` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Five placeholders, without id, filled by bindToInsertStatement with offset 0.
        return "INSERT INTO `TrackingVisitModel`(`date`,`type`,`sessionId`,`sessionServerId`,`buildingId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven placeholders: the six columns, then the id again for the WHERE clause.
        return "UPDATE `TrackingVisitModel` SET `id`=?,`date`=?,`type`=?,`sessionId`=?,`sessionServerId`=?,`buildingId`=? WHERE `id`=?";
    }

    @Override
    public final Property getProperty(String str) {
        // The name is quoted first, so both plain and backquoted names match; any other name
        // throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`buildingId`":
                return buildingIdProperty;
            case "`date`":
                return dateProperty;
            case "`type`":
                return typeProperty;
            case "`sessionServerId`":
                return sessionServerIdProperty;
            case "`id`":
                return idProperty;
            case "`sessionId`":
                return sessionIdProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, TrackingVisit trackingVisit, int i) {
        Date date = trackingVisit.date;
        databaseStatement.bindNumberOrNull(i + 1, date != null ? this.dateConverter.getDBValue(date) : null);
        TrackingVisit.EventType eventType = trackingVisit.type;
        databaseStatement.bindStringOrNull(i + 2, eventType != null ? eventType.name() : null);
        databaseStatement.bindLong(i + 3, trackingVisit.sessionId);
        databaseStatement.bindStringOrNull(i + 4, trackingVisit.sessionServerId);
        databaseStatement.bindLong(i + 5, trackingVisit.buildingId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, TrackingVisit trackingVisit) {
        // The bind order follows the update query: id, date, type, sessionId, sessionServerId,
        // buildingId, then the id again for the WHERE clause at 7.
        databaseStatement.bindLong(1, trackingVisit.id);
        Date date = trackingVisit.date;
        databaseStatement.bindNumberOrNull(2, date != null ? this.dateConverter.getDBValue(date) : null);
        TrackingVisit.EventType eventType = trackingVisit.type;
        databaseStatement.bindStringOrNull(3, eventType != null ? eventType.name() : null);
        databaseStatement.bindLong(4, trackingVisit.sessionId);
        databaseStatement.bindStringOrNull(5, trackingVisit.sessionServerId);
        databaseStatement.bindLong(6, trackingVisit.buildingId);
        databaseStatement.bindLong(7, trackingVisit.id);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, TrackingVisit trackingVisit) {
        // The id is left out so that SQLite assigns it on insert.
        Date date = trackingVisit.date;
        contentValues.put("`date`", date != null ? this.dateConverter.getDBValue(date) : null);
        TrackingVisit.EventType eventType = trackingVisit.type;
        contentValues.put("`type`", eventType != null ? eventType.name() : null);
        contentValues.put("`sessionId`", Long.valueOf(trackingVisit.sessionId));
        contentValues.put("`sessionServerId`", trackingVisit.sessionServerId);
        contentValues.put("`buildingId`", Long.valueOf(trackingVisit.buildingId));
    }
}
