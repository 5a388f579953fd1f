package com.zenrezo.core.data.db.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all categories in one call to insert(); setTransactionSuccessful() is reached only when
 * it returns, and endTransaction() always runs afterwards.
 */
public final class CategoryInsertCallable implements Callable<Unit> {
    public final CatalogDaoImpl dao;
    public final ArrayList categories;

    public CategoryInsertCallable(CatalogDaoImpl dao, ArrayList categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.categoryInsertAdapter.insert(this.categories);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
