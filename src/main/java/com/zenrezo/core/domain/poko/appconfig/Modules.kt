/*
 * Groups each module's configuration in one immutable value. The first eleven modules, cinema
 * through tally, are required. The last nine, from couponInsideBuilding onward, are nullable and
 * may be absent.
 */
package com.zenrezo.core.domain.poko.appconfig

data class Modules(
    @JvmField val cinema: Cinema,
    @JvmField val directions: Directions,
    @JvmField val discountVip: DiscountVip,
    @JvmField val events: Events,
    @JvmField val featured: Featured,
    @JvmField val playCenter: PlayCenter,
    @JvmField val services: Services,
    @JvmField val visitList: VisitList,
    @JvmField val welcome: Welcome,
    @JvmField val pacv: Pacv,
    @JvmField val tally: Tally,
    @JvmField val couponInsideBuilding: CouponInsideBuilding?,
    @JvmField val flame: Flame?,
    @JvmField val callAlert: CallAlert?,
    @JvmField val registerFormFields: RegisterFormFields?,
    @JvmField val supportWhatsapp: SupportWhatsapp?,
    @JvmField val proposalInbox: ProposalInbox?,
    @JvmField val qrCouponExchange: CouponQrExchange?,
    @JvmField val appEmailValidation: AppEmailValidation?,
    @JvmField val fideliza: Fideliza?,
)
