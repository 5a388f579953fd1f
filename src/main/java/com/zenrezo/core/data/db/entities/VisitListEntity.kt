package com.zenrezo.core.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

// An item of the user's visit list: a commerce or a proposal
@Entity(tableName = "visitPoint")
data class VisitListEntity(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField val visitPointDate: Calendar?,
    @JvmField val commerce: Long?,
    @JvmField val proposal: Long?
)

// The same entity under the name that the app's component gives it
typealias VisitPointLocal = VisitListEntity
