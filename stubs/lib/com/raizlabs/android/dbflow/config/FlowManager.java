package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of DBFlow (not served by any registry): the SDK's one database on Android's SQLite and
 * the model adapters registered with it. Only the members that the SDK calls.
 */
public final class FlowManager {

    private static Context context;
    private static DatabaseDefinition database;
    static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    private FlowManager() {
    }

    /** Opens the database with the app's context; the adapters register as it is built. */
    public static synchronized void init(Context appContext) {
        if (database == null || context != appContext.getApplicationContext()) {
            destroy();
            context = appContext.getApplicationContext();
            database = new Databasedatabase_Database(new DatabaseHolder());
        }
    }

    /** Closes and forgets the database (its file stays). */
    public static synchronized void destroy() {
        if (database != null) {
            database.close();
        }
        database = null;
        ADAPTERS.clear();
    }

    static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        getContext();
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        getModelAdapter(table);
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        getContext();
        ModelAdapter<T> adapter = (ModelAdapter<T>) ADAPTERS.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No model adapter for " + table);
        }
        return adapter;
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
