package com.zenrezo.core.data.local.poko.app_config

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.poko.appconfig.AppEmailValidation
import com.zenrezo.core.domain.poko.appconfig.CallAlert
import com.zenrezo.core.domain.poko.appconfig.Cinema
import com.zenrezo.core.domain.poko.appconfig.CouponInsideBuilding
import com.zenrezo.core.domain.poko.appconfig.CouponQrExchange
import com.zenrezo.core.domain.poko.appconfig.Directions
import com.zenrezo.core.domain.poko.appconfig.DiscountVip
import com.zenrezo.core.domain.poko.appconfig.Events
import com.zenrezo.core.domain.poko.appconfig.Featured
import com.zenrezo.core.domain.poko.appconfig.Fideliza
import com.zenrezo.core.domain.poko.appconfig.Flame
import com.zenrezo.core.domain.poko.appconfig.LanguageDomain
import com.zenrezo.core.domain.poko.appconfig.Login
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import com.zenrezo.core.domain.poko.appconfig.Modules
import com.zenrezo.core.domain.poko.appconfig.Pacv
import com.zenrezo.core.domain.poko.appconfig.PlayCenter
import com.zenrezo.core.domain.poko.appconfig.ProposalInbox
import com.zenrezo.core.domain.poko.appconfig.RegisterFormFields
import com.zenrezo.core.domain.poko.appconfig.Services
import com.zenrezo.core.domain.poko.appconfig.SupportWhatsapp
import com.zenrezo.core.domain.poko.appconfig.Tally
import com.zenrezo.core.domain.poko.appconfig.VisitList
import com.zenrezo.core.domain.poko.appconfig.Welcome
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized form of the app configuration. Its property names are the JSON keys, except that
 * "buttons" maps to menuButtons and "android_version" maps to appVersion. Renaming a property
 * without a SerialName changes the key it reads. Only appVersion, bitlyUrl and settings have
 * defaults, so only they may be left out of the input.
 */
@Serializable
data class AppConfigurationLocal(
    val catalog: String,
    val policiesUrl: String?,
    val intranetPoliciesUrl: String?,
    val playCenterPoliciesUrl: String?,
    @SerialName("buttons")
    var menuButtons: List<MenuButtonLocal>?,
    val login: LoginLocal,
    val modules: ModulesLocal,
    @SerialName("android_version")
    val appVersion: Long? = null,
    val bitlyUrl: String? = null,
    val settings: SettingsLocal = SettingsLocal()
) {
    /**
     * Convertir a modelo de dominio
     */
    fun toDomain(): AppConfiguration {
        return AppConfiguration(
            catalog = catalog,
            policiesUrl = policiesUrl,
            intranetPoliciesUrl = intranetPoliciesUrl,
            playCenterPoliciesUrl = playCenterPoliciesUrl,
            menuButtons = menuButtons?.map { button ->
                MenuButton(
                    categoryId = button.categoryId,
                    viewType = button.viewType,
                    name = button.name,
                    imageUrl = button.imageUrl,
                    url = button.url,
                    parametrizedUrl = button.parametrizedUrl,
                    urlParameters = button.urlParameters,
                    permissions = button.permissions,
                    userTypeCode = button.userTypeCode,
                    userTypeCodeNegative = button.userTypeCodeNegative,
                    languages = button.languages?.map { lang ->
                        LanguageDomain(
                            code = lang.code,
                            name = lang.name
                        )
                    },
                    campaignId = button.campaignId,
                    requires = button.requires,
                    sentryEnable = button.sentryEnable,
                    needsAuth = button.needsAuth
                )
            } ?: emptyList(),
            login = Login(
                imageUrl = login.imageUrl,
                videoUrl = login.videoUrl,
                videoEnabled = login.videoEnabled,
                startDate = login.startDate,
                endDate = login.endDate
            ),
            modules = Modules(
                cinema = Cinema(
                    enabled = modules.cinema.enabled
                ),
                directions = Directions(
                    enabled = modules.directions.enabled,
                    url = modules.directions.url
                ),
                discountVip = DiscountVip(
                    enabled = modules.discountVip.enabled
                ),
                events = Events(
                    enabled = modules.events.enabled
                ),
                featured = Featured(
                    enabled = modules.featured.enabled
                ),
                playCenter = PlayCenter(
                    enabled = modules.playCenter.enabled
                ),
                services = Services(
                    enabled = modules.services.enabled,
                    gridLayoutEnabled = modules.services.gridLayoutEnabled
                ),
                visitList = VisitList(
                    enabled = modules.visitList.enabled
                ),
                welcome = Welcome(
                    enabled = modules.welcome.enabled,
                    showWeatherEnabled = modules.welcome.showWeatherEnabled
                ),
                pacv = Pacv(
                    enabled = modules.pacv.enabled,
                    ocrEnable = modules.pacv.ocrEnable
                ),
                tally = Tally(
                    enabled = modules.tally.enabled,
                    url = modules.tally.url,
                    urlParameters = modules.tally.urlParameters?.map { param -> param.toString() }
                ),
                couponInsideBuilding = modules.couponInsideBuilding?.let { coupon ->
                    CouponInsideBuilding(
                        radius = coupon.radius ?: 0f,
                        enabled = coupon.enabled
                    )
                },
                flame = modules.flame?.let { flame ->
                    Flame(
                        ssid = flame.ssid,
                        security = flame.security,
                        enabled = flame.enabled
                    )
                },
                callAlert = modules.callAlert?.let { alert ->
                    CallAlert(
                        enabled = alert.enabled
                    )
                },
                registerFormFields = modules.registerFormFields?.let { fields ->
                    RegisterFormFields(
                        registerName = fields.registerName?.toDomain(),
                        registerLastName = fields.registerLastName?.toDomain(),
                        registerBirthDate = fields.registerBirthDate?.toDomain(),
                        registerGender = fields.registerGender?.toDomain(),
                        registerVisitType = fields.registerVisitType?.toDomain(),
                        registerZipCode = fields.registerZipCode?.toDomain(),
                        registerPhone = fields.registerPhone?.toDomain(),
                        registerVatNumber = fields.registerVatNumber?.toDomain()
                    )
                },
                supportWhatsapp = modules.supportWhatsapp?.let { whatsapp ->
                    SupportWhatsapp(
                        enabled = whatsapp.enabled
                    )
                },
                proposalInbox = modules.proposalInbox?.let { sugerencias ->
                    ProposalInbox(
                        enabled = sugerencias.enabled
                    )
                },
                qrCouponExchange = modules.qrCouponExchange?.let { qrExchange ->
                    CouponQrExchange(
                        enabled = qrExchange.enabled
                    )
                },
                appEmailValidation = modules.appEmailValidation?.let { emailValidation ->
                    AppEmailValidation(
                        enabled = emailValidation.enabled
                    )
                },
                fideliza = modules.fideliza?.let { fideliza ->
                    Fideliza(
                        enabled = fideliza.enabled
                    )
                },
            ),
            appVersion = appVersion,
            bitlyUrl = bitlyUrl,
            settings = settings.toDomain(),
        )
    }
}
