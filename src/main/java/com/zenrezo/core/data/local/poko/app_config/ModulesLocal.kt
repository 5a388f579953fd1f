/*
 * Holds the per-module settings of the app configuration as one serializable object, with each
 * property being its own nested module type and several JSON keys mapped from snake_case through
 * SerialName.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first eleven properties have no default, so kotlinx.serialization fails decoding when any of
 * their keys is absent; the last nine default to null and may be missing.
 */
@Serializable
data class ModulesLocal(
    val cinema: CinemaLocal,
    val directions: DirectionsLocal,
    @SerialName("discount_vip")
    val discountVip: DiscountVipLocal,
    val events: EventsLocal,
    val featured: FeaturedLocal,
    @SerialName("play_center")
    val playCenter: PlayCenterLocal,
    val services: ServicesLocal,
    @SerialName("visit_list")
    val visitList: VisitListLocal,
    val welcome: WelcomeLocal,
    val pacv: PacvLocal,
    val tally: TallyLocal,
    @SerialName("coupon_redeem_inside_building")
    val couponInsideBuilding: CouponInsideBuildingLocal? = null,
    val flame: FlameLocal? = null,
    @SerialName("call_alert")
    val callAlert: CallAlertLocal? = null,
    @SerialName("register_fields")
    val registerFormFields: RegisterFormFieldsLocal? = null,
    @SerialName("support_whatsapp")
    val supportWhatsapp: SupportWhatsappLocal? = null,
    @SerialName("proposal_inbox")
    val proposalInbox: ProposalInboxLocal? = null,
    @SerialName("qr_coupon_exchange")
    val qrCouponExchange: CouponQrExchangeLocal? = null,
    @SerialName("app_email_validation")
    val appEmailValidation: AppEmailValidationLocal? = null,
    val fideliza: FidelizaLocal? = null,
)
