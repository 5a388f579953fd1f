/*
 * Maps LocationRecord objects to rows of the TrackingSampleWifiModel table for DBFlow. The column
 * properties, SQL strings and bind methods all use the same fields: name as bssid, priority as
 * rssi, timestamp as the auto-increment id, and location as a foreign key holding only the
 * session's sessionId. Dates pass through the database's DateConverter on the way in and out. The
 * bind methods fill positional statements whose column order must match the query strings, so a
 * column added to one must be added to all of them.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class TrackingSampleWifiModelAdapter extends ModelAdapter<LocationRecord> {
  /**
   * Property names match the columns of the creation query; getProperty maps quoted names back to
   * these objects.
   */
  public static final Property<Long> trackingSessionIdProperty = new Property<Long>(LocationRecord.class, "trackingSessionModel_id");

  public static final Property<String> bssidProperty = new Property<String>(LocationRecord.class, "bssid");

  public static final Property<Integer> rssiProperty = new Property<Integer>(LocationRecord.class, "rssi");

  public static final Property<Long> idProperty = new Property<Long>(LocationRecord.class, "id");

  /**
   * The getter casts the instance adapter FlowManager returns for the given class to this adapter
   * type and uses its dateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> dateProperty = new TypeConvertedProperty<Long, Date>(LocationRecord.class, "date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
          return ((TrackingSampleWifiModelAdapter)FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
      });

  /**
   * All the main class properties, listed in the same column order as the creation query.
   */
  public static final IProperty[] allProperties = new IProperty[]{trackingSessionIdProperty,bssidProperty,rssiProperty,idProperty,dateProperty};

  /**
   * The database's Date converter, which the date column is written and read with.
   */
  public final DateConverter dateConverter;

  public TrackingSampleWifiModelAdapter(DatabaseHolder holder,
      Databasedatabase_Database databaseDefinition) {
    super(databaseDefinition);
    // Takes the converter the database holder has for Date; the cast requires it to be a
    // DateConverter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<LocationRecord> getModelClass() {
    return LocationRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`TrackingSampleWifiModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allProperties;
  }

  @Override
  public final LocationRecord newInstance() {
    return new LocationRecord();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both bssid and `bssid` match the cases
    // below; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`trackingSessionModel_id`": {
        return trackingSessionIdProperty;
      }
      case "`bssid`": {
        return bssidProperty;
      }
      case "`rssi`": {
        return rssiProperty;
      }
      case "`id`": {
        return idProperty;
      }
      case "`date`": {
        return dateProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are " + "calling the correct table's column");
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void updateAutoIncrement(LocationRecord model, Number id) {
    // After an insert, the generated row id is stored in model.timestamp, which every id-based
    // bind and condition reads.
    model.timestamp = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(LocationRecord model) {
    return model.timestamp;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key names the TrackingSession table through FlowManager and references its id
    // column, with no action on update or delete.
    return "CREATE TABLE IF NOT EXISTS `TrackingSampleWifiModel`(`trackingSessionModel_id` INTEGER, `bssid` TEXT, `rssi` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, FOREIGN KEY(`trackingSessionModel_id`) REFERENCES " + FlowManager.getTableName(TrackingSession.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      LocationRecord model, int start) {
    // Binds four values starting at position start+1; with start 0 they fill the four placeholders
    // of getInsertStatementQuery in its column order. A null location binds NULL, and a null date
    // is bound as null instead of being converted.
    if (model.location != null) {
      statement.bindLong(1 + start, model.location.sessionId);
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindLong(3 + start, model.priority);
    statement.bindNumberOrNull(4 + start, model.date != null ? dateConverter.getDBValue(model.date) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      LocationRecord model) {
    // The id goes first and the rest follow with start 1, filling positions 2 to 5, which matches
    // the column order of getCompiledStatementQuery.
    statement.bindLong(1, model.timestamp);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      LocationRecord model) {
    // Fills the six placeholders of getUpdateStatementQuery; the id is bound twice, as the fourth
    // parameter for SET and as the sixth for the WHERE clause.
    if (model.location != null) {
      statement.bindLong(1, model.location.sessionId);
    } else {
      statement.bindNull(1);
    }
    statement.bindStringOrNull(2, model.name);
    statement.bindLong(3, model.priority);
    statement.bindLong(4, model.timestamp);
    statement.bindNumberOrNull(5, model.date != null ? dateConverter.getDBValue(model.date) : null);
    statement.bindLong(6, model.timestamp);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, LocationRecord model) {
    // Unlike bindToInsertValues, this includes the id column.
    contentValues.put("`id`", model.timestamp);

    if (model.location != null){
      contentValues.put("`trackingSessionModel_id`", model.location.sessionId);
    } else {
      contentValues.putNull("`trackingSessionModel_id`");
    }

    contentValues.put("`bssid`", model.name);
    contentValues.put("`rssi`", model.priority);
    contentValues.put("`date`", model.date != null ? dateConverter.getDBValue(model.date) : null);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, LocationRecord model) {
    // Leaves out id so the AUTOINCREMENT key is assigned on insert.
    if (model.location != null){
      contentValues.put("`trackingSessionModel_id`", model.location.sessionId);
    } else {
      contentValues.putNull("`trackingSessionModel_id`");
    }

    contentValues.put("`bssid`", model.name);
    contentValues.put("`rssi`", model.priority);
    contentValues.put("`date`", model.date != null ? dateConverter.getDBValue(model.date) : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LocationRecord model) {
    // Binds the id to the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.timestamp);
  }

  @Override
  public final boolean exists(LocationRecord model, DatabaseWrapper wrapper) {
    // A record whose id is not above 0 is reported absent without a query; otherwise a count on
    // the id clause decides.
    return model.timestamp > 0 && SQLite.selectCountOf()
    .from(LocationRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @SuppressWarnings("SimplifiableIfStatement")
  @Override
  public final OperatorGroup getPrimaryConditionClause(LocationRecord model) {
    // Rows are identified by the id column alone.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idProperty.eq(model.timestamp));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TrackingSampleWifiModel`(`trackingSessionModel_id`,`bssid`,`rssi`,`date`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TrackingSampleWifiModel`(`id`,`trackingSessionModel_id`,`bssid`,`rssi`,`date`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TrackingSampleWifiModel` SET `trackingSessionModel_id`=?,`bssid`=?,`rssi`=?,`id`=?,`date`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TrackingSampleWifiModel` WHERE `id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LocationRecord model) {
    // A missing or NULL session column gives a null location; otherwise a new TrackingSession
    // holding only that sessionId is attached, with no other fields loaded.
    int index_TrackingSessionId = cursor.getColumnIndex("trackingSessionModel_id");
    if(index_TrackingSessionId != -1 && !cursor.isNull(index_TrackingSessionId)) {
      model.location = new TrackingSession();
      model.location.sessionId = cursor.getLong(index_TrackingSessionId);
    } else {
      model.location = null;
    }
    // These getters fall back to a default when the column is missing or null.
    model.name = cursor.getStringOrDefault("bssid");
    model.priority = cursor.getIntOrDefault("rssi");
    model.timestamp = cursor.getLongOrDefault("id");
    int index_date = cursor.getColumnIndex("date");
    // A missing or NULL date column passes null to the converter instead of reading a long.
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.date = dateConverter.getModelValue(cursor.getLong(index_date));
    } else {
      model.date = dateConverter.getModelValue(null);
    }
  }
}
