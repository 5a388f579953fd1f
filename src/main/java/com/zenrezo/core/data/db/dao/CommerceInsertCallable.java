package com.zenrezo.core.data.db.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all commerces in one call to e(); p() runs only if that call returns, and k() runs on
 * every path.
 */
public final class CommerceInsertCallable implements Callable<Unit> {
    public final CatalogDao2 dao;
    public final ArrayList commerces;

    public CommerceInsertCallable(CatalogDao2 dao, ArrayList commerces) {
        this.dao = dao;
        this.commerces = commerces;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.c();
        try {
            this.dao.commerceInsertAdapter.e(this.commerces);
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.k();
        }
    }
}
