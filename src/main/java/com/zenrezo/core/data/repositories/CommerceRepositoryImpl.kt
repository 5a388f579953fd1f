package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
    private val commercesDao: CommerceDao,
    private val categoriesDao: CategoryDao,
    private val proposalsDao: CatalogDao
): CommerceRepository {

    /**
     * Retries rerun the whole block, so every query repeats; attempt starts at 0, so a failing
     * read runs at most five times, with no delay, before the error reaches the collector.
     */
    override fun getCommerces(calendar: Calendar): Flow<List<Commerce>> = flow {
        // The calendar is passed to the query as epoch milliseconds.
        val data = commercesDao.searchByDate(calendar.timeInMillis)

        emit(
            data.map { commerceWithRelations ->
                val categories = getCategoriesByCommerce(commerceWithRelations.commerce.id)
                // Each commerce costs three more reads (two category queries and one proposal
                // count), so 20 commerces mean 61 DAO calls for one emission.
                val proposals = getProposalsCountByCommerce(commerceWithRelations.commerce.id)

                commerceWithRelations.toDomain(categories,proposals)
            }
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    override fun getCommercesByCategory(
        categories: List<Long?>
    ): Flow<List<Commerce>> = flow {
        // Null ids are dropped before the query.
        val data = commercesDao.searchByCategories(categories.filterNotNull())

        emit(
            data.map { commerceWithRelations ->
                val categories = getCategoriesByCommerce(commerceWithRelations.commerce.id)
                val proposals = getProposalsCountByCommerce(commerceWithRelations.commerce.id)

                commerceWithRelations.toDomain(categories,proposals)
            }
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    override fun getCommerceById(commerceId: Long): Flow<Commerce?> = flow {
        // A missing id gives null rather than an error, and the category and proposal lookups run
        // only when the row exists.
        val data =   commercesDao.searchByIds(listOf(commerceId)).firstOrNull()

        emit(
            if (data != null) {
                val categories = getCategoriesByCommerce(commerceId)
                val proposals = getProposalsCountByCommerce(commerceId)
                data.toDomain(categories,proposals)
            } else
                null
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    override fun getCommerceByZone(zone: String): Flow<List<Commerce>> = flow {
        val data = commercesDao.searchByZone(zone)

        emit(
            data.map {  commerceWithRelations ->
                val categories = getCategoriesByCommerce(commerceWithRelations.commerce.id)
                val proposals = getProposalsCountByCommerce(commerceWithRelations.commerce.id)

                commerceWithRelations.toDomain(categories,proposals)
            }
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    override fun getCommerceByIds(commerces: List<Long?>): Flow<List<Commerce>> = flow {
        val data =  commercesDao.searchByIds(commerces.filterNotNull())

        emit(
            data.map { commerceWithRelations ->
                val categories = getCategoriesByCommerce(commerceWithRelations.commerce.id)
                val proposals = getProposalsCountByCommerce(commerceWithRelations.commerce.id)

                commerceWithRelations.toDomain(categories,proposals)
            }
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    /**
     * Uses the same query and mapping as getCommerceByIds.
     */
    override fun getCommerceByIdsLocated(commerces: List<Long?>): Flow<List<Commerce>> = flow {
        val data =    commercesDao.searchByIds(commerces.filterNotNull())

        emit(
            data.map {  commerceWithRelations ->
                val categories = getCategoriesByCommerce(commerceWithRelations.commerce.id)
                val proposals = getProposalsCountByCommerce(commerceWithRelations.commerce.id)

                commerceWithRelations.toDomain(categories,proposals)
            }
        )
    }.retryWhen { _, attempt -> attempt < 4 }

    /**
     * Devuelve las categorias vinculadas a un comercio combinando dos consultas del DAO.
     *
     * @param commerceId Identificador único del comercio.
     * @return Lista de categorias asociadas al comercio, sin duplicados.
     */
    private suspend fun getCategoriesByCommerce(commerceId: Long): List<Category> {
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
    private suspend fun getProposalsCountByCommerce(commerceId: Long): Long =
        proposalsDao.getByCommerceIds(commerceId).count().toLong()
}
