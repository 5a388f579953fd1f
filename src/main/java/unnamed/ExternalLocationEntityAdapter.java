/*
 * Maps HistoryEntry objects to rows of the ExternalLocationEntity table for DBFlow.
 * Field-to-column pairs are id→id, name→verb, date→datetime, type→latitude, label→longitude and
 * score→radius, and every bind, load and query method below keeps that pairing and the column
 * order of the SQL strings. Dates pass through the DateConverter taken from the database holder in
 * the constructor, with a null date stored as a null column value. The id column autoincrements:
 * inserts leave it out, and updateAutoIncrement writes the generated value back into the model.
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

public final class ExternalLocationEntityAdapter extends ModelAdapter<HistoryEntry> {
    public static final Property<Long> ID_PROPERTY = new Property<>((Class<?>) HistoryEntry.class, "id");
    public static final Property<String> VERB_PROPERTY = new Property<>((Class<?>) HistoryEntry.class, "verb");
    /**
     * The getter looks up the instance adapter for the class it receives and takes its
     * dateConverter, so the property converts dates the same way the adapter does.
     */
    public static final TypeConvertedProperty<Long, Date> DATETIME_PROPERTY = new TypeConvertedProperty<>(HistoryEntry.class, "datetime", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
            return ((ExternalLocationEntityAdapter) FlowManager.getInstanceAdapter(typeConverterClass)).dateConverter;
        }
    });
    public static final Property<String> LATITUDE_PROPERTY = new Property<>((Class<?>) HistoryEntry.class, "latitude");
    public static final Property<String> LONGITUDE_PROPERTY = new Property<>((Class<?>) HistoryEntry.class, "longitude");
    public static final Property<Float> RADIUS_PROPERTY = new Property<>((Class<?>) HistoryEntry.class, "radius");
    /**
     * Listed in the table's column order, matching the column lists in the SQL strings below.
     */
    public static final IProperty[] ALL_PROPERTIES = {ID_PROPERTY, VERB_PROPERTY, DATETIME_PROPERTY, LATITUDE_PROPERTY, LONGITUDE_PROPERTY, RADIUS_PROPERTY};

    /**
     * Converts a Date to its database value and back; obtained from the holder as the converter
     * registered for Date.class.
     */
    public final DateConverter dateConverter;

    public ExternalLocationEntityAdapter(DatabaseHolder holder, Databasedatabase_Database db) {
        super(db);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, HistoryEntry model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`verb`", model.name);
        Date originalValue = model.date;
        // A null date is stored as null rather than passed to the converter.
        contentValues.put("`datetime`", originalValue != null ? dateConverter.getDBValue(originalValue) : null);
        contentValues.put("`latitude`", model.type);
        contentValues.put("`longitude`", model.label);
        contentValues.put("`radius`", Float.valueOf(model.score));
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, HistoryEntry model) {
        // Binds the single placeholder of getDeleteStatementQuery.
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, HistoryEntry model, int i) {
        databaseStatement.bindStringOrNull(i + 1, model.name);
        Date date = model.date;
        databaseStatement.bindNumberOrNull(i + 2, date != null ? dateConverter.getDBValue(date) : null);
        databaseStatement.bindStringOrNull(i + 3, model.type);
        databaseStatement.bindStringOrNull(i + 4, model.label);
        // score is widened to a double for the REAL radius column.
        databaseStatement.bindDouble(i + 5, model.score);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, HistoryEntry model) {
        contentValues.put("`verb`", model.name);
        Date date = model.date;
        contentValues.put("`datetime`", date != null ? dateConverter.getDBValue(date) : null);
        contentValues.put("`latitude`", model.type);
        contentValues.put("`longitude`", model.label);
        contentValues.put("`radius`", Float.valueOf(model.score));
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, HistoryEntry model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.name);
        Date date = model.date;
        databaseStatement.bindNumberOrNull(3, date != null ? dateConverter.getDBValue(date) : null);
        databaseStatement.bindStringOrNull(4, model.type);
        databaseStatement.bindStringOrNull(5, model.label);
        databaseStatement.bindDouble(6, model.score);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, HistoryEntry model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.name);
        Date date = model.date;
        databaseStatement.bindNumberOrNull(3, date != null ? dateConverter.getDBValue(date) : null);
        databaseStatement.bindStringOrNull(4, model.type);
        databaseStatement.bindStringOrNull(5, model.label);
        databaseStatement.bindDouble(6, model.score);
        databaseStatement.bindLong(7, model.id);
    }

    @Override
    public final boolean exists(HistoryEntry model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as not stored and skips the COUNT query; otherwise a row with
        // the same id must exist.
        return model.id > 0 && SQLite.selectCountOf(new IProperty[0]).from(HistoryEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(HistoryEntry model) {
        return Long.valueOf(model.id);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HistoryEntry model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID_PROPERTY.eq(Long.valueOf(model.id)));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, HistoryEntry model) {
        // Each OrDefault getter falls back to a default value when its column is absent or null.
        model.id = flowCursor.getLongOrDefault("id");
        model.name = flowCursor.getStringOrDefault("verb");
        int columnIndex = flowCursor.getColumnIndex("datetime");
        Long l = null;
        // A missing datetime column (index -1) or a null value leaves l null, and that null is
        // handed to the converter.
        if (!(columnIndex == -1 || flowCursor.isNull(columnIndex))) {
            l = Long.valueOf(flowCursor.getLong(columnIndex));
        }
        model.date = (Date) this.dateConverter.getModelValue(l);
        model.type = flowCursor.getStringOrDefault("latitude");
        model.label = flowCursor.getStringOrDefault("longitude");
        model.score = flowCursor.getFloatOrDefault("radius");
    }

    @Override
    public final HistoryEntry newInstance() {
        return new HistoryEntry();
    }

    @Override
    public final void updateAutoIncrement(HistoryEntry model, Number number) {
        model.id = number.longValue();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ExternalLocationEntity`(`id`,`verb`,`datetime`,`latitude`,`longitude`,`radius`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Every column besides id is NOT NULL, so rows must carry a verb, datetime, latitude and
        // longitude.
        return "CREATE TABLE IF NOT EXISTS `ExternalLocationEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `verb` TEXT NOT NULL, `datetime` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `radius` REAL NOT NULL)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ExternalLocationEntity` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ExternalLocationEntity`(`verb`,`datetime`,`latitude`,`longitude`,`radius`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Class<HistoryEntry> getModelClass() {
        return HistoryEntry.class;
    }

    @Override
    public final Property getProperty(String str) {
        // The name is quoted first, so both verb and `verb` match the cases below; any other name
        // throws.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`datetime`":
                return DATETIME_PROPERTY;
            case "`verb`":
                return VERB_PROPERTY;
            case "`longitude`":
                return LONGITUDE_PROPERTY;
            case "`id`":
                return ID_PROPERTY;
            case "`radius`":
                return RADIUS_PROPERTY;
            case "`latitude`":
                return LATITUDE_PROPERTY;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`ExternalLocationEntity`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list rewrites id too, with the WHERE id bound separately as the seventh value.
        return "UPDATE `ExternalLocationEntity` SET `id`=?,`verb`=?,`datetime`=?,`latitude`=?,`longitude`=?,`radius`=? WHERE `id`=?";
    }
}
