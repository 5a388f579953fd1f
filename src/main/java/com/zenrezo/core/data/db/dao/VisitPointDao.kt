/*
 * Declares the operations on the visitPoint table: insert or replace one VisitListEntity, list
 * every row, filter by proposal id or by commerce id, and delete one row.
 */
package com.zenrezo.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrezo.core.data.db.entities.VisitListEntity

@Dao
interface VisitPointDao {
    /**
     * REPLACE overwrites a row that clashes on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(visitListEntity: VisitListEntity)

    @Query("SELECT * FROM visitPoint")
    suspend fun getAll(): List<VisitListEntity>

    @Query("SELECT * FROM visitPoint WHERE proposal = :proposal")
    suspend fun getByProposal(proposal: Long): List<VisitListEntity>

    @Query("SELECT * FROM visitPoint WHERE commerce = :commerce")
    suspend fun getByCommerce(commerce: Long): List<VisitListEntity>

    /**
     * Room deletes the row whose primary key matches the given entity.
     */
    @Delete
    suspend fun delete(visitListEntity: VisitListEntity)
}

// The same DAO under the name that the app's component gives it
typealias VisitListDao = VisitPointDao
