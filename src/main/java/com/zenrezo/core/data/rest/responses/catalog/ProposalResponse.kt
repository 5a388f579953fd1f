package com.zenrezo.core.data.rest.responses.catalog

import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.data.rest.responses.user.UserTypeResponse
import com.zenrezo.core.data.rest.serializers.CalendarDateSerializer
import com.zenrezo.core.data.rest.serializers.CalendarSerializer
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Respuesta del servicio con los datos de una propuesta.
 *
 * @property id ID de la propuesta.
 * @property name Título de la propuesta.
 * @property type Tipo de anuncio.
 * @property startDate Fecha de inicio de la propuesta.
 * @property endDate Fecha de vencimiento de la propuesta.
 * @property eventStartDate Fecha de inicio del evento, puede ser "null".
 * @property eventEndDate Fecha de vencimiento del evento, puede ser "null".
 * @property description Descripción de la propuesta.
 * @property imageUrl La url de imagen puede ser "null"
 * @property couponUsageLimit Límite de usos del cupón, puede ser "null".
 * @property couponUsages Número de usos del cupón, puede ser "null".
 * @property couponText Texto sobre el cupón, puede ser "null".
 * @property commerceId ID del comercio, puede ser "null".
 * @property categoryId ID de la categoría de la propuesta.
 * @property campaignId ID de la campaña, puede ser "null".
 * @property zoneCode Zona aplicada, puede ser "null".
 * @property featured Indica si la propuesta es una fatured o no, el valor puede ser "true" o "false".
 * @property event Indica si el anuncio es un evento o no, el valor puede ser "true" o "false".
 * @property priority Indica la prioridad que posee.
 * @property hideHome El valor en true indica que no se debe mostrar la propuesta en el Home
 * @property userTypes Lista de tipos de usuarios.
 * @property extraAttributes Datos extras de la propuesta.
 * @property couponBuildings Edificios
 * @property position Position
 * @property showInInbox Se debe mostrar en el inbox
 * @property read Leido
 * @property multiExchange Se permite múltiples intercambios?
 * @property exchangeLimitByUser Límite de intercambio por usuario
 * @property exchangesByUserDates Fechas de intercambios por usuarios
 * @property showPoll Mostrar encuesta
 * @property voted Votado
 * @property votes Votos
 * @property visitList Lista de visitas
 * @property couponCommerceIds IDs de los comercios del cupón
 * @property exchangeReminder Recordatorio de intercambio
 */
@Serializable
data class ProposalResponse(

    @SerialName("id")
    val id: Long,

    @SerialName("name")
    val name: String,

    @SerialName("type")
    val type: String,

    @SerialName("start_date")
    @Serializable(with = CalendarSerializer::class)
    val startDate: Calendar,

    @SerialName("end_date")
    @Serializable(with = CalendarSerializer::class)
    val endDate: Calendar,

    @SerialName("event_start_date")
    @Serializable(with = CalendarDateSerializer::class)
    val eventStartDate: Calendar? = null,

    @SerialName("event_end_date")
    @Serializable(with = CalendarDateSerializer::class)
    val eventEndDate: Calendar? = null,

    @SerialName("description")
    val description: String,

    @SerialName("image_url")
    val imageUrl: String?,

    @SerialName("coupon_usage_limit")
    val couponUsageLimit: Long?,

    @SerialName("coupon_usages")
    val couponUsages: Long?,

    @SerialName("coupon_text")
    val couponText: String?,

    @SerialName("commerce_id")
    val commerceId: Long?,

    @SerialName("category_id")
    val categoryId: Long,

    @SerialName("campaign_id")
    val campaignId: Long?,

    @SerialName("zone_code")
    val zoneCode: String?,

    @SerialName("featured")
    val featured: Boolean,

    @SerialName("event")
    val event: Boolean,

    @SerialName("priority")
    val priority: Long? = null,

    @SerialName("hide_home")
    val hideHome: Boolean,

    @SerialName("usertypes")
    val userTypes: List<UserTypeResponse>?,

    @SerialName("extras")
    val extraAttributes: List<ExtraAttributeResponse>?,

    @SerialName("coupon_buildings")
    val couponBuildings: List<Long>?,

    @SerialName("position")
    val position: Int = 0,

    @SerialName("show_in_inbox")
    val showInInbox: Boolean = false,

    @SerialName("read")
    val read: Boolean = false,

    @SerialName("coupon_multi_exchange")
    val multiExchange: Int? = null,

    @SerialName("coupon_exchange_limit_by_user")
    val exchangeLimitByUser: Int? = null,

    @SerialName("coupon_exchanges_by_user_dates")
    val exchangesByUserDates: List<String>? = null,

    @SerialName("show_poll")
    val showPoll: Boolean = false,

    @SerialName("voted")
    val voted: Boolean = false,

    @SerialName("votes")
    val votes: Int? = null,

    @SerialName("visit_list")
    val visitList: Boolean = false,

    @SerialName("coupon_commerce_id")
    val couponCommerceIds: List<Long>? = null,

    @SerialName("coupon_exchange_reminder")
    val exchangeReminder: Boolean = false,

    ) {

    // Builds the database entity for this proposal, stamping it with the moment of conversion. The
    // caller supplies the commerce and category entities, and they are stored as given, next to
    // the raw commerceId and categoryId from the response; nothing here checks that they refer to
    // the same records. A null status means no stored like state, so it becomes
    // Proposal.LikeStatus.NONE. exchangeDate is copied through unchanged and may stay null.
    // Fields that the JSON may omit, such as position, showInInbox, read, showPoll, voted,
    // visitList and exchangeReminder, reach the entity with their declared defaults (0 or false),
    // so a missing key and an explicit false or zero cannot be told apart afterwards.
    fun toLocal(
        commerce: CommerceLocal?,
        category: CategoryLocal?,
        status: Proposal.LikeStatus?,
        exchangeDate: Calendar?,
    ): ProposalLocal {
        // lastUpdate is the device time at this call, not a server value, so converting the same
        // response twice gives two different timestamps. User types are reduced to their ids as
        // strings; for example, types with ids 3 and 7 become ["3", "7"], and their other data is
        // dropped. Each extra attribute becomes an ExtraAttributeLocal holding its key, name,
        // value and type in that order. A null list from the service stays null rather than
        // turning into an empty list, and an empty list stays empty.
        return ProposalLocal(
            id = id,
            name = name,
            type = type,
            startDate = startDate,
            endDate = endDate,
            eventStartDate = eventStartDate,
            eventEndDate = eventEndDate,
            description = description,
            imageUrl = imageUrl,
            couponUsageLimit = couponUsageLimit,
            couponUsages = couponUsages,
            couponText = couponText,
            commerceId = commerceId,
            commerce = commerce,
            categoryId = categoryId,
            category = category,
            campaignId = campaignId,
            zoneCode = zoneCode,
            featured = featured,
            event = event,
            priority = priority,
            hideHome = hideHome,
            likeStatus = status ?: Proposal.LikeStatus.NONE,
            lastUpdateTime = Calendar.getInstance(),
            couponUsed = exchangeDate,
            userTypes = userTypes?.map { it.id.toString() },
            extraAttributes = extraAttributes?.map { ExtraAttributeLocal(it.code, it.name, it.value, it.type) },
            couponBuildings = couponBuildings,
            position = position,
            showInInbox = showInInbox,
            read = read,
            multiExchange = multiExchange,
            exchangeLimitByUser = exchangeLimitByUser,
            exchangesByUserDates = exchangesByUserDates,
            showPoll = showPoll,
            voted = voted,
            votes = votes,
            visitList = visitList,
            couponCommerceIds = couponCommerceIds,
            exchangeReminder = exchangeReminder,
        )
    }
}
