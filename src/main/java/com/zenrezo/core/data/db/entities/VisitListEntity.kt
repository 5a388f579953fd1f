package com.zenrezo.core.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

// An item of the user's visit list: a commerce or a proposal
@Entity(tableName = "visitPoint")
data class VisitListEntity(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField var visitPointDate: Calendar?,
    @JvmField val commerce: Long?,
    @JvmField val proposal: Long?
) {
    // The names that the visit list's flows read them by
    var date: Calendar?
        get() = visitPointDate
        set(value) { visitPointDate = value }
    val commerceId get() = commerce
    val proposalId get() = proposal
}

// The same entity under the name that the app's component gives it
typealias VisitPointLocal = VisitListEntity
