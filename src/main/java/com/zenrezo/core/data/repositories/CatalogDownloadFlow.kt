/*
 * Downloads the catalog and mirrors it into local storage, emitting a single Unit once everything
 * is written. The steps run in a fixed order. First the optional stamp image is saved to app
 * files. Then center details go into preferences, and categories and commerces are replaced
 * wholesale. Last, proposals are built using lookups through the categories, commerces and
 * proposals DAOs. Any exception, including the not-null assertions on the response, ends the flow
 * without emitting.
 */
package com.zenrezo.core.data.repositories

import android.graphics.Bitmap
import android.util.Log
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.rest.serializers.DateFormats
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emission happens only at the end, so collectors never see a partially stored catalog.
 */
internal suspend fun FlowCollector<Unit>.emitCatalogDownload(
    repository: CatalogRepositoryImpl,
    apiParameters: CatalogParameters,
) {
    val networkDataSource = repository.catalogNetworkDataSource
    val downloadDTO = networkDataSource.api.downloadCatalog(
        networkDataSource.centerCode,
        "and",
        apiParameters.order,
        networkDataSource.appVersion,
        apiParameters.proposalId
    )
    downloadDTO.stampImage?.let { url ->
        val result = try {
            // Picasso's get() loads synchronously, blocking this coroutine until the image
            // arrives.
            val bitmap = Picasso.get().load(url).get()
            // Because the file name is fixed, each download overwrites the previous stamp file.
            val file = File(repository.context.filesDir, "stamp_image.png")
            val outStream = FileOutputStream(file)
            // The finally closes the stream even if compress or flush throws. That exception then
            // reaches the outer catch.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.flush()
            } finally {
                outStream.close()
            }
            file.absolutePath
        } catch (e: Exception) {
            Log.e("ImageDownload", "Failed to download and save image with Picasso: ${e.message}")
            null
        }
        if (result != null) {
            Log.d("CatalogDownload", "Stamp image saved successfully")
        } else {
            Log.e("CatalogDownload", "Failed to save stamp image")
        }
    }
    with(repository.catalogLocalDataSource.storage) {
        // A missing centerInfo throws here, after the stamp image is saved but before any table is
        // touched.
        putString(CatalogPreferences.centerInfo, downloadDTO.centerInfo!!)
        // Absent optional fields are stored as empty strings, so values from an earlier catalog
        // are overwritten rather than kept.
        putString(CatalogPreferences.appHeaderImage, downloadDTO.appHeaderImage.orEmpty())
        putString(CatalogPreferences.walletImage, downloadDTO.walletImage.orEmpty())
        // The preference holds the remote URL, not the local file path.
        putString(CatalogPreferences.stampImage, downloadDTO.stampImage.orEmpty())
        putString(CatalogPreferences.centerEmail, downloadDTO.email.orEmpty())
        putString(CatalogPreferences.centerAddress, downloadDTO.address.orEmpty())
        putString(CatalogPreferences.centerPhone, downloadDTO.phone.orEmpty())
        putString(CatalogPreferences.centerWhatsappPhone, downloadDTO.whatsappPhone.orEmpty())
        putString(CatalogPreferences.centerWhatsappMessage, downloadDTO.whatsappMessage.orEmpty())
        putString(CatalogPreferences.centerWebUrl, downloadDTO.webUrl.orEmpty())
    }
    with(repository.catalogDao) {
        deleteCategories()
        val categories = downloadDTO.categories!!.map {
            CategoryLocal(
                it.id, it.rootId, it.parentId, it.name,
                it.imageUrl, it.commerces, it.backgroundColor, it.fontColor
            )
        }
        insertCategories(ArrayList(categories))
    }
    with(repository.catalogDao) {
        deleteCommerces()
        val commerces = downloadDTO.commerces!!.map { commerce ->
            val extraAttributes = commerce.extraAttributes!!.map {
                ExtraAttributeLocal(it.code, it.name, it.value, it.type)
            }
            CommerceLocal(
                commerce.id, commerce.name, commerce.description, commerce.phone,
                commerce.address, commerce.webUrl, commerce.latitude, commerce.longitude,
                commerce.email, commerce.imageUrl, commerce.zoneCode, commerce.zoneDescription,
                extraAttributes, commerce.whatsappPhone, commerce.whatsappMessage, commerce.twitterUrl,
                commerce.instagramUrl, commerce.youtubeUrl, commerce.facebookUrl, commerce.linkedinUrl,
                commerce.tiktokUrl, commerce.bookTableUrl, commerce.startDate, commerce.endDate
            )
        }
        insertCommerces(ArrayList(commerces))
    }
    // The wrapper and its inner list must both be present. Otherwise the download fails here,
    // after categories and commerces were already replaced.
    val proposals = downloadDTO.proposals!!.proposals!!
    // Drops stored proposals that are no longer part of the downloaded catalog
    repository.catalogDao.insertCatalogItems(ArrayList(proposals.map { it.id }))
    val createProposals: List<ProposalLocal> = proposals.map { proposal ->
        val liked: Proposal.LikeStatus? = repository.proposalsDao.markAsSeen(proposal.id)
        // Only the first match is used; no match yields a null category.
        val category = repository.categoriesDao.getByCommerce(proposal.categoryId).firstOrNull()
        val dates = proposal.exchangesByUserDates
        // Without exchange dates, the value returned by clearUnread is used as the update time; an
        // empty list is the server's word that this user exchanged none (another user's exchange
        // kept on the phone goes). Otherwise only the first listed date is parsed, and a parse
        // failure aborts the whole download.
        val updatedAt = if (dates == null) {
            repository.proposalsDao.clearUnread(proposal.id)
        } else if (dates.isEmpty()) {
            null
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = DateFormats.dateFormat.parse(dates.first())
            calendar
        }
        val commerce = if (proposal.commerceId != null) {
            // A proposal without a commerceId gets a null commerce without any lookup.
            repository.commercesDao.getCommerceById(proposal.commerceId.toLong())
        } else null
        return@map proposal.toLocal(commerce, category, liked, updatedAt)
    }
    // Proposals are inserted in one call after all are built, so a failure while mapping inserts
    // none of them.
    repository.catalogDao.insertCatalog(createProposals)
    // This runs after the insert so the count reflects the new proposals.
    repository.proposalsRepository.refreshUnreadCount()
    emit(Unit)
}
