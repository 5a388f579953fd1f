/*
 * Reads rows of the category table into CategoryLocal objects, one suspend method per SQL query.
 * Each method does the same three steps: it acquires a pooled RoomSQLiteQuery and binds its
 * arguments, then hands a Callable to CoroutinesRoom.execute. That Callable opens a cursor through
 * query, maps each row, and in a finally block closes the cursor and releases the statement.
 * Column indices are looked up by name once per call, before the row loop. The commerces column is
 * stored as text and goes through DatabaseConverters.toLongList. A NULL name fails the whole call.
 */
package com.zenrezo.core.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import com.zenrezo.core.data.db.DatabaseConverters
import com.zenrezo.core.data.db.KotlinDatabase_Impl
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
public class CategoryDaoImpl(
  public val __db: KotlinDatabase_Impl,
) : CategoryDao {
  /**
   * Returns only rows whose parent_id is 0, so children are left out; it takes no arguments, and
   * an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<CategoryLocal> {
    // The statement comes from the RoomSQLiteQuery pool with zero argument slots; it is handed
    // back in the finally block, so it must not be touched after the Callable returns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE parent_id = 0", 0)
    // inTransaction is false, so the read runs without a wrapping transaction; the call suspends
    // until the Callable returns its list or throws, and any exception reaches the caller.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CategoryLocal>> {
      public override fun call(): List<CategoryLocal> {
        // maybeCopy is false and no signal is passed, so the cursor reads the query result
        // directly; it must be closed, which the finally below does.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are resolved by column name rather than position, so the order of columns in
          // the table does not matter; a missing column makes getColumnIndexOrThrow throw before
          // any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRootId: Int = getColumnIndexOrThrow(_cursor, "root_id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfCommerces: Int = getColumnIndexOrThrow(_cursor, "commerces")
          val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "background_color")
          val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "font_color")
          // The list is sized from the cursor's row count, so adding rows does not force the list
          // to grow.
          val _result: MutableList<CategoryLocal> = ArrayList<CategoryLocal>(_cursor.count)
          // The cursor starts before the first row, so this loop visits each row once; with zero
          // rows the empty list is returned.
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRootId: Long
            _tmpRootId = _cursor.getLong(_cursorIndexOfRootId)
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCommercesValue: String?
            if (_cursor.isNull(_cursorIndexOfCommerces)) {
              _tmpCommercesValue = null
            } else {
              _tmpCommercesValue = _cursor.getString(_cursorIndexOfCommerces)
            }
            val _tmpCommerces: List<Long>?
            _tmpCommerces = DatabaseConverters.toLongList(_tmpCommercesValue)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpFontColor: String?
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor)
            }
            // The !! on name means a row whose name is NULL throws a NullPointerException here; no
            // partial list is returned, and the finally block still closes the cursor and releases
            // the statement.
            val _item: CategoryLocal = CategoryLocal(_tmpId,_tmpRootId,_tmpParentId,_tmpName!!,_tmpImageUrl,_tmpCommerces,_tmpBackgroundColor,_tmpFontColor)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cursor first, then statement: both steps sit in finally so they run after a normal
          // return and after a thrown exception alike, keeping the pool from losing statements.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows whose id is in ids; the SQL is built at call time because the number of
   * placeholders depends on how many ids are passed.
   */
  public override suspend fun getByIds(ids: List<Long>): List<CategoryLocal> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM category WHERE id IN (")
    val _inputSize: Int = ids.size
    // One ? is written per id, separated by commas; for ids = [3, 7, 9] the text becomes SELECT *
    // FROM category WHERE id IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement needs exactly one slot per placeholder, so the count equals ids.size; with an
    // empty list no placeholder is written and nothing is bound.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // SQLite arguments are numbered from 1, so for [3, 7, 9] the loop binds 3 to slot 1, 7 to slot
    // 2 and 9 to slot 3.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Binding is done before entering execute, so the Callable only runs the already-filled
    // statement.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CategoryLocal>> {
      public override fun call(): List<CategoryLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRootId: Int = getColumnIndexOrThrow(_cursor, "root_id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfCommerces: Int = getColumnIndexOrThrow(_cursor, "commerces")
          val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "background_color")
          val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "font_color")
          // With a repeated id, IN still matches each table row at most once, so the list can be
          // shorter than ids.
          val _result: MutableList<CategoryLocal> = ArrayList<CategoryLocal>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRootId: Long
            _tmpRootId = _cursor.getLong(_cursorIndexOfRootId)
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCommercesValue: String?
            if (_cursor.isNull(_cursorIndexOfCommerces)) {
              _tmpCommercesValue = null
            } else {
              _tmpCommercesValue = _cursor.getString(_cursorIndexOfCommerces)
            }
            val _tmpCommerces: List<Long>?
            _tmpCommerces = DatabaseConverters.toLongList(_tmpCommercesValue)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpFontColor: String?
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor)
            }
            // Rows come back in whatever order SQLite yields them, since the query has no ORDER
            // BY; callers cannot rely on the order of ids.
            val _item: CategoryLocal = CategoryLocal(_tmpId,_tmpRootId,_tmpParentId,_tmpName!!,_tmpImageUrl,_tmpCommerces,_tmpBackgroundColor,_tmpFontColor)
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

  /**
   * Despite the name, the filter is on parent_id: for ids = [5] it returns every row whose
   * parent_id is 5, that is, the direct children of category 5, and no row is left out for being
   * in ids.
   */
  public override suspend fun getByIdsExcluded(ids: List<Long>): List<CategoryLocal> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Same placeholder building as getByIds, but the IN list is compared with parent_id instead of
    // id.
    _stringBuilder.append("SELECT * FROM category WHERE parent_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Each parent id is bound in list order starting at slot 1, matching the placeholders written
    // above.
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CategoryLocal>> {
      public override fun call(): List<CategoryLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRootId: Int = getColumnIndexOrThrow(_cursor, "root_id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfCommerces: Int = getColumnIndexOrThrow(_cursor, "commerces")
          val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "background_color")
          val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "font_color")
          // Rows with different parents are mixed in one list; nothing here groups them by parent.
          val _result: MutableList<CategoryLocal> = ArrayList<CategoryLocal>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRootId: Long
            _tmpRootId = _cursor.getLong(_cursorIndexOfRootId)
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCommercesValue: String?
            if (_cursor.isNull(_cursorIndexOfCommerces)) {
              _tmpCommercesValue = null
            } else {
              _tmpCommercesValue = _cursor.getString(_cursorIndexOfCommerces)
            }
            val _tmpCommerces: List<Long>?
            _tmpCommerces = DatabaseConverters.toLongList(_tmpCommercesValue)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpFontColor: String?
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor)
            }
            // As in the other methods, a child row with a NULL name makes this call throw instead
            // of returning.
            val _item: CategoryLocal = CategoryLocal(_tmpId,_tmpRootId,_tmpParentId,_tmpName!!,_tmpImageUrl,_tmpCommerces,_tmpBackgroundColor,_tmpFontColor)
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

  /**
   * The match is made against the commerces column, not the name column: the argument is searched
   * for as a substring of each row's stored commerces text.
   */
  public override suspend fun searchByName(name: String?): List<CategoryLocal> {
    // The pattern is built in SQL as '%' || ? || '%'; for name = 12 it becomes %12%, which matches
    // any commerces text containing 12 anywhere, so 112 or 120 match too, and % or _ inside the
    // argument act as LIKE wildcards.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE commerces LIKE '%' || ? || '%'", 1)
    var _argIndex: Int = 1
    // A null argument is bound as SQL NULL; '%' || NULL || '%' is NULL and LIKE NULL is never
    // true, so the call returns an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, name)
    }
    // The same row mapping as the other methods is applied to every matching row, top-level or
    // child.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CategoryLocal>> {
      public override fun call(): List<CategoryLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRootId: Int = getColumnIndexOrThrow(_cursor, "root_id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfCommerces: Int = getColumnIndexOrThrow(_cursor, "commerces")
          val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "background_color")
          val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "font_color")
          val _result: MutableList<CategoryLocal> = ArrayList<CategoryLocal>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRootId: Long
            _tmpRootId = _cursor.getLong(_cursorIndexOfRootId)
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCommercesValue: String?
            if (_cursor.isNull(_cursorIndexOfCommerces)) {
              _tmpCommercesValue = null
            } else {
              _tmpCommercesValue = _cursor.getString(_cursorIndexOfCommerces)
            }
            val _tmpCommerces: List<Long>?
            _tmpCommerces = DatabaseConverters.toLongList(_tmpCommercesValue)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpFontColor: String?
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor)
            }
            // Every matching row must have a non-null name, or the whole search fails.
            val _item: CategoryLocal = CategoryLocal(_tmpId,_tmpRootId,_tmpParentId,_tmpName!!,_tmpImageUrl,_tmpCommerces,_tmpBackgroundColor,_tmpFontColor)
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

  /**
   * Same substring match on commerces as searchByName, but restricted to top-level rows whose
   * parent_id is 0.
   */
  public override suspend fun searchByCode(code: String?): List<CategoryLocal> {
    // Both conditions must hold: a child row whose commerces text contains the code is still
    // excluded.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE commerces LIKE '%' || ? || '%' AND parent_id = 0", 1)
    var _argIndex: Int = 1
    // Null again binds SQL NULL, which makes the LIKE test fail for every row and yields an empty
    // list.
    if (code == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, code)
    }
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CategoryLocal>> {
      public override fun call(): List<CategoryLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRootId: Int = getColumnIndexOrThrow(_cursor, "root_id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfCommerces: Int = getColumnIndexOrThrow(_cursor, "commerces")
          val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "background_color")
          val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "font_color")
          val _result: MutableList<CategoryLocal> = ArrayList<CategoryLocal>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRootId: Long
            _tmpRootId = _cursor.getLong(_cursorIndexOfRootId)
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCommercesValue: String?
            if (_cursor.isNull(_cursorIndexOfCommerces)) {
              _tmpCommercesValue = null
            } else {
              _tmpCommercesValue = _cursor.getString(_cursorIndexOfCommerces)
            }
            val _tmpCommerces: List<Long>?
            _tmpCommerces = DatabaseConverters.toLongList(_tmpCommercesValue)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpFontColor: String?
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor)
            }
            // Rows built here all have parentId 0, because of the WHERE clause.
            val _item: CategoryLocal = CategoryLocal(_tmpId,_tmpRootId,_tmpParentId,_tmpName!!,_tmpImageUrl,_tmpCommerces,_tmpBackgroundColor,_tmpFontColor)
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

  /**
   * The argument is compared with the category id column, not with commerces, so this returns the
   * category rows whose own id equals id.
   */
  public override suspend fun getByCommerce(id: Long): List<CategoryLocal> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ?", 1)
    var _argIndex: Int = 1
    // Only one slot exists, so the single id is bound at index 1.
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CategoryLocal>> {
      public override fun call(): List<CategoryLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRootId: Int = getColumnIndexOrThrow(_cursor, "root_id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
          val _cursorIndexOfCommerces: Int = getColumnIndexOrThrow(_cursor, "commerces")
          val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "background_color")
          val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "font_color")
          val _result: MutableList<CategoryLocal> = ArrayList<CategoryLocal>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRootId: Long
            _tmpRootId = _cursor.getLong(_cursorIndexOfRootId)
            val _tmpParentId: Long
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCommercesValue: String?
            if (_cursor.isNull(_cursorIndexOfCommerces)) {
              _tmpCommercesValue = null
            } else {
              _tmpCommercesValue = _cursor.getString(_cursorIndexOfCommerces)
            }
            val _tmpCommerces: List<Long>?
            _tmpCommerces = DatabaseConverters.toLongList(_tmpCommercesValue)
            val _tmpBackgroundColor: String?
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
            }
            val _tmpFontColor: String?
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor)
            }
            // A NULL name throws here just as in the other queries.
            val _item: CategoryLocal = CategoryLocal(_tmpId,_tmpRootId,_tmpParentId,_tmpName!!,_tmpImageUrl,_tmpCommerces,_tmpBackgroundColor,_tmpFontColor)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor and pooled statement are released even when the name check above throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
