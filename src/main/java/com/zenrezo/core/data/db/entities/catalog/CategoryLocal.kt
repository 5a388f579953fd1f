/*
 * Holds a serialized catalog category, mapping the snake_case keys root_id, parent_id,
 * background_color and font_color to camel-case fields, and converts it into the domain Category2.
 */
package com.zenrezo.core.data.db.entities.catalog

import com.zenrezo.core.domain.poko.catalog.Category2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryLocal(
    @JvmField val id :Long,
    @SerialName("root_id") @JvmField val rootId :Long,
    @SerialName("parent_id") @JvmField val parentId :Long,
    @JvmField val name:String,
    @JvmField val imageUrl: String? = null,
    @JvmField val commerces: List<Long>? = null,
    @SerialName("background_color") @JvmField val backgroundColor: String? = null,
    @SerialName("font_color") @JvmField val fontColor : String? = null
){
    fun toDomain(): Category2 {
        // Arguments are positional, so their order must match Category2's constructor; absent
        // optional fields pass through as null.
        return Category2(
            id,
            rootId,
            parentId,
            name,
            imageUrl,
            commerces,
            backgroundColor,
            fontColor
        )
    }
}
