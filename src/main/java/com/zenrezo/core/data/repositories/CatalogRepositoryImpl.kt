package com.zenrezo.core.data.repositories

import android.content.Context
import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.rest.datasources.catalog.CatalogNetworkDataSource
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.repositories.CatalogRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class CatalogRepositoryImpl @Inject constructor(
    @ApplicationContext
    val context: Context,
    val catalogDao: CatalogDao,
    val commercesDao: CommerceDao,
    val proposalsDao: ProposalDao,
    val categoriesDao: CategoryDao,
    val catalogNetworkDataSource: CatalogNetworkDataSource,
    val cataloglocalDataSource: CatalogPreferences,
    val proposalsRepository: ProposalRepositoryImpl
) : CatalogRepository {

    override fun downloadCatalog(parameters: CatalogParameters): Flow<Resource<Nothing?>> =
        flow<Resource<Nothing?>> {
            // Records the start time two hours after local now, zoned to the system default. The
            // same expression produces the stored completion time below.
            Constants.LAST_CATALOG_DOWNLOAD_TIME = (LocalDateTime.now() + Duration.ofHours(2)).atZone(ZoneId.systemDefault()).toString()
            println(Constants.LAST_CATALOG_DOWNLOAD_TIME)
            // Clear the cached catalog before downloading it again
            catalogDao.deleteCommerces()
            // These deletes run before any request, so a download that fails leaves these tables
            // empty until a later one succeeds.
            commercesDao.deleteCommerces()
            proposalsDao.deleteProposals()
            // The inner flow has its own retry. The outer retry restarts from the top and runs the
            // timestamp and the deletes again.
            emitAll(
                flow {
                    loadingDataFlow(
                        context.getString(R.string.DOWNLOADING_COMMERCES_DATA),
                        0F
                    )
                    when(val result = catalogNetworkDataSource.getCommerces(parameters)) {
                        is Resource.Success ->
                            result.data?.let { commerces ->
                                loadingDataFlow(
                                    context.getString(R.string.SAVING_COMMERCES_DATA),
                                    0F
                                )

                                val commercesEntities = commerces.map { commerce ->
                                    commerce.toEntity()
                                }.filter {
                                    // Elvis binds tighter than &&. A commerce passes if its
                                    // category list is null or holds the selected id, and its
                                    // proposal list is null or non-empty. Without a selected id,
                                    // -1 is searched for.
                                    it.categoriesId?.contains(parameters.categorySelectedId ?: -1) ?: true && it.proposalsId?.isNotEmpty() ?: true
                                }

                                val commercesWithChildsEntities = commercesEntities.toMutableList().addChildCategories(categoriesDao)

                                // All filtered commerces are stored before any proposals are
                                // downloaded.
                                commercesDao.upsert(commercesWithChildsEntities)
                                // Proposals are fetched ten commerces at a time. For example, 25
                                // commerces give chunks of 10, 10 and 5.
                                val commercesChunks = commercesWithChildsEntities.chunked(10)

                                commercesChunks.asFlow().collect { commercesChunk ->
                                    val entity = commercesChunk.mapNotNull {
                                        CommerceMapper().toDomain(it)
                                    }.map {
                                        Commerce(
                                            commerceID = it.commerceID,
                                            categoriesID = it.categoriesID,
                                            proposalsID = it.proposalsID
                                        )
                                    }

                                    proposalsRepository.downloadProposals(
                                        entity,
                                        parameters
                                    )
                                    progressDataFlow(
                                        context.getString(R.string.SAVING_COMMERCES_DATA),
                                        0F,
                                        ((50/commercesChunks.size)*commercesWithChildsEntities.indexOfFirst { it.commerceId == commercesChunk.last().commerceId}),
                                        commercesChunks.size * 50,
                                        0,
                                        0
                                    )
                                }
                                // The download is marked done only when Success carried data.
                                cataloglocalDataSource.updateCatalogDownload(
                                    true,
                                    Constants.LOCALE.toString(),
                                    (LocalDateTime.now() + Duration.ofHours(2)).atZone(ZoneId.systemDefault()).toString()
                                )
                            }
                        is Resource.Error -> {
                            // After the error, Success with null data is still emitted below, so
                            // collectors see both.
                            emit(result)
                        }
                    }
                    // Reached on every branch, including Success with null data.
                    emit(Resource.Success(data = null))
                }.retryWhen { cause, attempt -> downloadCatalogRetryPredicate().shouldRetryDownloadCatalog(cause, attempt)}
            )
            println("Catalogo scaricato")
        }.retryWhen { cause, attempt -> downloadCatalogRetryPredicate().shouldRetryDownloadCatalog(cause, attempt)}
}
