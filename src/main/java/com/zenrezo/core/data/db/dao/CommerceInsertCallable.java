package com.zenrezo.core.data.db.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all commerces in one call to insert(); setTransactionSuccessful() runs only if that call
 * returns, and endTransaction() runs on every path.
 */
public final class CommerceInsertCallable implements Callable<Unit> {
    public final CatalogDaoImpl dao;
    public final ArrayList commerces;

    public CommerceInsertCallable(CatalogDaoImpl dao, ArrayList commerces) {
        this.dao = dao;
        this.commerces = commerces;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.commerceInsertAdapter.insert(this.commerces);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
