package com.zenrezo.core.domain.poko.appconfig

/**
 * The app configuration as the screens read it, by the modules they check: the coupon's location
 * radius, whether an activity voucher asks for the user's data, and the tickets module.
 */
class AppConfig(@JvmField val modules: Modules) {

    class Modules(@JvmField val location: Location, @JvmField val userInfo: UserInfo, @JvmField val tickets: Tickets)

    class Location(@JvmField val radius: Float)

    class UserInfo(@JvmField val required: Boolean)

    // options: whether the ticket's photo is read by OCR
    class Tickets(@JvmField val enabled: Boolean, @JvmField val options: Boolean)

    companion object {
        /**
         * The radius is the coupon-in-building module's (0 when it has none); the user's data are
         * required when the registration form makes its last name or VAT number mandatory; the
         * tickets module is the PACV one.
         */
        fun from(configuration: AppConfiguration): AppConfig {
            val modules = configuration.modules
            val fields = modules.registerFormFields
            val userInfoRequired = fields?.registerLastName?.mandatory == true || fields?.registerVatNumber?.mandatory == true
            return AppConfig(
                Modules(
                    Location(modules.couponInsideBuilding?.radius ?: 0f),
                    UserInfo(userInfoRequired),
                    Tickets(modules.pacv.enabled, modules.pacv.ocrEnable)
                )
            )
        }
    }
}
