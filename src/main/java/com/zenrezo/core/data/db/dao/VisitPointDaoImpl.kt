/*
 * Implements VisitPointDao on top of KotlinDatabase_Impl. Each write hands one entity to an insert
 * or delete adapter inside a transaction. Each read binds its argument into a pooled
 * RoomSQLiteQuery and runs it through CoroutinesRoom.execute, which suspends the caller until the
 * Callable finishes. The three reads map rows the same way: id as Long, visitPointDate as text
 * that DateConverter2.dateOrNull turns into a Calendar, and nullable commerce and proposal ids.
 * Each cursor and transaction is opened and closed within one Callable, so neither outlives the
 * suspend call that created it.
 */
package com.zenrezo.core.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zenrezo.core.data.db.DateConverter2
import com.zenrezo.core.data.db.KotlinDatabase_Impl
import com.zenrezo.core.data.db.entities.VisitListEntity
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class VisitPointDaoImpl
public constructor(
    @JvmField val database: KotlinDatabase_Impl,
) : VisitPointDao {
    // This is the same database as the public field, and every query and transaction in this class
    // goes through it.
    private val __db: KotlinDatabase_Impl

    // Built once in init and reused by every insert call.
    private val __insertAdapterOfVisitListEntity: VisitPointInsertAdapter

    // Built once in init and reused by every delete call.
    private val __deleteAdapterOfVisitListEntity: VisitPointDeleteAdapter
    init {
        this.__db = database
        this.__insertAdapterOfVisitListEntity = VisitPointInsertAdapter(database)
        this.__deleteAdapterOfVisitListEntity = VisitPointDeleteAdapter(database)
    }

    // The true flag marks this as a write run in a transaction. The transaction commits only if
    // the adapter's insert returns normally; if it throws, endTransaction in the finally block
    // runs without the success mark and the change is rolled back.
    public override suspend fun insert(visitListEntity: VisitListEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                __insertAdapterOfVisitListEntity.insert(visitListEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    // This query has no arguments, so its statement is acquired with zero bind slots.
    public override suspend fun getAll(): List<VisitListEntity> {
        val _sql: String = "SELECT * FROM visitPoint"
        // acquire takes the SQL and the number of placeholders it will bind.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets a cancelled coroutine abort the running query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // false marks this as a read that runs without opening a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VisitListEntity>> {
            override fun call(): List<VisitListEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of reading the wrong index.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfVisitPointDate: Int = getColumnIndexOrThrow(_cursor, "visitPointDate")
                    val _columnIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
                    val _columnIndexOfProposal: Int = getColumnIndexOrThrow(_cursor, "proposal")
                    // Sized to the row count so the list never has to grow; an empty table returns
                    // an empty list, never null.
                    val _result: MutableList<VisitListEntity> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: VisitListEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_columnIndexOfId)
                        // The date is read as nullable text and converted afterwards, so a NULL
                        // column hands null to DateConverter2.dateOrNull.
                        val _tmp: String?
                        if (_cursor.isNull(_columnIndexOfVisitPointDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_columnIndexOfVisitPointDate)
                        }
                        val _tmpVisitPointDate: Calendar? = DateConverter2.dateOrNull(_tmp)
                        // commerce and proposal are checked with isNull before getLong, so a NULL
                        // id stays null instead of being read as a number.
                        val _tmpCommerce: Long?
                        if (_cursor.isNull(_columnIndexOfCommerce)) {
                            _tmpCommerce = null
                        } else {
                            _tmpCommerce = _cursor.getLong(_columnIndexOfCommerce)
                        }
                        val _tmpProposal: Long?
                        if (_cursor.isNull(_columnIndexOfProposal)) {
                            _tmpProposal = null
                        } else {
                            _tmpProposal = _cursor.getLong(_columnIndexOfProposal)
                        }
                        // The arguments go in the order id, date, commerce, proposal, which must
                        // match VisitListEntity's constructor.
                        _item = VisitListEntity(_tmpId,_tmpVisitPointDate,_tmpCommerce,_tmpProposal)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Binds the proposal id into slot 1 and then maps rows exactly as getAll does; an id with no
    // visits yields an empty list.
    public override suspend fun getByProposal(proposal: Long): List<VisitListEntity> {
        val _sql: String = "SELECT * FROM visitPoint WHERE proposal = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // Bind slots are 1-based, and this query has a single slot.
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, proposal)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VisitListEntity>> {
            override fun call(): List<VisitListEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfVisitPointDate: Int = getColumnIndexOrThrow(_cursor, "visitPointDate")
                    val _columnIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
                    val _columnIndexOfProposal: Int = getColumnIndexOrThrow(_cursor, "proposal")
                    val _result: MutableList<VisitListEntity> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: VisitListEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_columnIndexOfId)
                        val _tmp: String?
                        if (_cursor.isNull(_columnIndexOfVisitPointDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_columnIndexOfVisitPointDate)
                        }
                        val _tmpVisitPointDate: Calendar? = DateConverter2.dateOrNull(_tmp)
                        val _tmpCommerce: Long?
                        if (_cursor.isNull(_columnIndexOfCommerce)) {
                            _tmpCommerce = null
                        } else {
                            _tmpCommerce = _cursor.getLong(_columnIndexOfCommerce)
                        }
                        val _tmpProposal: Long?
                        if (_cursor.isNull(_columnIndexOfProposal)) {
                            _tmpProposal = null
                        } else {
                            _tmpProposal = _cursor.getLong(_columnIndexOfProposal)
                        }
                        _item = VisitListEntity(_tmpId,_tmpVisitPointDate,_tmpCommerce,_tmpProposal)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // As in getAll, the statement is released only after the cursor is closed.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Works like getByProposal but filters on the commerce column; a commerce id with no rows
    // yields an empty list.
    public override suspend fun getByCommerce(commerce: Long): List<VisitListEntity> {
        val _sql: String = "SELECT * FROM visitPoint WHERE commerce = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, commerce)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<VisitListEntity>> {
            override fun call(): List<VisitListEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfVisitPointDate: Int = getColumnIndexOrThrow(_cursor, "visitPointDate")
                    val _columnIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
                    val _columnIndexOfProposal: Int = getColumnIndexOrThrow(_cursor, "proposal")
                    val _result: MutableList<VisitListEntity> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: VisitListEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_columnIndexOfId)
                        val _tmp: String?
                        if (_cursor.isNull(_columnIndexOfVisitPointDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_columnIndexOfVisitPointDate)
                        }
                        val _tmpVisitPointDate: Calendar? = DateConverter2.dateOrNull(_tmp)
                        val _tmpCommerce: Long?
                        if (_cursor.isNull(_columnIndexOfCommerce)) {
                            _tmpCommerce = null
                        } else {
                            _tmpCommerce = _cursor.getLong(_columnIndexOfCommerce)
                        }
                        val _tmpProposal: Long?
                        if (_cursor.isNull(_columnIndexOfProposal)) {
                            _tmpProposal = null
                        } else {
                            _tmpProposal = _cursor.getLong(_columnIndexOfProposal)
                        }
                        _item = VisitListEntity(_tmpId,_tmpVisitPointDate,_tmpCommerce,_tmpProposal)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Like insert, this is a write transaction that commits only if the delete adapter returns
    // without throwing.
    public override suspend fun delete(visitListEntity: VisitListEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                __deleteAdapterOfVisitListEntity.handle(visitListEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })
}
