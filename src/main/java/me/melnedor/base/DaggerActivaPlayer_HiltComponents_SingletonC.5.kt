package me.melnedor.base

import android.location.Location
import com.zenrezo.core.di.AppConfigurationModule
import com.zenrezo.core.di.BuildingModule
import com.zenrezo.core.di.CampaignsModule
import com.zenrezo.core.di.CategoryModule
import com.zenrezo.core.di.CommerceModule
import com.zenrezo.core.di.FileModule
import com.zenrezo.core.di.LocationModule
import com.zenrezo.core.di.ProposalModule
import com.zenrezo.core.di.RouteModule
import com.zenrezo.core.di.TaoModule
import com.zenrezo.core.di.UserModule
import com.zenrezo.core.di.VisitListModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.RedeemCouponParameters
import com.zenrezo.core.domain.parameters.route.RouteParameters
import com.zenrezo.core.domain.parameters.user.ResetPasswordParameters
import com.zenrezo.core.domain.poko.Route.Global
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.proposal.Coupon
import com.zenrezo.core.domain.poko.user.Child
import com.zenrezo.core.domain.poko.user.UserStatus
import com.zenrezo.core.domain.poko.visitlist.VisitPoint
import com.pelretia.salida.Building
import kotlinx.coroutines.flow.Flow

class DaggerActivaPlayer_HiltComponents_SingletonC {
  class SingletonCImpl : ActivaPlayer_HiltComponents.SingletonC() {
    /**
     * These modules are lateinit, so reading one before it has been assigned throws
     * UninitializedPropertyAccessException. Each module must be set before the first binding that
     * depends on it runs.
     */
    private lateinit var proposalModule: ProposalModule

    private lateinit var userModule: UserModule

    private lateinit var fileModule: FileModule

    private lateinit var commerceModule: CommerceModule

    private lateinit var categoryModule: CategoryModule

    private lateinit var buildingModule: BuildingModule

    private lateinit var locationModule: LocationModule

    private lateinit var taoModule: TaoModule

    private lateinit var campaignsModule: CampaignsModule

    private lateinit var visitListModule: VisitListModule

    private lateinit var appConfigurationModule: AppConfigurationModule

    private lateinit var routeModule: RouteModule

    // Each binding exposes a concrete use case through its generic UseCase type.
    private fun namedUseCaseOfProposalAndUnit(): UseCase<Proposal, Unit> =
        setProposalAsReadUseCase()

    private fun namedUseCaseOfRedeemCouponParametersAndFlowOfCoupon():
        UseCase<RedeemCouponParameters, Flow<Coupon>> = redeemCouponUseCase()

    private fun namedUseCaseOfResetPasswordParametersAndFlowOfUnit():
        UseCase<ResetPasswordParameters, Flow<Unit>> = resetPasswordUseCase()

    private fun namedUseCaseOfRouteParametersAndFlowOfGlobal():
        UseCase<RouteParameters, Flow<Global>> = getRouteUseCase()

    private fun namedUseCaseOfStringAndFlowOfListOfCommerce(): UseCase<String, Flow<List<Commerce>>> =
        getCommercesByZoneUseCase()

    private fun namedUseCaseOfStringAndFlowOfListOfProposal(): UseCase<String, Flow<List<Proposal>>> =
        searchProposalsUseCase()

    /**
     * This has the same type as namedUseCaseOfStringAndFlowOfListOfProposal. Only the numeric
     * suffix tells them apart, so the compiler would not catch a swap between search and
     * by-user-type proposals.
     */
    private fun namedUseCaseOfStringAndFlowOfListOfProposal2(): UseCase<String, Flow<List<Proposal>>> =
        getProposalsByUserTypeUseCase()

    private fun namedUseCaseOfStringAndFlowOfString(): UseCase<String, Flow<String>> =
        downloadImageUseCase()

    private fun namedUseCaseOfStringAndFlowOfUnit(): UseCase<String, Flow<Unit>> =
        changePasswordUseCase()

    /**
     * This shares its type with namedUseCaseOfStringAndFlowOfUnit. Swapping the two would pass a
     * login input to changePasswordUseCase without any type error.
     */
    private fun namedUseCaseOfStringAndFlowOfUnit2(): UseCase<String, Flow<Unit>> =
        loginWithFacebookUseCase()

    private fun namedUseCaseOfStringAndFlowOfUserStatus(): UseCase<String, Flow<UserStatus>> =
        isUserRegisterUseCase()

    /**
     * Unlike most bindings here, this returns Unit rather than a Flow, so invoking it gives no
     * stream to collect.
     */
    private fun namedUseCaseOfStringAndUnit(): UseCase<String, Unit> =
        connectToTaoNetworkUseCase()

    private fun namedUseCaseOfUnitAndFlowOfAppConfiguration(): UseCase<Unit, Flow<AppConfiguration>> =
        getAppConfigurationUseCase()

    /**
     * The type matches namedUseCaseOfUnitAndFlowOfAppConfiguration, so get and refresh are
     * distinguished only by the suffix.
     */
    private fun namedUseCaseOfUnitAndFlowOfAppConfiguration2(): UseCase<Unit, Flow<AppConfiguration>> =
        refreshAppConfigurationUseCase()

    private fun namedUseCaseOfUnitAndFlowOfBoolean(): UseCase<Unit, Flow<Boolean>> =
        checkUserDataMandatoryFieldsCompleteUseCase()

    /**
     * The type matches namedUseCaseOfUnitAndFlowOfBoolean, so the mandatory-fields check and the
     * coupon reminder can be confused without a compile error.
     */
    private fun namedUseCaseOfUnitAndFlowOfBoolean2(): UseCase<Unit, Flow<Boolean>> =
        showCouponExchangeReminderUseCase()

    private fun namedUseCaseOfUnitAndFlowOfBuilding(): UseCase<Unit, Flow<Building>> =
        getLastInBuildingUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfActivityVoucher():
        UseCase<Unit, Flow<List<ActivityVoucher>>> = getGiftVouchersUseCase()

    /**
     * The fully qualified Building here is the same type as the imported Building. This binding
     * and namedUseCaseOfUnitAndFlowOfListOfBuilding2 therefore share one exact type, and only the
     * method chosen decides whether getBuildingUseCase or getSalidaBuildingUseCase is supplied.
     */
    private fun namedUseCaseOfUnitAndFlowOfListOfBuilding():
        UseCase<Unit, Flow<List<com.pelretia.salida.Building>>> =
        getBuildingUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfBuilding2(): UseCase<Unit, Flow<List<Building>>> =
        getSalidaBuildingUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfCampaign(): UseCase<Unit, Flow<List<Campaign>>> =
        getCrmCampaignUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfCampaign2(): UseCase<Unit, Flow<List<Campaign>>> =
        getUserCampaignsUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfCategory(): UseCase<Unit, Flow<List<Category>>> =
        getRootCategoriesUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfChild(): UseCase<Unit, Flow<List<Child>>> =
        getUserChildrenUseCase()

    /**
     * Four bindings below share UseCase<Unit, Flow<List<Proposal>>>. The suffixes 1 to 4 map to
     * event, featured, visit-list event and visit-list news proposals, in that order.
     */
    private fun namedUseCaseOfUnitAndFlowOfListOfProposal(): UseCase<Unit, Flow<List<Proposal>>> =
        getEventProposalsUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal2(): UseCase<Unit, Flow<List<Proposal>>> =
        getFeaturedProposalsUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal3(): UseCase<Unit, Flow<List<Proposal>>> =
        getVisitListEventsUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal4(): UseCase<Unit, Flow<List<Proposal>>> =
        getVisitListNewsUseCase()

    private fun namedUseCaseOfUnitAndFlowOfListOfVisitPoint(): UseCase<Unit, Flow<List<VisitPoint>>> =
        getVisitListUseCase()

    private fun namedUseCaseOfUnitAndFlowOfLocation(): UseCase<Unit, Flow<Location>> =
        getLastLocationUseCase()
  }
}
