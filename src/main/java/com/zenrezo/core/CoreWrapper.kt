/*
 * Turns the screens' callback-style calls into coroutine work on the injected scope: almost every
 * public member builds a suspend step and passes it to execute, which collects a returned Flow
 * value by value or passes any other result once. Many members are plain aliases that share one
 * body, so changing a body changes every alias with it. Server refusals that come back as a false
 * or missing value become ForbiddenException or NotFoundException inside the success callback.
 * Execute catches those like any other failure and sends them to the error callback, or drops them
 * when there is none. Steps that combine several use cases read only each flow's first value
 * through collectFirst.
 */
package com.zenrezo.core

import android.content.Context
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.db.entities.FeedbackType
import com.zenrezo.core.data.db.entities.VisitPointLocal
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.responses.campaign.ValidateLoyaltyCardResponse
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.domain.exceptions.ForbiddenException
import com.zenrezo.core.domain.exceptions.NotFoundException
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.RedeemCouponParameters
import com.zenrezo.core.domain.parameters.StayParameters
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.parameters.file.FileType
import com.zenrezo.core.domain.parameters.file.UploadFileParameters
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.parameters.route.RouteParameters
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.parameters.user.CitizenCardSignInParameters
import com.zenrezo.core.domain.parameters.user.GoogleLoginParameters
import com.zenrezo.core.domain.parameters.user.ResetPasswordParameters
import com.zenrezo.core.domain.parameters.user.UserLoginParameters
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.AppConfig
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.campaign.CampaignValidationResult
import com.zenrezo.core.domain.poko.catalog.Category2
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import com.zenrezo.core.domain.poko.location.ZoneExit
import com.zenrezo.core.domain.poko.location.ZoneSalida
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket
import com.zenrezo.core.domain.poko.user.Child
import com.zenrezo.core.domain.poko.user.UserEmail
import com.zenrezo.core.domain.poko.user.UserStatus
import java.io.File
import java.net.URL
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * What the app's screens call to reach the core: each member hands on to the use case or local
 * data source that its name points to, in the scope that the component gives, and answers through
 * the callbacks on the main thread. A use case's flow answers once per value; a failure goes to the
 * error callback when there is one.
 */
class CoreWrapper(
    private val scope: CoroutineScope,
    private val appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    private val catalogLocalDataSource: CatalogPreferences,
    private val userLocalDataSource: UserLocalDataSource,
    private val menuButtonsUrlUtils: MenuButtonsUrlUtils,
    private val context: Context,
    private val sdkLicense: String,
    private val getAppConfigUseCase: UseCase<Unit, *>,
    private val refreshAppConfigurationUseCase: UseCase<Unit, *>,
    private val isUserRegisteredUseCase: UseCase<String, *>,
    private val loginUseCase: UseCase<UserLoginParameters, *>,
    private val verifyEmailUseCase: UseCase<Unit, *>,
    private val googleLoginUseCase: UseCase<GoogleLoginParameters, *>,
    private val userGetMeUseCase: UseCase<Boolean, *>,
    private val refreshMeUseCase: UseCase<Unit, *>,
    private val setUserUseCase: UseCase<User, *>,
    private val checkUserDataCompleteUseCase: UseCase<Unit, *>,
    private val downloadCatalogUseCase: UseCase<CatalogParameters, *>,
    private val getProposalsUseCase: UseCase<Boolean, *>,
    private val searchProposalsUseCase: UseCase<String, *>,
    private val getCommerceByIdUseCase: UseCase<Long, *>,
    private val getCommerceByIdsLocatedUseCase: UseCase<List<Long>, *>,
    private val getProposalByIdUseCase: UseCase<Long, *>,
    private val getProposalsByUserTypeUseCase: UseCase<String, *>,
    private val getProposalsByCategoryUseCase: UseCase<Long, *>,
    private val getProposalsByCommerceUseCase: UseCase<Long, *>,
    private val setProposalAsReadUseCase: UseCase<Proposal, *>,
    private val getCrmCampaignsUseCase: UseCase<Unit, *>,
    private val getCampaignByIdUseCase: UseCase<Long, *>,
    private val getCommercesUseCase: UseCase<Calendar, *>,
    private val getBuildingUseCase: UseCase<Unit, *>,
    private val registerUserUseCase: UseCase<UserRegisterParameters, *>,
    private val getEventProposalsUseCase: UseCase<Unit, *>,
    private val getFeaturedProposalsUseCase: UseCase<Unit, *>,
    private val setLikeStatusUseCase: UseCase<LikeStatusParameters, *>,
    private val getRankingUseCase: UseCase<Long, *>,
    private val setProposalAsVotedUseCase: UseCase<Proposal, *>,
    private val deleteProposalVoteUseCase: UseCase<Proposal, *>,
    private val bindLocationUseCase: UseCase<Boolean, *>,
    private val getCurrentZoneUseCase: UseCase<Unit, *>,
    private val getSalidaBuildingsUseCase: UseCase<Unit, *>,
    private val getLastLocationUseCase: UseCase<Unit, *>,
    private val redeemCouponUseCase: UseCase<RedeemCouponParameters, *>,
    private val getLastInBuildingUseCase: UseCase<Unit, *>,
    private val saveFeedbackUseCase: UseCase<FeedbackEntity, *>,
    private val logoutUseCase: UseCase<Unit, *>,
    private val getUserChildrenUseCase: UseCase<Unit, *>,
    private val registerChildUseCase: UseCase<Child, *>,
    private val refreshContentUseCase: UseCase<CatalogParameters, *>,
    private val changePasswordUseCase: UseCase<String, *>,
    private val getCampaignsUseCase: UseCase<Unit, *>,
    private val getCampaignTicketsUseCase: UseCase<Long, *>,
    private val getUserStoreTicketsUseCase: UseCase<List<Long>, *>,
    private val downloadImageUseCase: UseCase<String, *>,
    private val uploadFileUseCase: UseCase<UploadFileParameters, *>,
    private val uploadUserStoreTicketUseCase: UseCase<UserStoreTicketParameter, *>,
    private val getCommercesByCategoriesUseCase: UseCase<List<Long>, *>,
    private val getCommercesByZoneUseCase: UseCase<String, *>,
    private val manageVisitListUseCase: UseCase<VisitPointLocal, *>,
    private val getVisitListUseCase: UseCase<Unit, *>,
    private val existCommerceInVisitListUseCase: UseCase<Long, *>,
    private val existProposalInVisitListUseCase: UseCase<Long, *>,
    private val getRootCategoriesUseCase: UseCase<Unit, *>,
    private val addEventToCalendarUseCase: UseCase<EventParameters, *>,
    private val getChildCategoriesUseCase: UseCase<List<Long>, *>,
    private val deleteUserUseCase: UseCase<Unit, *>,
    private val resetPasswordUseCase: UseCase<ResetPasswordParameters, *>,
    private val uploadUserImageUseCase: UseCase<File, *>,
    private val getWeatherUseCase: UseCase<Unit, *>,
    private val getCampaignsByTypeUseCase: UseCase<Campaign.CampaignType, *>,
    private val connectToTaoNetworkUseCase: UseCase<String, *>,
    private val loginWithFacebookUseCase: UseCase<String, *>,
    private val getRouteUseCase: UseCase<RouteParameters, *>,
    private val getGiftVouchersUseCase: UseCase<Unit, *>,
    private val getVisitListEventsUseCase: UseCase<Unit, *>,
    private val getVisitListNewsUseCase: UseCase<Unit, *>,
    private val validateLoyaltyCardUseCase: UseCase<Long, *>,
    private val signInWithCitizenCardUseCase: UseCase<CitizenCardSignInParameters, *>,
    private val showCouponExchangeReminderUseCase: UseCase<Unit, *>,
    private val checkInStayUseCase: UseCase<StayParameters, *>,
    private val checkOutStayUseCase: UseCase<Long, *>
) {

    // What the app's start needs before it shows its content
    enum class checkNecessaryDataResult { USER_NOT_TOKEN, USER_NEW_PASSWORD, USER_NOT_COMPLETE, OK }

    /**
     * Runs a use case, or any other step, off the main thread and answers on it: each value of a
     * flow goes to onSuccess, any other result once. A failure goes to onError.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> execute(step: suspend () -> Any?, onSuccess: ((T) -> Unit)?, onError: ((Throwable) -> Unit)? = null) {
        // The coroutine starts on the main dispatcher, so the step itself is invoked there, and
        // each callback also runs there.
        scope.launch(Dispatchers.Main) {
            // The try covers the callbacks as well as the step. A callback that throws, as the
            // success lambdas built on accepted, asUser or the NotFoundException check do,
            // therefore ends up in onError.
            try {
                // The step may return a Flow, a plain value or null. The member's type parameter T
                // only tells execute how to hand the value to the callback; it is never checked.
                val result = step()
                // flowOn moves only the flow's upstream to the IO dispatcher, while collection and
                // onSuccess stay on the main one. When onSuccess is null the flow is still
                // collected to its end, so its side effects still happen. A value of the wrong
                // type usually fails with a ClassCastException inside the callback and is then
                // reported as an error.
                if (result is Flow<*>) (result as Flow<T>).flowOn(Dispatchers.IO).collect { onSuccess?.invoke(it) }
                else onSuccess?.invoke(result as T)
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch, so a cancelled scope ends the
                // coroutine instead of reaching onError as a failure.
                throw e
            } catch (e: Throwable) {
                // Without an error callback the failure is dropped, and the caller never hears
                // back at all.
                onError?.invoke(e)
            }
        }
    }

    // The sign-in and profile steps answer false when the server refused them
    private fun accepted(result: Any?): Unit = if (result == false) throw ForbiddenException() else Unit

    // A use case whose flow answers whether its step was accepted
    private fun <P> runAccepted(useCase: UseCase<P, *>, params: P, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ useCase(params) }, { onSuccess?.invoke(accepted(it)) }, onError)

    // Reads the locally stored user without calling the server. It is null when no user is stored.
    private suspend fun me(): UserLocal? = userLocalDataSource.getMe()

    //region session
    fun checkNecessaryData(
        onResult: (checkNecessaryDataResult) -> Unit,
        onContent: (Unit) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) = execute<Any?>({
        // The branches are checked in order. With no stored token the answer is USER_NOT_TOKEN
        // even when a password change is also pending. Only the completeness flow's first value
        // counts, and only a literal true passes, so an empty flow yields USER_NOT_COMPLETE.
        when {
            userLocalDataSource.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY) == null -> checkNecessaryDataResult.USER_NOT_TOKEN
            userLocalDataSource.isForcePasswordChange() -> checkNecessaryDataResult.USER_NEW_PASSWORD
            (checkUserDataCompleteUseCase(Unit) as Flow<*>).collectFirst() != true -> checkNecessaryDataResult.USER_NOT_COMPLETE
            else -> checkNecessaryDataResult.OK
        }
    }, {
        // onResult always runs first. onContent follows in the same callback only for OK, so a
        // screen that gets any other value must load its content some other way.
        onResult(it as checkNecessaryDataResult)
        if (it == checkNecessaryDataResult.OK) onContent(Unit)
    }, onError)

    // No error callback is passed, so a failed read produces no answer at all.
    fun checkSessionExpired(onResult: (Boolean) -> Unit) = execute({ userLocalDataSource.isExpiredSession() }, onResult)

    // Reads the stored user token directly. It is null when nobody is signed in.
    fun getAccessToken(onResult: (String?) -> Unit) =
        execute({ userLocalDataSource.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY) }, onResult)

    // Same value as getAccessToken, read from the same key.
    fun getUserToken(onResult: (String?) -> Unit) = getAccessToken(onResult)

    // Also the stored user token. No separate session token is read here.
    fun getSessionToken(onResult: (String?) -> Unit) = getAccessToken(onResult)

    // The Facebook token kept in the user's local store, or null.
    fun getFacebookToken(onResult: (String?) -> Unit) =
        execute({ userLocalDataSource.localDataSource.get(UserLocalDataSource.FB_TOKEN_KEY) }, onResult)

    // The Google token kept in the user's local store, or null.
    fun getGoogleToken(onResult: (String?) -> Unit) =
        execute({ userLocalDataSource.localDataSource.get(UserLocalDataSource.GOOGLE_TOKEN_KEY) }, onResult)

    // Ends the session on this device only
    fun clearSession() = execute<Unit>({ userLocalDataSource.clear() }, null)

    // Fire-and-forget logout: no callback, and any failure is dropped.
    fun logout() = logout(null)

    // onDone is passed as both the success and the error callback, so the screen carries on
    // whether or not the server logout worked. If the use case's flow emits several values, onDone
    // runs once for each.
    fun logout(onDone: ((Unit) -> Unit)?) = execute<Any?>({ logoutUseCase(Unit) }, { onDone?.invoke(Unit) }, { onDone?.invoke(Unit) })

    // A false result from the login flow becomes a ForbiddenException that reaches onError. Any
    // other value counts as success.
    fun login(email: String, password: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        runAccepted(loginUseCase, UserLoginParameters(email, password), onSuccess, onError)

    // Signs in with the new password, then keeps it as the user's password
    fun renewPassword(email: String, password: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({
            // If the login is refused, accepted throws here and the password change never runs.
            // Only the first value of each flow is used, and the change's result is discarded
            // before onSuccess gets Unit.
            accepted((loginUseCase(UserLoginParameters(email, password)) as Flow<*>).collectFirst())
            (changePasswordUseCase(password) as Flow<*>).collectFirst()
        }, { onSuccess?.invoke(Unit) }, onError)

    // Same accepted rule as login: a false from registration is reported as ForbiddenException.
    fun register(email: String, password: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        runAccepted(registerUserUseCase, UserRegisterParameters(email, password), onSuccess, onError)

    // Google sign-in with the account's email and token. A false result becomes
    // ForbiddenException.
    fun loginWithGoogle(email: String, token: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        runAccepted(googleLoginUseCase, GoogleLoginParameters(email, token), onSuccess, onError)

    // Facebook sign-in passes only the token. A false result becomes ForbiddenException.
    fun loginWithFacebook(token: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        runAccepted(loginWithFacebookUseCase, token, onSuccess, onError)

    // Citizen-card sign-in with the card number and password. A false result becomes
    // ForbiddenException.
    fun signInWithCitizenCard(cardNumber: String, password: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        runAccepted(signInWithCitizenCardUseCase, CitizenCardSignInParameters(cardNumber, password), onSuccess, onError)

    // The use case's value is passed to onResult as a UserStatus without any check.
    fun checkUserStatus(email: String, onResult: (UserStatus) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ isUserRegisteredUseCase(email) }, onResult, onError)

    // The server refuses a reset only for an email that is no user's
    fun recoverPassword(email: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ resetPasswordUseCase(ResetPasswordParameters(email)) }, {
            // A false reset result throws here, inside the success callback. Execute then catches
            // it, so NotFoundException reaches onError, or nowhere when onError is null.
            if (it == false) throw NotFoundException() else onSuccess?.invoke(Unit)
        }, onError)

    // Any value from the change counts as success. Only failures of the flow itself reach onError.
    fun changePassword(password: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ changePasswordUseCase(password) }, { onSuccess?.invoke(Unit) }, onError)

    // Each value of the deletion flow calls onSuccess. The local session is not cleared here.
    fun deleteAccount(onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ deleteUserUseCase(Unit) }, { onSuccess?.invoke(Unit) }, onError)
    //endregion

    //region user
    fun getUser(onResult: (User) -> Unit) = execute<UserLocal?>({ me() }, { it?.let { user -> onResult(user.toUser()) } })

    // fromServer is passed straight to the use case. Any value that is not a UserLocal, such as
    // false or null, becomes ForbiddenException through asUser.
    fun getUser(fromServer: Boolean, onResult: (User) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ userGetMeUseCase(fromServer) }, { onResult(asUser(it)) }, onError)

    // The server's answer, or its refusal
    private fun asUser(result: Any?): User = (result as? UserLocal)?.toUser() ?: throw ForbiddenException()

    // Alias of getUser(fromServer, …).
    fun loadUser(fromServer: Boolean, onResult: (User) -> Unit, onError: ((Throwable) -> Unit)?) = getUser(fromServer, onResult, onError)

    // Refreshes the stored user from the server first (first value only), then reads the stored
    // copy. There is no error callback, so both a failed refresh and a missing user leave the
    // caller without an answer.
    fun getCurrentUser(onResult: (User) -> Unit) =
        execute<Any?>({ (refreshMeUseCase(Unit) as Flow<*>).collectFirst(); me() }, { (it as? UserLocal)?.let { user -> onResult(user.toUser()) } })

    // The same refresh-then-read sequence, but a missing stored user is reported to onError as
    // ForbiddenException.
    fun fetchCurrentUser(onResult: ((User) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ (refreshMeUseCase(Unit) as Flow<*>).collectFirst(); me() }, { onResult?.invoke(asUser(it)) }, onError)

    // Alias of the local-only getUser.
    fun getUserData(onResult: (User) -> Unit) = getUser(onResult)

    // Called only when a stored user with a non-null name exists.
    fun getUserName(onResult: (String) -> Unit) = execute<UserLocal?>({ me() }, { it?.name?.let(onResult) })

    // Always answers, even with no stored user, in which case the email and validation flag are
    // both null.
    fun getUserEmail(onResult: (UserEmail) -> Unit) =
        execute<UserLocal?>({ me() }, { onResult(UserEmail(it?.email, it?.emailValidated)) })

    // Forces a server reload of the user (first value) before the completeness check. Each
    // completeness value answers, and anything other than true is reported as false.
    fun checkUserDataComplete(onResult: (Boolean) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ (userGetMeUseCase(true) as Flow<*>).collectFirst(); checkUserDataCompleteUseCase(Unit) }, { onResult(it == true) }, onError)

    // The save is refused the same way as a sign-in: a false result reaches onError as
    // ForbiddenException.
    fun updateUser(user: User, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        runAccepted(setUserUseCase, user, onSuccess, onError)

    // Alias of updateUser.
    fun setUser(user: User, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) = updateUser(user, onSuccess, onError)

    // Alias of updateUser.
    fun saveUserData(user: User, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) = updateUser(user, onSuccess, onError)

    // Completing registration is the same user save as updateUser.
    fun completeRegister(user: User, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) = updateUser(user, onSuccess, onError)

    // The use case's raw value is passed through untyped.
    fun validateEmail(onResult: ((Any?) -> Unit)?) = execute({ verifyEmailUseCase(Unit) }, onResult)

    // Alias of validateEmail; both send the same verification request.
    fun sendValidationEmail(onResult: ((Any?) -> Unit)?) = validateEmail(onResult)

    // The children list is passed through as the use case gives it.
    fun getChildren(onResult: (List<Child>) -> Unit) = execute({ getUserChildrenUseCase(Unit) }, onResult)

    // Each value of the child registration counts as success.
    fun registerChild(child: Child, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ registerChildUseCase(child) }, { onSuccess?.invoke(Unit) }, onError)

    // The uploaded file's address is wrapped in a URL. A null address gives no callback, and a
    // malformed one throws MalformedURLException, which execute routes to onError.
    fun uploadFile(file: File, type: FileType, onResult: ((URL) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<String?>({ uploadFileUseCase(UploadFileParameters(file, type)) }, { url -> url?.let { onResult?.invoke(URL(it)) } }, onError)
    //endregion

    //region app configuration and centre
    fun getAppConfiguration(onResult: ((AppConfiguration) -> Unit)?) = getAppConfiguration(onResult, null)

    // One answer, as the screens' one-off reads (a button's action) expect: the last value
    fun getAppConfiguration(onResult: ((AppConfiguration) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<AppConfiguration?>({ lastAppConfiguration() }, { it?.let { config -> onResult?.invoke(config) } }, onError)

    // Alias of getAppConfiguration, which answers once with the last value.
    fun fetchAppConfiguration(onResult: ((AppConfiguration) -> Unit)?) = getAppConfiguration(onResult, null)

    // Alias of getAppConfiguration with an error callback.
    fun fetchAppConfiguration(onResult: ((AppConfiguration) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        getAppConfiguration(onResult, onError)

    // Despite the "load" name, this goes to refreshAppConfiguration, which answers once per
    // refreshed value.
    fun loadAppConfiguration(onResult: ((AppConfiguration) -> Unit)?) = refreshAppConfiguration(onResult, null)

    // Alias of refreshAppConfiguration.
    fun loadAppConfiguration(onResult: ((AppConfiguration) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        refreshAppConfiguration(onResult, onError)

    // Alias of refreshAppConfiguration.
    fun downloadAppConfiguration(onResult: ((AppConfiguration) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        refreshAppConfiguration(onResult, onError)

    // Every value that the refresh use case's flow emits reaches onResult.
    fun refreshAppConfiguration(onResult: ((AppConfiguration) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute({ refreshAppConfigurationUseCase(Unit) }, onResult, onError)

    // The configuration's first value: the stored one, else the server's
    private suspend fun firstAppConfiguration() = (getAppConfigUseCase(Unit) as Flow<*>).collectFirst() as AppConfiguration?

    // The configuration's last value: the server's, else the stored one when the server fails
    private suspend fun lastAppConfiguration(): AppConfiguration? {
        // The catch below rethrows only while config is still null. For example, if the stored
        // value arrives and the server then fails, the stored value is returned. If the flow fails
        // before emitting anything, the failure goes on to onError.
        var config: AppConfiguration? = null
        (getAppConfigUseCase(Unit) as Flow<*>).catch { if (config == null) throw it }.collect { config = it as AppConfiguration }
        // An empty flow returns null, and getAppConfiguration then calls no callback.
        return config
    }

    // The configuration as the screens' module checks read it: the first value only
    fun getAppConfig(onResult: (AppConfig) -> Unit) =
        execute<AppConfiguration?>({ firstAppConfiguration() }, { it?.let { onResult(AppConfig.from(it)) } })

    // Each value of the configuration: the stored one, then the server's
    fun observeAppConfig(onResult: (AppConfig) -> Unit) =
        execute<AppConfiguration>({ getAppConfigUseCase(Unit) }, { onResult(AppConfig.from(it)) })

    // The privacy policies' address of the configuration, which a registration goes on with
    fun fetchStringResult(onResult: (String?) -> Unit) =
        execute<AppConfiguration?>({ firstAppConfiguration() }, { onResult(it?.policiesUrl) })

    // The centre phone as the catalog storage holds it, or null.
    fun getCenterPhone(onResult: (String?) -> Unit) = execute({ catalogLocalDataSource.storage.get(CatalogPreferences.centerPhone) }, onResult)

    // The stored value is a comma-separated list. It is trimmed and blank entries are removed, so
    // "a, ,b " gives ["a", "b"], and a missing value gives null.
    fun getCenterWhatsappPhones(onResult: (List<String>?) -> Unit) =
        execute<String?>({ catalogLocalDataSource.storage.get(CatalogPreferences.centerWhatsappPhone) }, { phones ->
            onResult(phones?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() })
        })

    // The centre's WhatsApp phone and its message
    fun getCenterWhatsappInfo(onResult: (List<String>) -> Unit) = execute({ whatsapp() }, onResult)

    // Alias of getCenterWhatsappInfo.
    fun getWhatsAppConfig(onResult: (List<String>) -> Unit) = getCenterWhatsappInfo(onResult)

    // Alias of getCenterWhatsappInfo.
    fun getWhatsappContact(onResult: (List<String>) -> Unit) = getCenterWhatsappInfo(onResult)

    // Always two entries, the phone and then the message, with an empty string for a missing one.
    // Callers can therefore index 0 and 1 without a size check.
    private suspend fun whatsapp() = listOf(
        catalogLocalDataSource.storage.get(CatalogPreferences.centerWhatsappPhone).orEmpty(),
        catalogLocalDataSource.storage.get(CatalogPreferences.centerWhatsappMessage).orEmpty()
    )

    // The wallet image as stored in the catalog storage, or null.
    fun getWalletInfo(onResult: (String?) -> Unit) = execute({ catalogLocalDataSource.storage.get(CatalogPreferences.walletImage) }, onResult)

    // The url is resolved by menuButtonsUrlUtils.getCustomUrl.
    fun getCustomUrl(url: String?, onResult: (String?) -> Unit) = execute({ menuButtonsUrlUtils.getCustomUrl(url) }, onResult)

    // Unlike getCustomUrl, this resolves through getDestinationUrl.
    fun getAuthenticatedUrl(url: String, onResult: (String?) -> Unit) = execute({ menuButtonsUrlUtils.getDestinationUrl(url) }, onResult)

    // Resolves exactly like getCustomUrl.
    fun getFormUrl(url: String, onResult: (String?) -> Unit) = execute({ menuButtonsUrlUtils.getCustomUrl(url) }, onResult)

    // A null building list is answered as an empty list.
    fun getBuildings(onResult: (List<com.zenrezo.core.domain.poko.location.Building>) -> Unit) =
        execute<List<com.zenrezo.core.domain.poko.location.Building>?>({ getBuildingUseCase(Unit) }, { onResult(it.orEmpty()) })

    // Each call stamps the current time and a new random UUID. There are no callbacks, so a failed
    // save is not reported.
    fun sendFeedback(type: FeedbackType, objectId: String?) =
        execute<Any?>({ saveFeedbackUseCase(FeedbackEntity(Calendar.getInstance(), type.value, objectId, UUID.randomUUID())) }, null)
    //endregion

    //region catalog and proposals
    fun loadCatalog(onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ downloadCatalogUseCase(CatalogParameters("position", null)) }, { onSuccess?.invoke(Unit) }, onError)

    // Alias of loadCatalog: the same download with the "position" parameters.
    fun getApplicationContent(onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) = loadCatalog(onSuccess, onError)

    // Alias of loadCatalog.
    fun syncProposals(onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) = loadCatalog(onSuccess, onError)

    // Alias of loadCatalog.
    fun refreshCoupons(onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) = loadCatalog(onSuccess, onError)

    // Uses the refresh use case, not the download one, with the same "position" parameters.
    fun refreshContent(onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ refreshContentUseCase(CatalogParameters("position", null)) }, { onSuccess?.invoke(Unit) }, onError)

    // Every proposal, coupon or not, as the use case returns it for showAll.
    fun getProposals(showAll: Boolean, onResult: (List<Proposal>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getProposalsUseCase(showAll) }, onResult, onError)

    // The proposals with a coupon
    fun getCoupons(showAll: Boolean, onResult: (List<Proposal>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<List<Proposal>>({ getProposalsUseCase(showAll) }, { proposals -> onResult(proposals.filter { it.couponUsageLimit != null }) }, onError)

    // The proposals without a coupon
    fun getPromotions(onResult: (List<Proposal>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<List<Proposal>>({ getProposalsUseCase(true) }, { proposals -> onResult(proposals.filter { it.couponUsageLimit == null }) }, onError)

    // A null proposal calls no callback.
    fun getProposal(id: Long, onResult: (Proposal) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<Proposal?>({ getProposalByIdUseCase(id) }, { it?.let(onResult) }, onError)

    // Alias of getProposal.
    fun fetchProposal(id: Long, onResult: (Proposal) -> Unit, onError: ((Throwable) -> Unit)?) = getProposal(id, onResult, onError)

    // The proposal as its commerce's list has it now
    fun fetchCommerceProposal(commerceId: Long?, proposalId: Long, onResult: (Proposal) -> Unit) =
        execute<Any?>({ if (commerceId == null) getProposalByIdUseCase(proposalId) else getProposalsByCommerceUseCase(commerceId) }, { result ->
            (result as? List<*>)?.filterIsInstance<Proposal>()?.firstOrNull { it.proposalId == proposalId }?.let(onResult)
                ?: (result as? Proposal)?.let(onResult)
        })

    // No error callback, so a failure gives no answer.
    fun getProposalsByCategory(categoryId: Long, onResult: (List<Proposal>) -> Unit) =
        execute({ getProposalsByCategoryUseCase(categoryId) }, onResult)

    // Alias of getProposalsByCategory.
    fun loadCategoryProposals(categoryId: Long, onResult: (List<Proposal>) -> Unit) = getProposalsByCategory(categoryId, onResult)

    // No error callback, so a failure gives no answer.
    fun getProposalsByCommerce(commerceId: Long, onResult: (List<Proposal>) -> Unit) =
        execute({ getProposalsByCommerceUseCase(commerceId) }, onResult)

    // The proposals for the given user type code.
    fun getProposalsByUserType(userTypeCode: String, onResult: (List<Proposal>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getProposalsByUserTypeUseCase(userTypeCode) }, onResult, onError)

    // No error callback, so a failed search gives no answer.
    fun searchProposals(query: String, onResult: (List<Proposal>) -> Unit) = execute({ searchProposalsUseCase(query) }, onResult)

    // The event proposals, with no error callback.
    fun loadEventProposals(onResult: (List<Proposal>) -> Unit) = execute({ getEventProposalsUseCase(Unit) }, onResult)

    // The featured proposals, with failures reported to onError.
    fun loadFeaturedProposals(onResult: (List<Proposal>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getFeaturedProposalsUseCase(Unit) }, onResult, onError)

    // Featured proposals come first, then event proposals, and distinctBy keeps the first of each
    // id. For example, featured ids [1,2] and event ids [2,3] give [1,2,3]. A flow with no first
    // value fails the cast, and with no error callback nothing answers.
    fun loadFeaturedAndEventProposals(onResult: (List<Proposal>) -> Unit) =
        execute<List<Proposal>>({
            ((getFeaturedProposalsUseCase(Unit) as Flow<*>).collectFirst() as List<*>) + ((getEventProposalsUseCase(Unit) as Flow<*>).collectFirst() as List<*>)
        }, { proposals -> onResult(proposals.distinctBy { it.proposalId }) })

    // Fire-and-forget: no callbacks, so failures are dropped.
    fun markInboxProposalRead(proposal: Proposal) = execute<Any?>({ setProposalAsReadUseCase(proposal) }, null)

    // Fire-and-forget like-status update for the proposal id.
    fun setLikeStatus(status: Proposal.LikeStatus, proposalId: Long) =
        execute<Any?>({ setLikeStatusUseCase(LikeStatusParameters(status, proposalId)) }, null)

    // The vote result is passed through untyped.
    fun vote(proposal: Proposal, onSuccess: ((Any?) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute({ setProposalAsVotedUseCase(proposal) }, onSuccess, onError)

    // Removes the vote, passing the use case's result through untyped.
    fun deleteVote(proposal: Proposal, onSuccess: ((Any?) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute({ deleteProposalVoteUseCase(proposal) }, onSuccess, onError)

    // A null ranking calls no callback.
    fun getRanking(campaignId: Long, onResult: (Ranking) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<Ranking?>({ getRankingUseCase(campaignId) }, { it?.let(onResult) }, onError)

    // The pin and proposal id go to the server together. The redeem result is passed through
    // untyped.
    fun redeemCoupon(pin: Int, proposalId: Long, onResult: (Any?) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ redeemCouponUseCase(RedeemCouponParameters(pin, proposalId)) }, onResult, onError)

    // The use case's value is handed on as the Boolean answer.
    fun shouldShowCouponExchangeReminder(onResult: (Boolean) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ showCouponExchangeReminderUseCase(Unit) }, onResult, onError)

    // start and end are passed through unchanged as Long values in the event parameters.
    fun addCalendarEvent(start: Long, end: Long, title: String, description: String, centerName: String,
                         onSuccess: ((Any?) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute({ addEventToCalendarUseCase(EventParameters(start, end, title, description, centerName)) }, onSuccess, onError)

    // A null list is answered as an empty list.
    fun loadCategories(onResult: (List<Category2>) -> Unit) =
        execute<List<Category2>?>({ getRootCategoriesUseCase(Unit) }, { onResult(it.orEmpty()) })

    // No error callback, so a failure gives no answer.
    fun loadSubcategories(parentIds: ArrayList<Long>, onResult: (List<Category2>) -> Unit) =
        execute<List<Category2>?>({
            // Only the first list of root categories is used. The roots whose id is in parentIds
            // are handed on: for parentIds [3] and roots with ids [1,3], only root 3 is passed.
            // When nothing matches, an empty list is passed on.
            val roots = (getRootCategoriesUseCase(Unit) as Flow<*>).collectFirst() as List<*>?
            (getChildCategoriesUseCase as UseCase<List<Category2>, *>)(roots.orEmpty().filterIsInstance<Category2>().filter { it.id in parentIds })
        }, { onResult(it.orEmpty()) })
    //endregion

    //region commerces
    fun getCommerce(id: Long, onResult: (Commerce) -> Unit) = execute<Commerce?>({ getCommerceByIdUseCase(id) }, { it?.let(onResult) })

    // A stay at a commerce: the check-in with its number of people (the stay screen), and the
    // check-out (the main screen); a commerce that the server doesn't know answers a NotFoundException
    fun checkInStay(commerceId: Long, people: Int, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Unit>({ checkInStayUseCase(StayParameters(commerceId, people)) }, onSuccess, onError)

    // The commerce whose stay ends, with the same error handling as checkInStay.
    fun checkOutStay(commerceId: Long, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Unit>({ checkOutStayUseCase(commerceId) }, onSuccess, onError)

    // Overload by date; the id-list overload below uses a different use case.
    fun getCommerces(date: Calendar, onResult: (List<Commerce>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getCommercesUseCase(date) }, onResult, onError)

    // Overload by a list of commerce ids.
    fun getCommerces(ids: List<Long>, onResult: (List<Commerce>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getCommerceByIdsLocatedUseCase(ids) }, onResult, onError)

    // Alias of the date-based getCommerces.
    fun getStores(date: Calendar, onResult: (List<Commerce>) -> Unit, onError: ((Throwable) -> Unit)?) = getCommerces(date, onResult, onError)

    // No error callback, so a failure gives no answer.
    fun getCommercesByCategories(categoryIds: List<Long>, onResult: (List<Commerce>) -> Unit) =
        execute({ getCommercesByCategoriesUseCase(categoryIds) }, onResult)

    // The commerces of one zone code, with no error callback.
    fun getCommercesByZone(zone: String, onResult: (List<Commerce>) -> Unit) = execute({ getCommercesByZoneUseCase(zone) }, onResult)
    //endregion

    // Lets the device through the centre's Wi-Fi hotspot, whose login page is the url
    fun connectToTaoNetwork(url: String, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ connectToTaoNetworkUseCase(url) }, { onSuccess?.invoke(Unit) }, onError)

    // The centre's information text (HTML), as the last catalog download left it
    fun getCenterInfo(onResult: (String?) -> Unit) = execute({ catalogLocalDataSource.storage.get(CatalogPreferences.centerInfo) }, onResult)

    //region campaigns, tickets and vouchers
    fun getCampaigns(onResult: (List<Campaign>) -> Unit, onError: ((Throwable) -> Unit)?) = execute({ getCampaignsUseCase(Unit) }, onResult, onError)

    // Alias of getCampaigns.
    fun getUserCampaigns(onResult: (List<Campaign>) -> Unit, onError: ((Throwable) -> Unit)?) = getCampaigns(onResult, onError)

    // A null list is answered as an empty list.
    fun getCrmCampaigns(onResult: (List<Campaign>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<List<Campaign>?>({ getCrmCampaignsUseCase(Unit) }, { onResult(it.orEmpty()) }, onError)

    // The loyalty campaigns, of which the loyalty club's profile joins the first
    fun getMandatoryFields(onResult: (List<Campaign>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<List<Campaign>?>({ getCampaignsByTypeUseCase(Campaign.CampaignType.LOYALTY) }, { onResult(it.orEmpty()) }, onError)

    // A stamp card validated by its campaign's id
    fun validateCampaign(campaignId: Long, onResult: (CampaignValidationResult) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<ValidateLoyaltyCardResponse>({ validateLoyaltyCardUseCase(campaignId) }, {
            // Only these three fields of the server's answer reach the screen.
            onResult(CampaignValidationResult(it.maxLimitPerUser, it.maxTotalLimit, it.loyaltyCardCreated))
        }, onError)

    // The campaign is passed through as the use case returns it.
    fun getCampaign(id: Long, onResult: (Campaign) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getCampaignByIdUseCase(id) }, onResult, onError)

    // The ticket data is passed on untyped.
    fun getCampaignTicketData(campaignId: Long, onResult: (List<Any?>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getCampaignTicketsUseCase(campaignId) }, onResult, onError)

    // The gift vouchers are passed on untyped.
    fun getActivityVouchers(onResult: (List<Any?>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute({ getGiftVouchersUseCase(Unit) }, onResult, onError)

    // A null id list is sent as an empty one. Each item is converted by toStoreTicket, so one item
    // of another type fails the whole answer into onError.
    fun getUserStoreTickets(campaignIds: List<Long>?, onResult: (List<UserStoreTicket>) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<List<Any?>>({ getUserStoreTicketsUseCase(campaignIds.orEmpty()) }, { onResult(ArrayList(it.map(::toStoreTicket))) }, onError)

    // A ticket as the server lists it
    private fun toStoreTicket(response: Any?): UserStoreTicket {
        // Anything other than a UserStoreTicketResponse fails this cast. Because the conversion
        // runs inside the success callback, the ClassCastException reaches onError through
        // execute.
        val ticket = response as com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
        // A fresh ticket is filled from the response. Fields the response lacks keep the defaults
        // of UserStoreTicket.
        return UserStoreTicket().apply {
            // The server's code fills both code and number.
            id = ticket.id; code = ticket.code; number = ticket.code; date = ticket.date; amount = ticket.price
            // The server's price fills both amount and totalAmount.
            totalAmount = ticket.price; commerceId = ticket.commerceId; commerceName = ticket.commerceName
            // The image address comes from the response's imageUrl.
            commerceImageUrl = ticket.commerceImageUrl; campaignId = ticket.campaignId; image = ticket.imageUrl
            // The rejection reason is copied as the server gives it.
            rejectReason = ticket.rejectReason
            // The server's state text is compared case-insensitively with each constant's name. If
            // none matches, state stays null.
            state = UserStoreTicket.State.values().firstOrNull { it.name.equals(ticket.state, ignoreCase = true) }
        }
    }

    // The file, its type and the ticket go up together. Each value counts as success.
    fun uploadStoreTicket(file: File, type: FileType, ticket: UserStoreTicket, onSuccess: ((Unit) -> Unit)?, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ uploadUserStoreTicketUseCase(UserStoreTicketParameter(file, type, ticket)) }, { onSuccess?.invoke(Unit) }, onError)

    // The ticket's picture, kept on this device
    fun downloadTicketImage(url: String, onResult: (String) -> Unit, onError: ((Throwable) -> Unit)?) = execute({ downloadImageUseCase(url) }, onResult, onError)
    //endregion

    companion object {
        // JvmStatic exposes these as static methods to Java callers, with the wrapper passed in
        // explicitly.
        @JvmStatic
        fun getUser(coreWrapper: CoreWrapper, onResult: (User) -> Unit) = coreWrapper.getUser(onResult)

        // Static entry for getUserEmail.
        @JvmStatic
        fun getUserEmail(coreWrapper: CoreWrapper, onResult: (UserEmail) -> Unit) = coreWrapper.getUserEmail(onResult)

        // Static entry that goes to validateEmail.
        @JvmStatic
        fun sendValidationEmail(coreWrapper: CoreWrapper, onResult: ((Any?) -> Unit)?) = coreWrapper.validateEmail(onResult)

        // Same target as sendValidationEmail: both send the verification request through
        // validateEmail.
        @JvmStatic
        fun sendVerificationEmail(coreWrapper: CoreWrapper, onResult: ((Any?) -> Unit)?) = coreWrapper.validateEmail(onResult)
    }

    //region Location: what the location SDK knows of the user
    // The last location that the SDK's tracking got, or null
    fun getLastLocation(onResult: (android.location.Location?) -> Unit) =
        execute<android.location.Location?>({ getLastLocationUseCase(Unit) }, onResult)

    // Starts the SDK's tracking, as far as its licence lets it
    fun bindLocation(onResult: ((Unit) -> Unit)?) = execute({ bindLocationUseCase(true) }, onResult)

    // The zone the user is in, with its floor in the building the SDK last saw the user inside
    fun getCurrentZone(onResult: (ZoneSalida?) -> Unit) = execute<Any?>({
        // Reads the zone code's first value, with its upstream on IO, and then the last building
        // the user was inside. The floor is the sequence of the building's zone whose code
        // matches, ignoring case, or 0 when there is no building or no match. For example, code
        // "A1" and a zone "a1" with sequence 2 give ZoneSalida("A1", 2). No code gives null.
        val code = (getCurrentZoneUseCase(Unit) as Flow<*>).flowOn(Dispatchers.IO).collectFirst() as String?
        val building = (getLastInBuildingUseCase(Unit) as Flow<*>).collectFirst() as com.zenrezo.core.domain.poko.location.Building?
        code?.let { ZoneSalida(it, building?.zones?.firstOrNull { zone -> zone.code.equals(it, true) }?.sequence?.toInt() ?: 0) }
    }, { onResult(it as ZoneSalida?) })

    // The zone the user is in when asked, with no code when the SDK knows none
    fun requestLocation(onResult: (ZoneExit) -> Unit) = getCurrentZone { zone -> onResult(ZoneExit(zone?.zoneCode, zone?.floor ?: 0)) }

    // Whether the signed-in user let the app use the location; no session answers ForbiddenException
    fun isLocationTrackingEnabled(onResult: (Boolean) -> Unit, onError: ((Throwable) -> Unit)?) =
        execute<Any?>({ me() }, { asUser(it).let { user -> onResult(user.acceptedLocationForOffers || user.acceptedLocationForAnalysis) } }, onError)
    //endregion
}

// The first value of a use case's flow
private suspend fun Flow<*>.collectFirst(): Any? = firstOrNull()
