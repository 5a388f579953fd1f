/*
 * Holds the per-module section of the app configuration, decoded by kotlinx.serialization into one
 * nested response object per module. JSON keys match the property names unless a SerialName gives
 * the snake_case key.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first eleven properties have no default, so a payload missing any of them fails to decode.
 * The last nine default to null, so their keys may be absent. The couponInsideBuilding property
 * reads the key coupon_redeem_inside_building.
 */
@Serializable
data class ModulesResponse(
    val cinema: CinemaResponse,
    val directions: DirectionsResponse,
    @SerialName(value = "discount_vip") val discountVip: DiscountVipResponse,
    val events: EventsResponse,
    val featured: FeaturedResponse,
    @SerialName(value = "play_center") val playCenter: PlayCenterResponse,
    val services: ServicesResponse,
    @SerialName(value = "visit_list") val visitList: VisitListResponse,
    val welcome: WelcomeResponse,
    val pacv: PacvResponse,
    val tally: TallyResponse,
    @SerialName(value = "coupon_redeem_inside_building")
    val couponInsideBuilding: CouponInsideBuildingResponse? = null,
    val flame: FlameResponse? = null,
    @SerialName(value = "call_alert") val callAlert: CallAlertResponse? = null,
    @SerialName(value = "register_fields") val registerFormFields: RegisterFormFieldsResponse? = null,
    @SerialName(value = "support_whatsapp") val supportWhatsapp: SupportWhatsappResponse? = null,
    @SerialName(value = "proposal_inbox") val proposalInbox: ProposalInboxResponse? = null,
    @SerialName(value = "qr_coupon_exchange") val qrCouponExchange: CouponQrExchangeResponse? = null,
    @SerialName(value = "app_email_validation") val appEmailValidation: AppEmailValidationResponse? = null,
    val fideliza: FidelizaResponse? = null,
)
