package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in of DBFlow's transaction: the work run on the database inside one SQLite transaction.
 */
public interface ITransaction {
    void execute(DatabaseWrapper databaseWrapper);
}
