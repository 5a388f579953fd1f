package com.zenrezo.core.data.db.dao

import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import java.util.ArrayList

// Writes the downloaded catalog: its proposals, commerces and categories
interface CatalogDao {
    suspend fun insertCatalog(list: List<ProposalLocal>)
    // Deletes the proposals whose ids are not in the list
    suspend fun insertCatalogItems(list: ArrayList<Long?>)
    suspend fun insertCommerces(commerces: ArrayList<CommerceLocal>)
    suspend fun insertCategories(categories: ArrayList<CategoryLocal>)
    suspend fun deleteCategories()
    suspend fun deleteCommerces()
}
