package com.zenrezo.core.domain.poko.appconfig

/**
 * The first eleven modules are non-null; the last nine are nullable but have no defaults, so every
 * constructor call must pass all twenty.
 */
data class Modules(
    val cinema: Cinema,
    val directions: Directions,
    val discountVip: DiscountVip,
    val events: Events,
    val featured: Featured,
    val playCenter: PlayCenter,
    val services: Services,
    val visitList: VisitList,
    val welcome: Welcome,
    val pacv: Pacv,
    val tally: Tally,
    val couponInsideBuilding: CouponInsideBuilding?,
    val flame: Flame?,
    val callAlert: CallAlert?,
    val registerFormFields: RegisterFormFields?,
    val supportWhatsapp: SupportWhatsapp?,
    val proposalInbox: ProposalInbox?,
    val qrCouponExchange: CouponQrExchange?,
    val appEmailValidation: AppEmailValidation?,
    val fideliza: Fideliza?,
)
