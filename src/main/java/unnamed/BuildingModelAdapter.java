/*
 * Maps BuildingModel objects to the `BuildingModel` SQLite table through DBFlow's ModelAdapter
 * hooks: column properties for queries, fixed SQL for create, insert, update and delete, and
 * binders that fill those statements' placeholders in one shared column order. Each of save,
 * insert, update and delete runs the base operation on the building row first. It then runs the
 * same operation on the model's zone list through the BuildingZoneModel adapter, and skips that
 * step when the list is null. Rows are keyed by id alone, and loadFromCursor rebuilds a model
 * column by column from a query result.
 */
package unnamed;

import android.content.ContentValues;

import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.BuildingZoneModel;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BuildingModelAdapter extends ModelAdapter<BuildingModel> {

  /**
   * Typed column handles for building queries; each name matches a column in the creation SQL, and
   * getProperty maps quoted names back to these constants.
   */
  public static final Property<Long> ID = new Property<>(BuildingModel.class, "id");

  public static final Property<Integer> CENTER_ID = new Property<>(BuildingModel.class, "centerId");

  public static final Property<Integer> MAIN_BUILDING_ID = new Property<>(BuildingModel.class, "mainBuildingId");

  public static final Property<String> NAME = new Property<>(BuildingModel.class, "name");

  public static final Property<String> TYPE = new Property<>(BuildingModel.class, "type");

  public static final Property<Float> LATITUDE = new Property<>(BuildingModel.class, "latitude");

  public static final Property<Float> LONGITUDE = new Property<>(BuildingModel.class, "longitude");

  public static final Property<Float> RADIUS = new Property<>(BuildingModel.class, "radius");

  public static final Property<Boolean> CALIBRATED = new Property<>(BuildingModel.class, "calibrated");

  public static final Property<String> CP = new Property<>(BuildingModel.class, "cp");

  /**
   * Same order as the INSERT column list and the bind indexes, so entry n of this array is
   * placeholder n + 1 when start is 0.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,CENTER_ID,MAIN_BUILDING_ID,NAME,TYPE,LATITUDE,LONGITUDE,RADIUS,CALIBRATED,CP};

  static {
    // Declares an index named zipCode over the cp column; the false argument marks it as not
    // unique.
    new IndexProperty<>("zipCode", false, BuildingModel.class, CP);
  }

  public BuildingModelAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BuildingModel> getModelClass() {
    return BuildingModel.class;
  }

  @Override
  public final String getTableName() {
    return "`BuildingModel`";
  }

  @Override
  public final Property getProperty(String quoted) {
    // Quotes a bare name first, so both cp and `cp` reach the `cp` case and return CP; any name
    // outside the ten columns falls to the default and throws IllegalArgumentException.
    quoted = QueryBuilder.quoteIfNeeded(quoted);
    switch(quoted) {
      case "`id`": {
        return ID;
      }
      case "`centerId`": {
        return CENTER_ID;
      }
      case "`mainBuildingId`": {
        return MAIN_BUILDING_ID;
      }
      case "`name`": {
        return NAME;
      }
      case "`type`": {
        return TYPE;
      }
      case "`latitude`": {
        return LATITUDE;
      }
      case "`longitude`": {
        return LONGITUDE;
      }
      case "`radius`": {
        return RADIUS;
      }
      case "`calibrated`": {
        return CALIBRATED;
      }
      case "`cp`": {
        return CP;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key; calibrated is stored as INTEGER 0 or 1 and the three float
    // fields as REAL, which is what the binders and cursor reads expect.
    return "CREATE TABLE IF NOT EXISTS `BuildingModel`(`id` INTEGER, `centerId` INTEGER, `mainBuildingId` INTEGER, `name` TEXT, `type` TEXT, `latitude` REAL, `longitude` REAL, `radius` REAL, `calibrated` INTEGER, `cp` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BuildingModel model, int start) {
    // start shifts every index so these ten values can follow other placeholders; with start 0, id
    // binds to 1 and cp to 10, matching the INSERT column order. Floats widen to double,
    // calibrated becomes 1L or 0L, and null strings bind as SQL NULL.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getCenterId());
    statement.bindLong(3 + start, model.getMainBuildingId());
    statement.bindStringOrNull(4 + start, model.getName());
    statement.bindStringOrNull(5 + start, model.getType());
    statement.bindDouble(6 + start, model.getLatitude());
    statement.bindDouble(7 + start, model.getLongitude());
    statement.bindDouble(8 + start, model.getRadius());
    statement.bindLong(9 + start, model.isCalibrated()? 1L : 0L);
    statement.bindStringOrNull(10 + start, model.getCp());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, final BuildingModel model) {
    // Keys are the backtick-quoted column names; calibrated goes in as int 1 or 0 to match its
    // INTEGER column.
    values.put("`id`", model.getId());
    values.put("`centerId`", model.getCenterId());
    values.put("`mainBuildingId`", model.getMainBuildingId());
    values.put("`name`", model.getName());
    values.put("`type`", model.getType());
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
    values.put("`radius`", model.getRadius());
    values.put("`calibrated`", model.isCalibrated()? 1 : 0);
    values.put("`cp`", model.getCp());
  }

  @Override
  public final boolean save(BuildingModel model) {
    // The building row is written before its zones; the returned flag reflects only the building's
    // own save, and a null zone list skips the zone step.
    boolean saved = super.save(model);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).saveAll(model.getZones());
    }
    return saved;
  }

  @Override
  public final boolean save(BuildingModel model, DatabaseWrapper wrapper) {
    // Hands the same wrapper to the zone adapter, so zone writes run through the wrapper the
    // caller supplied for the building row.
    boolean saved = super.save(model, wrapper);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).saveAll(model.getZones(), wrapper);
    }
    return saved;
  }

  @Override
  public final long insert(BuildingModel model) {
    // Returns the id from the building insert alone; the zone inserts that follow do not affect
    // it.
    long id = super.insert(model);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).insertAll(model.getZones());
    }
    return id;
  }

  @Override
  public final long insert(BuildingModel model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).insertAll(model.getZones(), wrapper);
    }
    return id;
  }

  @Override
  public final boolean update(BuildingModel model) {
    // Updates the building row by id, then every zone in a non-null list; the result covers only
    // the building row.
    boolean updated = super.update(model);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).updateAll(model.getZones());
    }
    return updated;
  }

  @Override
  public final boolean update(BuildingModel model, DatabaseWrapper wrapper) {
    boolean updated = super.update(model, wrapper);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).updateAll(model.getZones(), wrapper);
    }
    return updated;
  }

  @Override
  public final boolean delete(BuildingModel model) {
    // Deletes the building row, then its zone rows, then drops the model's zone list so the object
    // no longer holds rows that were just removed.
    boolean deleted = super.delete(model);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).deleteAll(model.getZones());
    }
    model.zones  = null;
    return deleted;
  }

  @Override
  public final boolean delete(BuildingModel model, DatabaseWrapper wrapper) {
    boolean deleted = super.delete(model, wrapper);
    if (model.getZones() != null) {
      FlowManager.getModelAdapter(BuildingZoneModel.class).deleteAll(model.getZones(), wrapper);
    }
    model.zones  = null;
    return deleted;
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten SET values in column order plus the id for the WHERE clause, all
    // filled by bindToUpdateStatement.
    return "UPDATE `BuildingModel` SET `id`=?,`centerId`=?,`mainBuildingId`=?,`name`=?,`type`=?,`latitude`=?,`longitude`=?,`radius`=?,`calibrated`=?,`cp`=? WHERE `id`=?";
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BuildingModel model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getCenterId());
    statement.bindLong(3, model.getMainBuildingId());
    statement.bindStringOrNull(4, model.getName());
    statement.bindStringOrNull(5, model.getType());
    statement.bindDouble(6, model.getLatitude());
    statement.bindDouble(7, model.getLongitude());
    statement.bindDouble(8, model.getRadius());
    statement.bindLong(9, model.isCalibrated()? 1L : 0L);
    statement.bindStringOrNull(10, model.getCp());
    // The WHERE value is the model's current id, the same value bound to placeholder 1, so the row
    // matched is the one whose key equals this model's id.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BuildingModel` WHERE `id`=?";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BuildingModel model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Values are bound by position, so this column list must stay in step with
    // bindToInsertStatement and ALL_COLUMN_PROPERTIES.
    return "INSERT INTO `BuildingModel`(`id`,`centerId`,`mainBuildingId`,`name`,`type`,`latitude`,`longitude`,`radius`,`calibrated`,`cp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final BuildingModel newInstance() {
    return new BuildingModel();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final boolean exists(BuildingModel model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, so existence depends on the primary key only and
    // ignores every other field.
    return SQLite.selectCountOf()
    .from(BuildingModel.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BuildingModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BuildingModel model) {
    // The OrDefault getters give the type's default, such as 0 or null, when the column is absent
    // from the cursor or holds NULL, so a partial projection leaves those fields at defaults
    // instead of failing.
    model.setId((cursor.getLongOrDefault("id")));
    model.setCenterId((cursor.getIntOrDefault("centerId")));
    model.setMainBuildingId((cursor.getIntOrDefault("mainBuildingId")));
    model.setName((cursor.getStringOrDefault("name")));
    model.setType((cursor.getStringOrDefault("type")));
    model.setLatitude((cursor.getFloatOrDefault("latitude")));
    model.setLongitude((cursor.getFloatOrDefault("longitude")));
    model.setRadius((cursor.getFloatOrDefault("radius")));
    final int index_calibrated = cursor.getColumnIndex("calibrated");
    // calibrated is read by index: a missing column (-1) or a NULL value yields false; otherwise
    // the stored 0 or 1 is read as a boolean.
    model.setCalibrated((((index_calibrated != -1 && !cursor.isNull(index_calibrated)) ? cursor.getBoolean(index_calibrated) : false)));
    model.setCp((cursor.getStringOrDefault("cp")));
    // Called for its effect only; the returned zone list is discarded.
    model.getZones();
  }
}
