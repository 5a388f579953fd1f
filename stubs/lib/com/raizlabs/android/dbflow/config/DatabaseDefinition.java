package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in of DBFlow's database definition: an SQLite file whose tables are those of the model
 * adapters added to it, created when the file is first opened.
 */
public abstract class DatabaseDefinition {

    private SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;
    private final Map<Integer, List<AlterTableMigration<?>>> migrations = new TreeMap<>();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected final <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        FlowManager.ADAPTERS.put(adapter.getModelClass(), adapter);
    }

    /** A migration run when a database file of an older version is opened (by version, in order). */
    protected final void addMigration(int version, AlterTableMigration<?> migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> adapter : FlowManager.ADAPTERS.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    // tables of adapters added since the file was made
                    for (ModelAdapter<?> adapter : FlowManager.ADAPTERS.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Map.Entry<Integer, List<AlterTableMigration<?>>> version : migrations.entrySet()) {
                        if (version.getKey() > oldVersion && version.getKey() <= newVersion) {
                            for (AlterTableMigration<?> migration : version.getValue()) {
                                migration.onPreMigrate();
                                migration.migrate(new DatabaseWrapper(db));
                            }
                        }
                    }
                }
            };
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    /** Runs the transaction's work in one SQLite transaction: all of it is kept, or none. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        wrapper = null;
    }
}
