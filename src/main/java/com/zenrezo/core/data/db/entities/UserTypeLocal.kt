package com.zenrezo.core.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// A user type (a tag of the user) as the database and the server keep it
@Serializable
@Entity(tableName = "usertype")
data class UserTypeLocal(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "lang") val name: String,
    val code: String,
    val visibility: Int,
    @SerialName("image_url") @ColumnInfo(name = "image_url") val imageUrl: String?
)
