/*
 * Deletes every proposal row whose id is not in a given list of ids when call() runs. The SQL gets
 * one placeholder per id, each id is bound in list order, and only then does the single DELETE run
 * inside its own transaction, which commits only if the delete returns normally.
 */
package com.zenrezo.core.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class DeleteMissingProposalsCallable(
    proposalDao: CatalogDaoImpl,
    proposalIds: ArrayList<Long?>,
) : Callable<Unit> {
    private val __db: RoomDatabase

    private val proposalIds: ArrayList<Long?>
    init {
        this.__db = proposalDao.database
        this.proposalIds = proposalIds
    }

    public override fun call() {
        val _sql: String = buildString {
            append("DELETE FROM proposal WHERE id NOT IN (")
            // This writes one ? per entry, so the bind loop below fills exactly proposalIds.size
            // slots.
            appendPlaceholders(this, proposalIds.size)
            append(")")
        }
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        // SQLite bind indices start at 1, not 0.
        var _argIndex: Int = 1
        for (_item: Long? in proposalIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _item)
            }
            _argIndex++
        }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
