/*
 * Declares a DBFlow alter-table migration for BuildingModel that adds a TEXT column named cp,
 * queued in onPreMigrate after the base setup so the base migration applies it.
 */
package unnamed;

import com.pelretia.salida.BuildingModel;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public final class BuildingMigrations {

    public static final class AddCpColumnMigration extends AlterTableMigration<BuildingModel> {

        public AddCpColumnMigration(Class<BuildingModel> table) {
            super(table);
        }

        @Override
        public final void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT,    "cp");
        }
    }

}
