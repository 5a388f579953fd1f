/*
 * DBFlow adapter mapping TrackingSession to the TrackingSessionModel table. The table has an
 * autoincrement id plus startDate, endDate, serverId and a building_id foreign key to
 * BuildingModel. The model's sessionId backs id, label backs serverId, and building is stored as
 * its id. Dates pass through the DateConverter taken from the DatabaseHolder on both write and
 * read. Deleting a session also deletes its samples.
 */
package unnamed;

import android.content.ContentValues;

import com.pelretia.salida.BuildingModel;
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

public final class TrackingSessionAdapter extends ModelAdapter<TrackingSession> {
  /**
   * Holds a reference to a {@link com.raizlabs.android.dbflow.converter.TypeConverter} used for defining how
   * the model variable is written to the DB.
   */
  public final DateConverter dateConverter;

  /**
   * Column for the autoincrement primary key, held in the model as sessionId.
   */
  public static final Property<Long> ID = new Property<Long>(TrackingSession.class, "id");

  /**
   * Long is the stored type and Date the model type. The getter fetches this adapter from
   * FlowManager, so query conditions convert dates with the same converter used for binding.
   */
  public static final TypeConvertedProperty<Long, Date> START_DATE = new TypeConvertedProperty<Long, Date>(TrackingSession.class,
      "startDate",true,new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          TrackingSessionAdapter adapter = (TrackingSessionAdapter)FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  /**
   * OpenSessionQuery tests this column for null to find the session still in progress.
   */
  public static final TypeConvertedProperty<Long, Date> END_DATE = new TypeConvertedProperty<Long, Date>(TrackingSession.class,
      "endDate",true,new com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          TrackingSessionAdapter adapter = (TrackingSessionAdapter)FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  /**
   * Written from and read into model.label.
   */
  public static final Property<String> SERVER_ID = new Property<String>(TrackingSession.class, "serverId");

  public static final Property<Long> BUILDING_ID = new Property<Long>(TrackingSession.class, "building_id");

  /**
   * Same order as the columns in the creation and compiled insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,START_DATE,END_DATE,SERVER_ID,BUILDING_ID};

  public TrackingSessionAdapter(DatabaseHolder holder, Databasedatabase_Database db) {
    super(db);
    // Resolved once per adapter; every date written or read by this adapter goes through it.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<TrackingSession> getModelClass() {
    return TrackingSession.class;
  }

  @Override
  public final String getTableName() {
    return "`TrackingSessionModel`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" match; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return ID;
      }
      case "`startDate`": {
        return START_DATE;
      }
      case "`endDate`": {
        return END_DATE;
      }
      case "`serverId`": {
        return SERVER_ID;
      }
      case "`building_id`": {
        return BUILDING_ID;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted name of the column whose generated value updateAutoIncrement copies back.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TrackingSessionModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startDate` TEXT, `endDate` TEXT, `serverId` TEXT, `building_id` INTEGER, FOREIGN KEY(`building_id`) REFERENCES " + FlowManager.getTableName(BuildingModel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TrackingSession model,
      int start) {
    Date startTime = model.startTime;
    // Positions are offset by start. The plain insert uses start 0 (positions 1–4).
    // bindToStatement passes 1 after binding id, so these become 2–5. A null date binds SQL NULL.
    statement.bindNumberOrNull(1 + start, startTime != null ? dateConverter.getDBValue(startTime) : null);
    Date endTime = model.endTime;
    statement.bindNumberOrNull(2 + start, endTime != null ? dateConverter.getDBValue(endTime) : null);
    statement.bindStringOrNull(3 + start, model.label);
    if (model.building != null) {
      // Only the building's id is stored. A null building binds NULL instead of dereferencing.
      statement.bindLong(4 + start, model.building.getId());
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TrackingSession model) {
    // Fills the compiled insert, whose first placeholder is id, before delegating for the
    // remaining four.
    statement.bindLong(1, model.sessionId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TrackingSession model) {
    // The update query has six placeholders. Position 1 sets id, 2–5 the other columns, and 6 is
    // the WHERE id.
    statement.bindLong(1, model.sessionId);
    Date startTime = model.startTime;
    statement.bindNumberOrNull(2, startTime != null ? dateConverter.getDBValue(startTime) : null);
    Date endTime = model.endTime;
    statement.bindNumberOrNull(3, endTime != null ? dateConverter.getDBValue(endTime) : null);
    statement.bindStringOrNull(4, model.label);
    if (model.building != null) {
      statement.bindLong(5, model.building.getId());
    } else {
      statement.bindNull(5);
    }
    statement.bindLong(6, model.sessionId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TrackingSession model) {
    statement.bindLong(1, model.sessionId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, TrackingSession model) {
    // ContentValues keys use the quoted column names. A null date or building is stored as NULL.
    values.put("`id`", model.sessionId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TrackingSession model) {
    Date startTime = model.startTime;
    values.put("`startDate`", startTime != null ? dateConverter.getDBValue(startTime) : null);
    Date endTime = model.endTime;
    values.put("`endDate`", endTime != null ? dateConverter.getDBValue(endTime) : null);
    values.put("`serverId`", model.label);
    if (model.building != null) {
      values.put("`building_id`", model.building.getId());
    } else {
      values.putNull("`building_id`");
    }
  }

  @Override
  public final void updateAutoIncrement(TrackingSession model, Number id) {
    // After an insert, the generated row id is copied into sessionId so later updates and deletes
    // target that row.
    model.sessionId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(TrackingSession model) {
    return model.sessionId;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TrackingSession model) {
    // getLongOrDefault gives 0 when the column is absent or null.
    model.sessionId = cursor.getLongOrDefault("id");
    int index_startTime = cursor.getColumnIndex("startDate");
    if (index_startTime != -1 && !cursor.isNull(index_startTime)) {
      model.startTime = dateConverter.getModelValue((cursor.getLong(index_startTime)));
    } else {
      // A missing or null column gives a null Date.
      model.startTime = dateConverter.getModelValue(null);
    }
    int index_endTime = cursor.getColumnIndex("endDate");
    if (index_endTime != -1 && !cursor.isNull(index_endTime)) {
      model.endTime = dateConverter.getModelValue((cursor.getLong(index_endTime)));
    } else {
      model.endTime = dateConverter.getModelValue(null);
    }
    model.label = cursor.getStringOrDefault("serverId");
    int index_building = cursor.getColumnIndex("building_id");
    // The building is loaded with a separate query per row. A building_id with no matching
    // BuildingModel row leaves building null.
    if (index_building != -1 && !cursor.isNull(index_building)) {
      // Get the foreign key
      model.building = SQLite.select().from(BuildingModel.class).where()
          .and(BuildingModelAdapter.ID.eq(cursor.getLong(index_building))).querySingle();
    } else {
      model.building = null;
    }
  }

  @Override
  public final boolean exists(TrackingSession tableEditable, DatabaseWrapper wrapper) {
    // A sessionId of 0 or less counts as not existing without touching the database. Otherwise a
    // count query on the primary key decides.
    return tableEditable.sessionId > 0 && SQLite.selectCountOf().from(TrackingSession.class)
        .where(getPrimaryConditionClause(tableEditable)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TrackingSession model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.sessionId));
    return clause;
  }

  @Override
  public final boolean delete(TrackingSession model) {
    // The session row is removed first, then the sample rows; the result reflects only the session
    // delete.
    boolean successful = super.delete(model);
    // Cascade the delete to the session's samples
    if (model.getSamples() != null) {
      FlowManager.getModelAdapter(LocationRecord.class).deleteAll(model.getSamples());
    }
    model.samples = null;
    return successful;
  }

  @Override
  public final boolean delete(TrackingSession model, DatabaseWrapper wrapper) {
    // Same cascade, run on the caller's wrapper so both deletes use that connection.
    boolean successful = super.delete(model, wrapper);
    if (model.getSamples() != null) {
      FlowManager.getModelAdapter(LocationRecord.class).deleteAll(model.getSamples(), wrapper);
    }
    model.samples = null;
    return successful;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it; matches bindToInsertStatement with start 0.
    return "INSERT INTO `TrackingSessionModel`(`startDate`,`endDate`,`serverId`,`building_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id as the first value; matches bindToStatement.
    return "INSERT INTO `TrackingSessionModel`(`id`,`startDate`,`endDate`,`serverId`,`building_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TrackingSessionModel` SET `id`=?,`startDate`=?,`endDate`=?,`serverId`=?,`building_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Keyed on id alone; matches bindToDeleteStatement's single binding.
    return "DELETE FROM `TrackingSessionModel` WHERE `id`=?";
  }

  @Override
  public final TrackingSession newInstance() {
    return new TrackingSession();
  }
}
