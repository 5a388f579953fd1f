package com.zenrezo.core.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.UUID

// A feedback event (a view, a like, a call...) kept until it is sent to the server
@Entity(tableName = "feedback")
data class FeedbackEntity(
    @JvmField val datetime: Calendar?,
    @JvmField @ColumnInfo(name = "feedback_type") val feedbackType: String?,
    @JvmField @ColumnInfo(name = "object_id") val objectId: String?,
    @JvmField @PrimaryKey @ColumnInfo(name = "feedback_id") val feedbackId: UUID
)
