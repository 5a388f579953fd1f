/*
 * Writes the catalog's local tables through Room: lists of proposals, commerces and categories are
 * inserted, and the commerce and category tables can be emptied. The adapters and shared delete
 * statements are built once in the constructor, so every call on one instance reuses them against
 * the same database. The Callables defined in this class each open a transaction, do one insert or
 * one delete, mark it successful and end it. A list whose insert throws part way therefore leaves
 * none of its rows behind.
 */
package com.zenrezo.core.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrezo.core.data.db.KotlinDatabase_Impl;
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds insert adapters for proposals, commerces and categories and shared delete statements for
 * commerce and category. Each public method hands its Callable and continuation to
 * CoroutinesRoom.execute.
 */
public final class CatalogDaoImpl implements CatalogDao {
    /**
     * Used by insertCatalog with its List<ProposalLocal>; unlike the other two adapters it is
     * built with this DAO as well as the database.
     */
    public final ProposalInsertAdapter catalogInsertAdapter;
    public final CategoryInsertAdapter categoryInsertAdapter;
    public final CommerceInsertAdapter commerceInsertAdapter;
    /**
     * Shared with the adapters, statements and Callables; every transaction in the Callables here
     * begins and ends on it.
     */
    public final KotlinDatabase_Impl database;
    public final DeleteCategoryStatement deleteCategoryStatement;
    public final DeleteCommerceStatement deleteCommerceStatement;

    public CatalogDaoImpl(KotlinDatabase_Impl db) {
        this.database = db;
        // this is passed here before the later fields are assigned, so those fields are still null
        // while this adapter's constructor runs.
        this.catalogInsertAdapter = new ProposalInsertAdapter(this, db);
        this.commerceInsertAdapter = new CommerceInsertAdapter(db);
        this.categoryInsertAdapter = new CategoryInsertAdapter(db);
        // The proposal delete statement is created but not kept.
        new DeleteProposalStatement(db);
        this.deleteCommerceStatement = new DeleteCommerceStatement(db);
        this.deleteCategoryStatement = new DeleteCategoryStatement(db);
    }

    @Override
    public Object insertCatalogItems(ArrayList list, Continuation continuation) {
        // The list goes to DeleteMissingProposalsCallable together with this DAO; true is Room's
        // inTransaction flag, so the Callable runs on Room's transaction dispatcher.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteMissingProposalsCallable(this, list), continuation);
    }

    @Override
    public Object insertCommerces(ArrayList commerces, Continuation continuation) {
        // Same dispatch as the other inserts; CommerceInsertCallable writes the list through the
        // commerce adapter, which casts each element to CommerceLocal.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CommerceInsertCallable(this, commerces), continuation);
    }

    @Override
    public Object insertCategories(ArrayList categories, Continuation continuation) {
        // The category adapter casts each element to CategoryLocal, so any other element type
        // fails with ClassCastException and the transaction rolls back.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CategoryInsertCallable(this, categories), continuation);
    }

    @Override
    public Object insertCatalog(final List<ProposalLocal> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() follows insert(list) only if no insert throws;
                // endTransaction() in the finally runs on every path.
                CatalogDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter writes each element of list in turn; an empty list runs no
                    // insert and still commits an empty transaction.
                    CatalogDaoImpl.this.catalogInsertAdapter.insert(list);
                    CatalogDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CatalogDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteCategories(final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before beginTransaction() and handed back through
                // release(statement) in the finally, after endTransaction(), so it is returned even
                // when the delete throws.
                SupportSQLiteStatement statement = CatalogDaoImpl.this.deleteCategoryStatement.acquire();
                CatalogDaoImpl.this.database.beginTransaction();
                try {
                    // The statement has no WHERE clause, so every category row goes; the returned
                    // count of deleted rows is discarded.
                    statement.executeUpdateDelete();
                    CatalogDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If executeUpdateDelete threw, setTransactionSuccessful was skipped and
                    // endTransaction rolls the delete back.
                    CatalogDaoImpl.this.database.endTransaction();
                    CatalogDaoImpl.this.deleteCategoryStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteCommerces(final Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This keeps the same order as deleteCategories: take the statement first, then
                // endTransaction() and release(statement) on every path.
                SupportSQLiteStatement statement = CatalogDaoImpl.this.deleteCommerceStatement.acquire();
                CatalogDaoImpl.this.database.beginTransaction();
                try {
                    // Removes every commerce row; with an empty table it deletes nothing and still
                    // commits.
                    statement.executeUpdateDelete();
                    CatalogDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CatalogDaoImpl.this.database.endTransaction();
                    CatalogDaoImpl.this.deleteCommerceStatement.release(statement);
                }
            }
        }, continuation);
    }
}
