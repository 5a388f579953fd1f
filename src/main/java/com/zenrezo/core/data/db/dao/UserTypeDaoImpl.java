/*
 * Stores and looks up user types in Room. insertAll writes a whole list in one transaction through
 * the insert adapter. findByCode binds a code into a pooled query, reads the first matching row of
 * usertype and maps it to a UserTypeLocal, or to null when nothing matches. Both methods return
 * the result of CoroutinesRoom.execute, which runs their Callable for the caller's continuation.
 */
package com.zenrezo.core.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenrezo.core.data.db.KotlinDatabase_Impl;
import com.zenrezo.core.data.db.entities.UserTypeLocal;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserTypeDaoImpl implements UserTypeDao {
    public final KotlinDatabase_Impl database;
    /**
     * Created once in the constructor and reused by every insertAll call.
     */
    public final UserTypeInsertAdapter userTypeInsertAdapter;

    public UserTypeDaoImpl(KotlinDatabase_Impl db) {
        this.database = db;
        this.userTypeInsertAdapter = new UserTypeInsertAdapter(db);
    }

    @Override
    public Object insertAll(final List<UserTypeLocal> list, Continuation<? super Unit> continuation) {
        // true is Room's inTransaction flag, so the write runs on the transaction dispatcher.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() is reached only when insert(list) returns without
                // throwing, and the finally makes endTransaction() run on both paths, including
                // when insert or setTransactionSuccessful throws.
                UserTypeDaoImpl.this.database.beginTransaction();
                try {
                    // Each list element is inserted in turn; an empty list inserts nothing but
                    // still commits.
                    UserTypeDaoImpl.this.userTypeInsertAdapter.insert(list);
                    UserTypeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserTypeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByCode(String code, Continuation<? super UserTypeLocal> continuation) {
        // The query comes from Room's pool sized for one argument; the Callable's finally returns
        // it with release().
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM usertype WHERE code = ?", 1);
        // A null code binds NULL, and code = NULL is never true in SQL, so that lookup always
        // finds no row and returns null.
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, code);
        }
        // false means no transaction for this read; the CancellationSignal lets Room cancel the
        // running query if the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<UserTypeLocal>() {
            @Override
            public UserTypeLocal call() throws Exception {
                String lang;
                String userTypeCode;
                // imageUrl starts as null and is only overwritten for a non-NULL column, while
                // lang and userTypeCode are set on both branches.
                String imageUrl = null;
                Cursor queryResult = DBUtil.query(UserTypeDaoImpl.this.database, statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    int langIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "lang");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                    int visibilityIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "visibility");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "image_url");
                    UserTypeLocal usertype = null;
                    // Only the first row is mapped; with no match usertype stays null and is
                    // returned as such.
                    if (queryResult.moveToFirst()) {
                        long id = queryResult.getLong(idIndex);
                        if (queryResult.isNull(langIndex)) {
                            lang = null;
                        } else {
                            lang = queryResult.getString(langIndex);
                        }
                        if (queryResult.isNull(codeIndex)) {
                            userTypeCode = null;
                        } else {
                            userTypeCode = queryResult.getString(codeIndex);
                        }
                        int visibility = queryResult.getInt(visibilityIndex);
                        if (!queryResult.isNull(imageUrlIndex)) {
                            imageUrl = queryResult.getString(imageUrlIndex);
                        }
                        usertype = new UserTypeLocal(id, lang, userTypeCode, visibility, imageUrl);
                    }
                    return usertype;
                } finally {
                    // The cursor is closed and release() runs whether the mapping succeeds or
                    // throws.
                    queryResult.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
