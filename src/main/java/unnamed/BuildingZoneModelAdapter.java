/*
 * Maps BuildingZoneModel objects to the BuildingZoneModel table for DBFlow: it declares the column
 * properties, the CREATE, INSERT, UPDATE and DELETE SQL, and the binders that copy fields into
 * statements and back out of cursors. The column order id, code, name, floor, type, buildingId is
 * shared by ALL_COLUMNS, the creation query, the insert query and each bind method, so a column
 * added or moved must change in all of them together. A row is identified by id alone, which is
 * the primary key and the only term in getPrimaryConditionClause, exists, update and delete.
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
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BuildingZoneModelAdapter extends ModelAdapter<BuildingZoneModel> {

    public BuildingZoneModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }


    public static final Property<Long> ID = new Property<>(BuildingZoneModel.class, "id");

    public static final Property<String> CODE = new Property<>(BuildingZoneModel.class, "code");

    public static final Property<String> NAME = new Property<>(BuildingZoneModel.class, "name");

    public static final Property<Integer> FLOOR = new Property<>(BuildingZoneModel.class, "floor");

    public static final Property<String> TYPE = new Property<>(BuildingZoneModel.class, "type");

    public static final Property<Long> BUILDING_ID = new Property<>(BuildingZoneModel.class, "buildingId");

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both floor and `floor` reach the
        // `floor` case; any name outside these six columns throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return ID;
            case "`code`":
                return CODE;
            case "`name`":
                return NAME;
            case "`floor`":
                return FLOOR;
            case "`type`":
                return TYPE;
            case "`buildingId`":
                return BUILDING_ID;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Same order as the insert query's parameters, which DBFlow relies on when it selects or binds
     * all columns.
     */
    public static final IProperty[] ALL_COLUMNS = new IProperty[]{ID,CODE,NAME,FLOOR,TYPE,BUILDING_ID};

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    @Override
    public final String getCreationQuery() {
        // The buildingId foreign key takes BuildingModel's table name from FlowManager when the
        // query is built; NO ACTION means deleting or re-keying a building leaves its zones
        // untouched.
        return "CREATE TABLE IF NOT EXISTS `BuildingZoneModel`(`id` INTEGER, `code` TEXT, `name` TEXT, `floor` INTEGER, `type` TEXT, `buildingId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`buildingId`) REFERENCES " + FlowManager.getTableName(BuildingModel.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final Class<BuildingZoneModel> getModelClass() {
        return BuildingZoneModel.class;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, BuildingZoneModel model, int start) {
        // start shifts every parameter index so these six values can follow other bound values;
        // with start 0, id goes to parameter 1 and buildingId to parameter 6.
        databaseStatement.bindLong(1 + start, model.getId());
        databaseStatement.bindStringOrNull(2 + start, model.getCode());
        databaseStatement.bindStringOrNull(3 + start, model.getName());
        databaseStatement.bindLong(4 + start, model.getFloor());
        databaseStatement.bindStringOrNull(5 + start, model.getType());
        // buildingId is read as a public field rather than through a getter, matching how
        // loadFromCursor writes it back.
        databaseStatement.bindLong(6 + start, model.buildingId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, BuildingZoneModel model) {
        contentValues.put("`id`", model.getId());
        contentValues.put("`code`", model.getCode());
        contentValues.put("`name`", model.getName());
        contentValues.put("`floor`", model.getFloor());
        contentValues.put("`type`", model.getType());
        contentValues.put("`buildingId`", model.buildingId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, BuildingZoneModel model) {
        // Parameters 1 to 6 fill the SET list of getUpdateStatementQuery and parameter 7 fills its
        // WHERE `id`=?, so the row is matched by the model's current id.
        databaseStatement.bindLong(1, model.getId());
        databaseStatement.bindStringOrNull(2, model.getCode());
        databaseStatement.bindStringOrNull(3, model.getName());
        databaseStatement.bindLong(4, model.getFloor());
        databaseStatement.bindStringOrNull(5, model.getType());
        databaseStatement.bindLong(6, model.buildingId);
        databaseStatement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BuildingZoneModel model) {
        // Binds the single placeholder of getDeleteStatementQuery.
        databaseStatement.bindLong(1, model.getId());
    }

    @Override
    public final boolean exists(BuildingZoneModel model, DatabaseWrapper databaseWrapper) {
        // Builds a count query limited to the model's primary key clause and runs it on the given
        // database wrapper.
        return SQLite.selectCountOf()
                .from(BuildingZoneModel.class)
                .where(getPrimaryConditionClause(model))
                .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BuildingZoneModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BuildingZoneModel`(`id`,`code`,`name`,`floor`,`type`,`buildingId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BuildingZoneModel` SET `id`=?,`code`=?,`name`=?,`floor`=?,`type`=?,`buildingId`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BuildingZoneModel` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`BuildingZoneModel`";
    }

    @Override
    public final BuildingZoneModel newInstance() {
        return new BuildingZoneModel();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BuildingZoneModel model) {
        // The OrDefault getters fall back to the cursor's default values when a column is absent
        // or NULL, so a partial projection still loads without throwing.
        model.setId(cursor.getLongOrDefault("id"));
        model.setCode(cursor.getStringOrDefault("code"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setFloor(cursor.getIntOrDefault("floor"));
        model.setType(cursor.getStringOrDefault("type"));
        model.buildingId = cursor.getLongOrDefault("buildingId");
    }

}
