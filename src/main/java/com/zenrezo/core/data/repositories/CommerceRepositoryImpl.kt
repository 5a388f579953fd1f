package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import java.util.Calendar
import javax.inject.Inject

/**
 * Implementación de [CommerceRepository] que se apoya en la base de datos local
 * para consultar comercios, categorias y propuestas.
 *
 * @property commercesDao DAO principal de comercios.
 * @property categoriesDao DAO utilizado para mapear categorias por comercio.
 * @property proposalsDao DAO para contar propuestas asociadas al comercio.
 */
class CommerceRepositoryImpl @Inject constructor(
    internal val commercesDao: CommerceDao,
    internal val categoriesDao: CategoryDao,
    private val proposalsDao: ProposalDao
): CommerceRepository {

    /**
     * Every list is read from the local tables (the flows beside this class). Retries rerun the
     * whole read, at most five times, with no delay, before the error reaches the collector.
     */
    override fun getCommerces(calendar: Calendar): Flow<List<Commerce>> =
        getCommercesFlow(calendar).retryWhen { _, attempt -> attempt < 4 }

    override fun getCommercesByCategory(
        categories: List<Long?>
    ): Flow<List<Commerce>> =
        // Null ids are dropped before the query.
        getCommercesByCategoryFlow(categories.filterNotNull()).retryWhen { _, attempt -> attempt < 4 }

    override fun getCommerceById(commerceId: Long): Flow<Commerce?> =
        getCommerceByIdFlow(commerceId).retryWhen { _, attempt -> attempt < 4 }

    override fun getCommerceByZone(zone: String): Flow<List<Commerce>> =
        getCommerceByZoneFlow(zone).retryWhen { _, attempt -> attempt < 4 }

    override fun getCommerceByIds(commerces: List<Long?>): Flow<List<Commerce>> =
        getCommerceByIdsFlow(commerces.filterNotNull()).retryWhen { _, attempt -> attempt < 4 }

    /**
     * Only the commerces that have both coordinates.
     */
    override fun getCommerceByIdsLocated(commerces: List<Long?>): Flow<List<Commerce>> =
        getCommerceByIdsLocatedFlow(commerces.filterNotNull()).retryWhen { _, attempt -> attempt < 4 }

    /**
     * Devuelve las categorias vinculadas a un comercio combinando dos consultas del DAO.
     *
     * @param commerceId Identificador único del comercio.
     * @return Lista de categorias asociadas al comercio, sin duplicados.
     */
    internal suspend fun getCategoriesByCommerce(commerceId: Long): List<Category> {
        // Both category queries receive the id as a string.
        val categories = categoriesDao.searchByCode(commerceId.toString()).map { it.toDomain() }
        val categoriesByName = categoriesDao.searchByName(commerceId.toString()).map { it.toDomain() }

        // toMutableSet keeps insertion order, so results of the code query come first and a result
        // of the name query is added only if it is not equal to one already present.
        return (categories.toMutableSet().apply { addAll(categoriesByName) }).toList()
    }

    /**
     * Cuenta las propuestas asociadas a un comercio especifico.
     *
     * @param commerceId Identificador único del comercio.
     * @return Total de propuestas vinculadas al comercio.
     */
    internal suspend fun getProposalsCountByCommerce(commerceId: Long): Long =
        proposalsDao.getById(commerceId).count().toLong()
}
