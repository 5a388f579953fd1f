package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of DBFlow's migration that alters a model's table: the columns that onPreMigrate adds
 * are added to the table by migrate, when the database is upgraded to the migration's version.
 */
public class AlterTableMigration<T> {

    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnDefinitions.add("`" + columnName + "` " + type.name());
        return this;
    }

    public void migrate(DatabaseWrapper database) {
        for (String columnDefinition : columnDefinitions) {
            database.execSQL("ALTER TABLE " + FlowManager.getTableName(table) + " ADD COLUMN " + columnDefinition, new Object[0]);
        }
    }
}
