package me.melnedor.base

import com.google.android.gms.measurement.internal.K
import com.google.android.gms.measurement.internal.W
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.FeedbackDao
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.repositories.FeedbackRepositoryImpl
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.services.FeedbackService
import com.zenrezo.core.di.CampaignsModule
import com.zenrezo.core.di.CatalogModule
import com.zenrezo.core.di.FeedbackModule
import com.zenrezo.core.domain.interactors.catalog.DownloadCatalogUseCase
import com.zenrezo.core.domain.interactors.file.DownloadImageUseCase
import com.zenrezo.core.domain.interactors.proposal.DeleteProposalVoteUseCase
import com.zenrezo.core.domain.interactors.user.DeleteUserUseCase
import com.zenrezo.core.domain.interactors.visitlist.ExistCommerceInVisitListUseCase
import com.zenrezo.core.domain.interactors.visitlist.ExistProposalInVisitListUseCase
import com.zenrezo.core.domain.repositories.FeedbackRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class DaggerActivaPlayer_HiltComponents_SingletonC {

  /**
   * This component holds the singleton-level module instances and providers. It assembles use
   * cases, repositories and data sources on demand through the private factory methods below.
   */
  class SingletonCImpl : ActivaPlayer_HiltComponents.SingletonC() {
    private val applicationContextModule: ApplicationContextModule

    private val catalogModule: CatalogModule

    private val campaignsModule: CampaignsModule

    private val feedbackModule: FeedbackModule

    /**
     * These providers are lateinit, so every factory method that calls get() on one must run only
     * after it has been assigned. An earlier call throws UninitializedPropertyAccessException.
     */
    private lateinit var provideDatabaseProvider: Provider<KotlinDatabase>

    private lateinit var userLocalDataSourceProvider: Provider<UserLocalDataSource>

    private lateinit var catalogLocalDataSourceProvider: Provider<CatalogPreferences>

    private lateinit var appConfigurationLocalDataSourceProvider: Provider<AppConfigurationLocalDataSource>

    private fun deleteUserUseCase(): DeleteUserUseCase {
      return DeleteUserUseCase(userRepository())
    }

    private fun coreWrapper(): CoreWrapper {
      // Every call builds a new scope and a new CoreWrapper. Nothing in this method caches the
      // result, so two callers never share a wrapper or its scope.
      val scope = CoroutineScope(W.a())
      // The providers are queried in this order on each call. Whether they return the same
      // instance each time depends on how they were bound.
      val appConfigurationLocalDataSource = appConfigurationLocalDataSourceProvider.get()
      val catalogLocalDataSource = catalogLocalDataSourceProvider.get()
      val userLocalDataSource = userLocalDataSourceProvider.get()
      val menuButtonsUrlUtils = menuButtonsUrlUtils()
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // The integer binding is resolved but not handed to the wrapper.
      namedInteger()
      // Most arguments are told apart only by position. Several come from methods whose names
      // differ by a trailing digit, such as the two ListOfProposal methods, so swapping them would
      // still compile but would hand the wrapper the wrong use case.
      return CoreWrapper(scope, appConfigurationLocalDataSource, catalogLocalDataSource, userLocalDataSource, menuButtonsUrlUtils, context, namedString(), namedUseCaseOfUnitAndFlowOfAppConfiguration(), namedUseCaseOfUnitAndFlowOfAppConfiguration2(), namedUseCaseOfStringAndFlowOfUserStatus(), namedUseCaseOfUserLoginParametersAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfUnit(), namedUseCaseOfGoogleLoginParametersAndFlowOfUnit(), namedUseCaseOfBooleanAndFlowOfUser(), namedUseCaseOfUnitAndFlowOfUser(), namedUseCaseOfUserAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfBoolean(), namedUseCaseOfCatalogParametersAndFlowOfUnit(), namedUseCaseOfBooleanAndFlowOfListOfProposal(), namedUseCaseOfStringAndFlowOfListOfProposal(), namedUseCaseOfLongAndFlowOfCommerce(), namedUseCaseOfListOfLongAndFlowOfListOfCommerce(), namedUseCaseOfLongAndFlowOfProposal(), namedUseCaseOfStringAndFlowOfListOfProposal2(), namedUseCaseOfLongAndFlowOfListOfProposal(), namedUseCaseOfLongAndFlowOfListOfProposal2(), namedUseCaseOfProposalAndUnit(), namedUseCaseOfUnitAndFlowOfListOfCampaign(), namedUseCaseOfLongAndFlowOfCampaign(), namedUseCaseOfCalendarAndFlowOfListOfCommerce(), namedUseCaseOfUnitAndFlowOfListOfBuilding(), namedUseCaseOfUserRegisterParametersAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfListOfProposal(), namedUseCaseOfUnitAndFlowOfListOfProposal2(), namedUseCaseOfLikeStatusParametersAndFlowOfUnit(), namedUseCaseOfLongAndFlowOfRanking(), namedUseCaseOfProposalAndFlowOfUnit(), namedUseCaseOfProposalAndFlowOfUnit2(), namedUseCaseOfBooleanAndFlowOfBoolean(), namedUseCaseOfUnitAndFlowOfZoneSalida(), namedUseCaseOfUnitAndFlowOfListOfBuilding2(), namedUseCaseOfUnitAndFlowOfLocation(), namedUseCaseOfRedeemCouponParametersAndFlowOfCoupon(), namedUseCaseOfUnitAndFlowOfBuilding(), namedUseCaseOfFeedbackLocalAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfUnit2(), namedUseCaseOfUnitAndFlowOfListOfChild(), namedUseCaseOfChildAndFlowOfUnit(), namedUseCaseOfCatalogParametersAndFlowOfUnit2(), namedUseCaseOfStringAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfListOfCampaign2(), namedUseCaseOfLongAndFlowOfListOfTicket(), namedUseCaseOfListOfLongAndFlowOfListOfUserStoreTicket(), namedUseCaseOfStringAndFlowOfString(), namedUseCaseOfUploadFileParametersAndFlowOfURL(), namedUseCaseOfUserStoreTicketParameterAndFlowOfUnit(), namedUseCaseOfListOfLongAndFlowOfListOfCommerce2(), namedUseCaseOfStringAndFlowOfListOfCommerce(), namedUseCaseOfVisitPointLocalAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfListOfVisitPoint(), namedUseCaseOfLongAndFlowOfBoolean(), namedUseCaseOfLongAndFlowOfBoolean2(), namedUseCaseOfUnitAndFlowOfListOfCategory(), namedUseCaseOfEventParameterAndFlowOfUnit(), namedUseCaseOfListOfLongAndFlowOfListOfCategory(), namedUseCaseOfUnitAndFlowOfUnit3(), namedUseCaseOfResetPasswordParametersAndFlowOfUnit(), namedUseCaseOfFileAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfWeatherInfo(), namedUseCaseOfCampaignTypeAndFlowOfListOfCampaign(), namedUseCaseOfStringAndUnit(), namedUseCaseOfStringAndFlowOfUnit2(), namedUseCaseOfRouteParametersAndFlowOfGlobal(), namedUseCaseOfUnitAndFlowOfListOfActivityVoucher(), namedUseCaseOfUnitAndFlowOfListOfProposal3(), namedUseCaseOfUnitAndFlowOfListOfProposal4(), namedUseCaseOfLongAndFlowOfValidateLoyaltyCard(), namedUseCaseOfCitizenCardSignInParametersAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfBoolean2())
    }

    private fun downloadCatalogUseCase(): DownloadCatalogUseCase {
      return DownloadCatalogUseCase(catalogRepository())
    }

    /**
     * Both visit-list checks obtain their repository through visitListRepository(). Whether they
     * share one instance depends on that method.
     */
    private fun existProposalInVisitListUseCase(): ExistProposalInVisitListUseCase {
      return ExistProposalInVisitListUseCase(visitListRepository())
    }

    private fun existCommerceInVisitListUseCase(): ExistCommerceInVisitListUseCase {
      return ExistCommerceInVisitListUseCase(visitListRepository())
    }

    private fun deleteProposalVoteUseCase(): DeleteProposalVoteUseCase {
      return DeleteProposalVoteUseCase(proposalRepository())
    }

    private fun feedbackDao(): FeedbackDao {
      val feedbackDao = provideDatabaseProvider.get().feedbackDao()
      // The DAO comes from the database provider and passes through K.c before it is returned.
      K.c(feedbackDao)
      return feedbackDao
    }

    private fun feedbackService(): FeedbackService {
      // Retrofit builds a new implementation of FeedbackService on every call. This method keeps
      // no reference to reuse.
      return retrofit().create(FeedbackService::class.java)
    }

    private fun feedbackNetworkDataSource(): FeedbackNetworkDataSource {
      // Each data source gets its own service instance from feedbackService().
      return FeedbackNetworkDataSource(feedbackService())
    }

    private fun feedbackRepositoryImpl(): FeedbackRepositoryImpl {
      // The repository gets its own scope, separate from the one given to CoreWrapper. Cancelling
      // one does not affect the other.
      return FeedbackRepositoryImpl(feedbackDao(), feedbackNetworkDataSource(), CoroutineScope(W.a()))
    }

    private fun feedbackRepository(): FeedbackRepository {
      // Callers see only the FeedbackRepository interface. A fresh FeedbackRepositoryImpl, with
      // its own DAO, network source and scope, is built each time.
      return feedbackRepositoryImpl()
    }

    private fun fileNetworkDataSource(): FileNetworkDataSource {
      // The string binding is passed positionally as the second constructor argument.
      return FileNetworkDataSource(fileService(), namedString5())
    }

    private fun downloadImageUseCase(): DownloadImageUseCase {
      return DownloadImageUseCase(fileRepository())
    }
  }
}
