/*
 * Maps DiskModel objects to the CpTimestampModel table for the DBFlow library, with a text key cp
 * and an integer timestamp. The library fills the SQL returned by the query getters through the
 * bind methods, reads rows back through loadFromCursor, and finds a row by its cp through
 * getPrimaryConditionClause. Because cp is the primary key, each cp names at most one row.
 */
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CpTimestampModelAdapter extends ModelAdapter<DiskModel> {
    public static final Property<String> cpProperty = new Property<>(DiskModel.class, "cp");
    public static final Property<Long> timestampProperty = new Property<>(DiskModel.class, "timestamp");
    /**
     * The order cp, timestamp matches the column order of the insert and creation queries.
     */
    public static final IProperty[] allColumnProperties = {cpProperty, timestampProperty};

    public CpTimestampModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DiskModel diskModel) {
        // The delete query has a single placeholder, the cp of the row to remove.
        databaseStatement.bindStringOrNull(1, diskModel.getCp());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, DiskModel diskModel, int i2) {
        // The offset i2 lets a caller place these two values after others; with i2 = 0, cp goes to
        // placeholder 1 and timestamp to 2, as in the compiled insert query.
        databaseStatement.bindStringOrNull(i2 + 1, diskModel.getCp());
        databaseStatement.bindLong(i2 + 2, diskModel.timestamp);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, DiskModel diskModel) {
        contentValues.put("`cp`", diskModel.getCp());
        contentValues.put("`timestamp`", Long.valueOf(diskModel.timestamp));
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DiskModel diskModel) {
        // The update query has three placeholders: the new cp, the timestamp, and the cp in the
        // WHERE clause.
        databaseStatement.bindStringOrNull(1, diskModel.getCp());
        databaseStatement.bindLong(2, diskModel.timestamp);
        // The same cp is bound in SET and WHERE, so the row is found by its current key and the
        // key is written back unchanged.
        databaseStatement.bindStringOrNull(3, diskModel.getCp());
    }

    @Override
    public final boolean exists(DiskModel diskModel, DatabaseWrapper databaseWrapper) {
        // Counts rows matching the primary-key clause, so a model is reported as existing exactly
        // when a row with its cp is stored.
        return SQLite.selectCountOf().from(DiskModel.class).where(getPrimaryConditionClause(diskModel)).hasData(databaseWrapper);
    }

    @Override
    public final Class<DiskModel> getModelClass() {
        return DiskModel.class;
    }

    @Override
    public final String getTableName() {
        return "`CpTimestampModel`";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DiskModel diskModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(cpProperty.eq(diskModel.getCp()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, DiskModel diskModel) {
        // The OrDefault reads do not throw when a column is absent or NULL; they fall back to the
        // cursor's default instead.
        diskModel.setCp(flowCursor.getStringOrDefault("cp"));
        diskModel.timestamp = flowCursor.getLongOrDefault("timestamp");
    }

    @Override
    public final DiskModel newInstance() {
        return new DiskModel();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CpTimestampModel`(`cp`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every open without failing on an existing table.
        return "CREATE TABLE IF NOT EXISTS `CpTimestampModel`(`cp` TEXT, `timestamp` INTEGER, PRIMARY KEY(`cp`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CpTimestampModel` WHERE `cp`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CpTimestampModel` SET `cp`=?,`timestamp`=? WHERE `cp`=?";
    }

    @Override
    public final Property getProperty(String str) {
        // The name is quoted first, so both cp and `cp` match; any other name throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`cp`":
                return cpProperty;
            case "`timestamp`":
                return timestampProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
