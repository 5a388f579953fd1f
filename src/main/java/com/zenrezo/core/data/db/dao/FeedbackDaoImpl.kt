/*
 * Stores and reads feedback records through Room. insert writes one FeedbackEntity inside a
 * transaction, insertAll runs the deletion adapter's statement once per entity inside one
 * transaction, and getAll maps every feedback row back into a FeedbackEntity. Both adapters are
 * created once with the DAO and reused by each call, while reads take a pooled RoomSQLiteQuery
 * that is released after the cursor closes.
 */
package com.zenrezo.core.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zenrezo.core.data.db.DateConverter2
import com.zenrezo.core.data.db.KotlinDatabase_Impl
import com.zenrezo.core.data.db.entities.FeedbackEntity
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Callable

class FeedbackDaoImpl(val database: KotlinDatabase_Impl) : FeedbackDao {
    /**
     * Created once when the DAO is built and used by every insert call.
     */
    val insertionAdapter = FeedbackInsertAdapter(database)
    /**
     * Created once with the DAO; insertAll acquires, binds and releases its statement on each
     * call.
     */
    val deletionAdapter = FeedbackDeleteAdapter(database)
    /**
     * execute is told true for inTransaction, and the body also opens its own transaction.
     * endTransaction without setTransactionSuccessful rolls back, so if the insert throws nothing
     * is kept and the exception reaches the caller.
     */
    override suspend fun insert(feedback: FeedbackEntity) {
        return CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                insertionAdapter.insert(feedback)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Every column is checked with isNull before reading; datetime is converted by
     * DateConverter2.fromString and feedback_id by UUID.fromString.
     */
    override suspend fun getAll(): List<FeedbackEntity> {
        val _sql = "SELECT * FROM feedback"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<FeedbackEntity>> {
            val _cursor = query(database, _statement, false, null)
            try {
                val _columnIndexOfDatetime = getColumnIndexOrThrow(_cursor, "datetime")
                val _columnIndexOfFeedbackType = getColumnIndexOrThrow(_cursor, "feedback_type")
                val _columnIndexOfObjectId = getColumnIndexOrThrow(_cursor, "object_id")
                val _columnIndexOfFeedbackId = getColumnIndexOrThrow(_cursor, "feedback_id")
                val _result: MutableList<FeedbackEntity> = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: FeedbackEntity
                    val _tmpDatetime: Calendar?
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfDatetime)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfDatetime)
                    }
                    _tmpDatetime = DateConverter2.fromString(_tmp_1)
                    val _tmpFeedbackType: String?
                    if (_cursor.isNull(_columnIndexOfFeedbackType)) {
                        _tmpFeedbackType = null
                    } else {
                        _tmpFeedbackType = _cursor.getString(_columnIndexOfFeedbackType)
                    }
                    val _tmpObjectId: String?
                    if (_cursor.isNull(_columnIndexOfObjectId)) {
                        _tmpObjectId = null
                    } else {
                        _tmpObjectId = _cursor.getString(_columnIndexOfObjectId)
                    }
                    val _tmpFeedbackId: UUID
                    val _tmp_2: String?
                    if (_cursor.isNull(_columnIndexOfFeedbackId)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_columnIndexOfFeedbackId)
                    }
                    // UUID.fromString throws NullPointerException for a NULL feedback_id and
                    // IllegalArgumentException for text not in UUID form; either one ends the
                    // whole read.
                    _tmpFeedbackId = UUID.fromString(_tmp_2)
                    // The arguments are positional (datetime, feedback type, object id, feedback
                    // id), so their order must follow the FeedbackEntity constructor.
                    _item =
                        FeedbackEntity(_tmpDatetime,_tmpFeedbackType,_tmpObjectId,_tmpFeedbackId)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * With an empty list nothing is executed, yet the transaction still commits. If any execution
     * throws, setTransactionSuccessful is skipped and every change already made in the loop is
     * rolled back.
     */
    override suspend fun insertAll(entities: List<FeedbackEntity>) {
        return CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                // Runs the adapter's statement once for every entity
                val statement = deletionAdapter.acquire()
                try {
                    for (entity in entities) {
                        deletionAdapter.bind(statement, entity)
                        statement.executeUpdateDelete()
                    }
                } finally {
                    // release runs even when bind or executeUpdateDelete throws, so the statement
                    // is handed back before the transaction ends.
                    deletionAdapter.release(statement)
                }
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }
        })
    }
}
