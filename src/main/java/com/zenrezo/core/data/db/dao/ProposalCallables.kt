package com.zenrezo.core.data.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.zenrezo.core.data.db.DateConverter
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.util.Calendar
import java.util.concurrent.Callable

// The like status of the first row of a likestatus query; null without a row or a status
class LikeStatusCallable(private val dao: ProposalDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<Proposal.LikeStatus?> {
    override fun call(): Proposal.LikeStatus? {
        val cursor = query(dao.__db, statement, false, null)
        try {
            return if (cursor.moveToFirst()) ProposalDaoImpl.toLikeStatus(dao, cursor.getString(0)) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

// When the first row of a coupon_used query used its coupon; null without a row or a use
class CouponUsedCallable(private val dao: ProposalDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<Calendar?> {
    override fun call(): Calendar? {
        val cursor = query(dao.__db, statement, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) DateConverter.toCalendar(cursor.getString(0)) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

// Every row of a proposal query, each mapped as FirstProposalCallable maps one
class ProposalByCommerceCallable(private val dao: ProposalDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<List<ProposalLocal>> {
    override fun call(): List<ProposalLocal> {
        val ids = mutableListOf<Long>()
        val cursor = query(dao.__db, statement, false, null)
        try {
            val idIndex = cursor.getColumnIndexOrThrow("id")
            while (cursor.moveToNext()) ids.add(cursor.getLong(idIndex))
        } finally {
            cursor.close()
            statement.release()
        }
        return ids.mapNotNull { id ->
            val byId = RoomSQLiteQuery.acquire("SELECT * FROM proposal WHERE id = ?", 1)
            byId.bindLong(1, id)
            FirstProposalCallable(dao, byId).call()
        }
    }
}
