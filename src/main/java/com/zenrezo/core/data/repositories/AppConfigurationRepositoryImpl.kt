/*
 * Fetches the app configuration from the server, turns it into local objects, resolves menu button
 * URLs, drops buttons the current user may not see, saves the result and exposes it as flows of
 * the domain model. getAppConfigFromNetwork is the single path for data: network response, then
 * text-to-enum mapping for each menu button, then copying of login and modules, then URL rewriting
 * through MenuButtonsUrlUtils, then filtering against the user from UserLocalDataSource, then a
 * save to AppConfigurationLocalDataSource. getAppConfig emits the saved copy first, when there is
 * one, and then the fresh one. refreshAppConfig only fetches. The URL and filter steps change the
 * mapped objects in place, so they must run before the save.
 */
package com.zenrezo.core.data.repositories

import android.util.Log
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.app_config.AppConfigurationLocal
import com.zenrezo.core.data.local.poko.app_config.SettingsLocal
import com.zenrezo.core.data.local.poko.app_config.AppEmailValidationLocal
import com.zenrezo.core.data.local.poko.app_config.CallAlertLocal
import com.zenrezo.core.data.local.poko.app_config.CinemaLocal
import com.zenrezo.core.data.local.poko.app_config.CouponInsideBuildingLocal
import com.zenrezo.core.data.local.poko.app_config.CouponQrExchangeLocal
import com.zenrezo.core.data.local.poko.app_config.DirectionsLocal
import com.zenrezo.core.data.local.poko.app_config.DiscountVipLocal
import com.zenrezo.core.data.local.poko.app_config.EventsLocal
import com.zenrezo.core.data.local.poko.app_config.FeaturedLocal
import com.zenrezo.core.data.local.poko.app_config.FidelizaLocal
import com.zenrezo.core.data.local.poko.app_config.FlameLocal
import com.zenrezo.core.data.local.poko.app_config.LanguageLocal
import com.zenrezo.core.data.local.poko.app_config.LoginLocal
import com.zenrezo.core.data.local.poko.app_config.MenuButtonLocal
import com.zenrezo.core.data.local.poko.app_config.ModulesLocal
import com.zenrezo.core.data.local.poko.app_config.PacvLocal
import com.zenrezo.core.data.local.poko.app_config.PlayCenterLocal
import com.zenrezo.core.data.local.poko.app_config.ProposalInboxLocal
import com.zenrezo.core.data.local.poko.app_config.RegisterFormFieldsLocal
import com.zenrezo.core.data.local.poko.app_config.ServicesLocal
import com.zenrezo.core.data.local.poko.app_config.SupportWhatsappLocal
import com.zenrezo.core.data.local.poko.app_config.TallyLocal
import com.zenrezo.core.data.local.poko.app_config.VisitListLocal
import com.zenrezo.core.data.local.poko.app_config.WelcomeLocal
import com.zenrezo.core.data.rest.datasources.app_config.AppConfigurationNetworkDataSource
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import com.zenrezo.core.domain.repositories.AppConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import com.zenrezo.core.domain.exceptions.AppHandledException
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import retrofit2.HttpException

/**
 * Repository that joins the remote configuration, the stored configuration and the stored user, so
 * the buttons it saves are already filtered for whoever is signed in at fetch time.
 */
class AppConfigurationRepositoryImpl @Inject constructor(
    private val appConfigurationNetworkDataSource: AppConfigurationNetworkDataSource,
    private val appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val menuButtonsUrlUtils: MenuButtonsUrlUtils
) : AppConfigurationRepository {

    /**
     * Does one full fetch-map-resolve-filter-save cycle and returns the saved object. Any
     * exception from the network call or the save reaches the calling flow, where getAppConfig may
     * retry.
     */
    private suspend fun getAppConfigFromNetwork(): AppConfigurationLocal {
        val appConfigResponse = appConfigurationNetworkDataSource.getAppConfig()

        // Turns each server button into a MenuButtonLocal. The filter at the end drops every
        // button whose view type or sub type is not matched below. A null button list becomes an
        // empty list.
        val localMenuButtons = appConfigResponse.menuButtons?.map { menuButton ->
            val viewType = when (menuButton.viewType) {
                "menu_static" -> {
                    // Static menu entries carry their real kind in subType. For example, subType
                    // "profile" gives MY_CLUB, and an unknown subType gives null, so that button
                    // is removed.
                    when (menuButton.subType) {
                        "home" -> {
                            MenuButton.MenuButtonType.HOME
                        }

                        "info" -> {
                            MenuButton.MenuButtonType.INFO
                        }

                        "stores" -> {
                            MenuButton.MenuButtonType.STORES
                        }

                        "commerces_map" -> {
                            MenuButton.MenuButtonType.COMMERCE_MAP
                        }

                        "profile" -> {
                            MenuButton.MenuButtonType.MY_CLUB
                        }

                        "search" -> {
                            MenuButton.MenuButtonType.SEARCH
                        }

                        "events" -> {
                            MenuButton.MenuButtonType.EVENTS
                        }

                        "news" -> {
                            MenuButton.MenuButtonType.NEWS
                        }

                        "visit" -> {
                            MenuButton.MenuButtonType.VISIT_LIST
                        }

                        "loyalty" -> {
                            MenuButton.MenuButtonType.FIDELIZATION
                        }

                        "deals" -> {
                            MenuButton.MenuButtonType.PROPOSALS
                        }

                        "services" -> {
                            MenuButton.MenuButtonType.SERVICES
                        }

                        "restaurants" -> {
                            MenuButton.MenuButtonType.RESTAURANT
                        }

                        else -> {
                            null
                        }
                    }
                }

                "stores" -> {
                    MenuButton.MenuButtonType.STORES
                }

                "proposals" -> {
                    MenuButton.MenuButtonType.PROPOSALS
                }

                "proposal_ranking" -> {
                    MenuButton.MenuButtonType.PROPOSAL_RANKING
                }

                "external_url" -> {
                    MenuButton.MenuButtonType.EXTERNAL_URL
                }

                "url" -> {
                    MenuButton.MenuButtonType.URL
                }

                "taowifi" -> {
                    MenuButton.MenuButtonType.TAO
                }

                "lotteries" -> {
                    MenuButton.MenuButtonType.LOTTERY
                }

                "gift-card-admin" -> {
                    MenuButton.MenuButtonType.GIFT_CARD_ADMIN
                }

                "tally" -> {
                    MenuButton.MenuButtonType.TALLY
                }

                "custom_url" -> {
                    MenuButton.MenuButtonType.CUSTOM_URL
                }

                "video_capture" -> {
                    MenuButton.MenuButtonType.VIDEO_CAPTURE
                }

                "gymkhana" -> {
                    MenuButton.MenuButtonType.GYMKHANA
                }

                "qr_capture" -> {
                    MenuButton.MenuButtonType.QR_CAPTURE
                }

                "categories" -> {
                    MenuButton.MenuButtonType.CATEGORIES
                }

                "emotions" -> {
                    MenuButton.MenuButtonType.EMOTIONS
                }

                "delivery" -> {
                    MenuButton.MenuButtonType.DELIVERY
                }

                else -> {
                    // Unknown view types end as null, and the filter after the map removes those
                    // buttons.
                    null
                }
            }

            // Only "dni" is recognised and other entries are dropped. For example, ["dni","x"]
            // gives [DNI]. A missing list becomes empty, not null.
            val requires = menuButton.requires?.mapNotNull { require ->
                when (require) {
                    "dni" -> {
                        MenuButton.MenuButtonRequired.DNI
                    }

                    else -> {
                        null
                    }
                }
            } ?: listOf()

            // Keeps only the camera and external storage permissions. A missing list becomes
            // empty.
            val permissions = menuButton.permissions?.mapNotNull { permission ->
                when (permission) {
                    "camera" -> {
                        MenuButton.MenuButtonPermission.CAMERA
                    }

                    "external_storage" -> {
                        MenuButton.MenuButtonPermission.EXTERNAL_STORAGE
                    }

                    else -> {
                        null
                    }
                }
            } ?: listOf()

            // Unlike requires and permissions, a missing language list stays null here.
            val languages = menuButton.languages?.map { language ->
                LanguageLocal(
                    code = language.code,
                    name = language.name
                )
            }

            // Copies the server fields along with the three mapped values. url stays the raw
            // server value until the resolution step below rewrites it.
            MenuButtonLocal(
                url = menuButton.url,
                imageUrl = menuButton.imageUrl,
                viewType = viewType,
                name = menuButton.name,
                categoryId = menuButton.categoryId,
                parametrizedUrl = menuButton.parametrizedUrl,
                urlParameters = menuButton.urlParameters,
                permissions = permissions,
                userTypeCode = menuButton.userTypeCode,
                userTypeCodeNegative = menuButton.userTypeCodeNegative,
                languages = languages,
                campaignId = menuButton.campaignId,
                requires = requires,
                sentryEnable = menuButton.sentryEnable,
                needsAuth = menuButton.needsAuth
            )
        }?.filter { it.viewType != null } ?: listOf()

        // Copies the login screen settings field by field.
        val localLogin = appConfigResponse.login.let {
            LoginLocal(
                imageUrl = it.imageUrl,
                videoEnabled = it.videoEnabled,
                videoUrl = it.videoUrl,
                startDate = it.startDate,
                endDate = it.endDate
            )
        }

        // Sub-modules read with a plain dot are copied as they are. Those read with ?. become null
        // when the server leaves them out, rather than a disabled object.
        val localModules = appConfigResponse.modules.let {
            ModulesLocal(
                cinema = CinemaLocal(it.cinema.enabled),
                directions = DirectionsLocal(
                    enabled = it.directions.enabled,
                    url = it.directions.url
                ),
                discountVip = DiscountVipLocal(it.discountVip.enabled),
                events = EventsLocal(it.events.enabled),
                featured = FeaturedLocal(it.featured.enabled),
                playCenter = PlayCenterLocal(it.playCenter.enabled),
                services = ServicesLocal(it.services.enabled, it.services.gridLayoutEnabled),
                visitList = VisitListLocal(it.visitList.enabled),
                welcome = WelcomeLocal(it.welcome.enabled, it.welcome.showWeatherEnabled),
                pacv = PacvLocal(it.pacv.enabled, it.pacv.ocrEnable),
                tally = it.tally.let {
                    // Each tally URL parameter is stored as its toString() text, and a null list
                    // stays null.
                    TallyLocal(it.enabled, it.url, it.urlParameters?.map { param -> param.toString() })
                },
                couponInsideBuilding = it.couponInsideBuilding?.let {
                    CouponInsideBuildingLocal(
                        it.enabled,
                        it.radius
                    )
                },
                flame = it.flame?.let { FlameLocal(it.enabled, it.ssid, it.security) },
                callAlert = it.callAlert?.let { CallAlertLocal(it.enabled) },
                registerFormFields = it.registerFormFields?.let {
                    // Each registration field is converted only when present, and a missing one
                    // stays null.
                    RegisterFormFieldsLocal(
                        it.registerName?.toLocal(), it.registerLastName?.toLocal(),
                        it.registerBirthDate?.toLocal(), it.registerGender?.toLocal(),
                        it.registerVisitType?.toLocal(), it.registerZipCode?.toLocal(),
                        it.registerPhone?.toLocal(), it.registerVatNumber?.toLocal()
                    )
                },
                supportWhatsapp = it.supportWhatsapp?.let {
                    SupportWhatsappLocal(it.enabled)
                },
                proposalInbox = it.proposalInbox?.let { ProposalInboxLocal(it.enabled) },
                qrCouponExchange = it.qrCouponExchange?.let { CouponQrExchangeLocal(it.enabled) },
                appEmailValidation = it.appEmailValidation?.let { AppEmailValidationLocal(it.enabled) },
                fideliza = it.fideliza?.let {FidelizaLocal(it.enabled)}
            )
        }

        // The button list passed here is replaced after filtering. settings falls back to activity
        // vouchers disabled when either settings or activityVouchers is missing.
        val appConfig = AppConfigurationLocal(
            menuButtons = localMenuButtons,
            catalog = appConfigResponse.catalog,
            policiesUrl = appConfigResponse.policiesUrl,
            intranetPoliciesUrl = appConfigResponse.intranetPoliciesUrl,
            playCenterPoliciesUrl = appConfigResponse.playCenterPoliciesUrl,
            login = localLogin,
            modules = localModules,
            appVersion = appConfigResponse.appVersion,
            bitlyUrl = appConfigResponse.bitlyUrl,
            settings = SettingsLocal(appConfigResponse.settings?.activityVouchers?.enabled ?: false)
        )

        // Resolve the final URL of the buttons whose destination depends on the type
        localMenuButtons.forEach {
            // Only the types listed here get a new url, and every other type keeps the server
            // value.
            when (it.viewType) {
                MenuButton.MenuButtonType.EXTERNAL_URL,
                MenuButton.MenuButtonType.URL,
                MenuButton.MenuButtonType.GYMKHANA -> {
                    // Parameters are inserted only when there is a non-empty url and a non-empty
                    // parameter list. The template is parametrizedUrl when it is set, otherwise
                    // url. For example, url "u" with parametrizedUrl null and one parameter
                    // becomes insertParametersInUrl("u", parameters). With no parameters the url
                    // is left as it is.
                    if (!it.url.isNullOrEmpty() && !it.urlParameters.isNullOrEmpty()) {
                        it.url = menuButtonsUrlUtils.insertParametersInUrl(
                            url = it.parametrizedUrl ?: it.url!!,
                            parameters = it.urlParameters
                        )
                    }
                }

                // Tally, delivery and custom URL buttons each go through their own resolver. A
                // null url is left null.
                MenuButton.MenuButtonType.TALLY -> {
                    it.url?.let { url ->
                        it.url = menuButtonsUrlUtils.getDestinationUrl(url)
                    }
                }

                MenuButton.MenuButtonType.DELIVERY -> {
                    it.url?.let { url ->
                        it.url = menuButtonsUrlUtils.getDeliveryDestinationUrl(url)
                    }
                }

                MenuButton.MenuButtonType.CUSTOM_URL -> {
                    it.url?.let { url ->
                        it.url = menuButtonsUrlUtils.getCustomUrl(url)
                        Log.e("Custom URL", it.url ?: "")
                    }
                }

                else -> {
                }
            }
        }

        // With no stored user the tag list is empty, so every button that names a userTypeCode is
        // hidden.
        val userCodeTags = userLocalDataSource.getMe()?.userCodeTags ?: listOf()

        // Keep only the buttons the current user is allowed to see
        appConfig.menuButtons = localMenuButtons.filter { menuButton ->
            val correctCodeType = menuButton.userTypeCode.isNullOrEmpty() || userCodeTags.contains(
                menuButton.userTypeCode
            )

            // A negative code hides the button from users who have that tag. For example, with
            // tags ["vip"], userTypeCode "vip" and negative "staff", the button is shown. With
            // negative "vip" it is hidden.
            val correctNegativeCodeType =
                menuButton.userTypeCodeNegative.isNullOrEmpty() || !userCodeTags.contains(
                    menuButton.userTypeCodeNegative
                )

            // Gift card admin buttons need a stored user with a non-null fidelizaCode. This reads
            // the user again for each such button.
            val correctGiftCardAccess =
                if (menuButton.viewType == MenuButton.MenuButtonType.GIFT_CARD_ADMIN) {
                    userLocalDataSource.getMe()?.fidelizaCode != null
                } else true

            // A button survives only if all three checks pass. The surviving objects are the same
            // ones whose url was rewritten above, so the resolved URLs are what gets saved.
            correctCodeType && correctNegativeCodeType && correctGiftCardAccess
        }

        // The tally module's url is resolved only when the module is enabled. A null url makes the
        // let return early and leaves it unchanged.
        appConfig.modules.tally?.let {
            if (it.enabled) {
                it.url = menuButtonsUrlUtils.getDestinationUrl(it.url ?: return@let null)
            }
        }

        // Saves the filtered and resolved configuration, so the next getAppConfig call emits this
        // version first.
        appConfigurationLocalDataSource.save(appConfig)

        return appConfig
    }

    /**
     * A collector can get two values, the stored one and then the fresh one. If only the stored
     * one arrives, the network step failed.
     */
    override fun getAppConfig(): Flow<AppConfiguration> = flow {
        // With no stored copy, nothing is emitted before the network result.
        appConfigurationLocalDataSource.get()?.let { result -> emit(result.toDomain()) }
        // A retry restarts this whole block, so on each retry the stored copy is emitted again
        // before the next network attempt. attempt starts at zero, so a failing 503 leads to at
        // most four fetches, while a 404 or an AppHandledException stops at once.
        val remoteResult = getAppConfigFromNetwork()
        emit(remoteResult.toDomain())
    }.retryWhen { cause, attempt ->
        Log.e("AppConfig", cause.message ?: "")
        // Retry only unhandled failures and server errors, at most three times
        cause !is AppHandledException &&
            (cause !is HttpException || cause.code() >= 500) &&
            attempt < 3
    }

    /**
     * Fetches and emits only the network result, with no stored value first and no retry. Any
     * failure goes straight to the collector.
     */
    override fun refreshAppConfig(): Flow<AppConfiguration> = flow {
        val remoteResult = getAppConfigFromNetwork()
        emit(remoteResult.toDomain())
    }
}
