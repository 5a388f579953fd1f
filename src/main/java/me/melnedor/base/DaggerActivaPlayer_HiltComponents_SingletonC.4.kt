package me.melnedor.base

import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.di.CampaignsModule
import com.zenrezo.core.di.CatalogModule
import com.zenrezo.core.di.CategoryModule
import com.zenrezo.core.di.CommerceModule
import com.zenrezo.core.di.FeedbackModule
import com.zenrezo.core.di.LocationModule
import com.zenrezo.core.di.ProposalModule
import com.zenrezo.core.di.UserModule
import com.zenrezo.core.di.UserStoreTicketModule
import com.zenrezo.core.di.VisitListModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.parameters.user.CitizenCardSignInParameters
import com.zenrezo.core.domain.parameters.user.GoogleLoginParameters
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.campaign.LoyaltyCard
import com.zenrezo.core.domain.poko.campaign.Ticket
import com.zenrezo.core.domain.poko.catalog.Category2
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket
import com.zenrezo.core.domain.poko.user.Child
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.Calendar

class DaggerActivaPlayer_HiltComponents_SingletonC {
    /**
     * The annotation silences the warnings from every cast below. Type arguments are erased at
     * runtime, so each cast checks only the raw UseCase type. A use case with different input or
     * output types passes here and fails with ClassCastException only where a value is first used
     * as the declared type.
     */
    @Suppress("UNCHECKED_CAST")
    class SingletonCImpl : ActivaPlayer_HiltComponents.SingletonC() {
        /**
         * Reading any of these lateinit modules before it has been assigned throws
         * UninitializedPropertyAccessException, so each must be set before anything reads it.
         */
        private lateinit var userModule: UserModule

        private lateinit var catalogModule: CatalogModule

        private lateinit var commerceModule: CommerceModule

        private lateinit var proposalModule: ProposalModule

        private lateinit var categoryModule: CategoryModule

        private lateinit var campaignsModule: CampaignsModule

        private lateinit var locationModule: LocationModule

        private lateinit var feedbackModule: FeedbackModule

        private lateinit var userStoreTicketModule: UserStoreTicketModule

        private lateinit var visitListModule: VisitListModule

        // Each named provider hands out the concrete use case under its generic UseCase type.
        private fun namedUseCaseOfBooleanAndFlowOfBoolean(): UseCase<Boolean, Flow<Boolean>> =
                bindLocationUseCase() as UseCase<Boolean, Flow<Boolean>>

        private fun namedUseCaseOfBooleanAndFlowOfListOfProposal(): UseCase<Boolean, Flow<List<Proposal>>>
                = getProposalsUseCase() as UseCase<Boolean, Flow<List<Proposal>>>

        private fun namedUseCaseOfBooleanAndFlowOfUser(): UseCase<Boolean, Flow<User>> =
                userGetMeUseCase() as UseCase<Boolean, Flow<User>>

        private fun namedUseCaseOfCalendarAndFlowOfListOfCommerce(): UseCase<Calendar, Flow<List<Commerce>>>
                = getCommercesUseCase() as UseCase<Calendar, Flow<List<Commerce>>>

        /**
         * The trailing comma inside the type argument list is allowed in Kotlin and has no effect
         * on the type.
         */
        private fun namedUseCaseOfCampaignTypeAndFlowOfListOfCampaign(): UseCase<
                Campaign.CampaignType,
                Flow<List<Campaign>>,
                > = getCampaignsByTypeUseCase() as UseCase<Campaign.CampaignType, Flow<List<Campaign>>>

        private fun namedUseCaseOfCatalogParametersAndFlowOfUnit(): UseCase<CatalogParameters,
                Flow<Unit>>
                = downloadCatalogUseCase() as UseCase<CatalogParameters, Flow<Unit>>

        /**
         * This has the same type as the provider above, so the "2" suffix is the only thing that
         * separates downloadCatalogUseCase from refreshContentUseCase. Anything that selects by
         * type alone cannot tell them apart.
         */
        private fun namedUseCaseOfCatalogParametersAndFlowOfUnit2(): UseCase<CatalogParameters,
                Flow<Unit>>
                =
            refreshContentUseCase() as UseCase<CatalogParameters, Flow<Unit>>

        private fun namedUseCaseOfChildAndFlowOfUnit(): UseCase<Child, Flow<Unit>> =
                registerNewUserChildUseCase() as UseCase<Child, Flow<Unit>>

        private fun namedUseCaseOfCitizenCardSignInParametersAndFlowOfUnit(): UseCase<
                CitizenCardSignInParameters,
                Flow<Unit>,
                > = signInWithCitizenCardUseCase() as UseCase<CitizenCardSignInParameters, Flow<Unit>>

        private fun namedUseCaseOfEventParameterAndFlowOfUnit(): UseCase<EventParameters, Flow<Unit>>
                = addEventToCalendarUseCase() as UseCase<EventParameters, Flow<Unit>>

        private fun namedUseCaseOfFeedbackLocalAndFlowOfUnit(): UseCase<FeedbackEntity, Flow<Unit>>
                = saveFeedbackUseCase() as UseCase<FeedbackEntity, Flow<Unit>>

        private fun namedUseCaseOfFileAndFlowOfUnit(): UseCase<File, Flow<Unit>> =
                uploadUserImageUseCase() as UseCase<File, Flow<Unit>>

        private fun namedUseCaseOfGoogleLoginParametersAndFlowOfUnit(): UseCase<
                GoogleLoginParameters,
                Flow<Unit>,
                > = googleLoginUseCase() as UseCase<GoogleLoginParameters, Flow<Unit>>

        private fun namedUseCaseOfLikeStatusParametersAndFlowOfUnit(): UseCase<LikeStatusParameters,
                Flow<Unit>>
                = setLikeStatusUseCase() as UseCase<LikeStatusParameters, Flow<Unit>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfCategory(): UseCase<List<Long>,
                Flow<List<Category2>>>
                = getChildCategoriesFromParentUseCase() as UseCase<List<Long>, Flow<List<Category2>>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfCommerce(): UseCase<List<Long>, Flow<List<Commerce>>>
                = getCommerceByIdsLocatedUseCase() as UseCase<List<Long>, Flow<List<Commerce>>>

        /**
         * This shares its type with getCommerceByIdsLocatedUseCase above, and only the suffix
         * keeps the two apart. Swapping them would still compile and cast without error.
         */
        private fun namedUseCaseOfListOfLongAndFlowOfListOfCommerce2(): UseCase<List<Long>,
                Flow<List<Commerce>>>
                = getCommercesByCategoriesUseCase() as UseCase<List<Long>, Flow<List<Commerce>>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfUserStoreTicket(): UseCase<
                List<Long>,
                Flow<List<UserStoreTicket>>,
                > = getUserStoreTicketUseCase() as UseCase<List<Long>, Flow<List<UserStoreTicket>>>

        private fun namedUseCaseOfLongAndFlowOfBoolean(): UseCase<Long, Flow<Boolean>> =
                existCommerceInVisitListUseCase() as UseCase<Long, Flow<Boolean>>

        /**
         * This has the same Long-to-Flow<Boolean> type as the commerce check above. Mixing them up
         * would test a proposal id against the commerce list without any type error.
         */
        private fun namedUseCaseOfLongAndFlowOfBoolean2(): UseCase<Long, Flow<Boolean>> =
                existProposalInVisitListUseCase() as UseCase<Long, Flow<Boolean>>

        private fun namedUseCaseOfLongAndFlowOfCampaign(): UseCase<Long, Flow<Campaign>> =
                getCampaignByIdUseCase() as UseCase<Long, Flow<Campaign>>

        private fun namedUseCaseOfLongAndFlowOfCommerce(): UseCase<Long, Flow<Commerce>> =
                getCommerceByIdUseCase() as UseCase<Long, Flow<Commerce>>

        private fun namedUseCaseOfLongAndFlowOfListOfProposal(): UseCase<Long, Flow<List<Proposal>>>
                = getProposalsByCategoryUseCase() as UseCase<Long, Flow<List<Proposal>>>

        /**
         * Category and commerce proposal lookups both take a Long. Only the name decides which id
         * a caller's value is treated as.
         */
        private fun namedUseCaseOfLongAndFlowOfListOfProposal2(): UseCase<Long, Flow<List<Proposal>>>
                = getProposalsByCommerceUseCase() as UseCase<Long, Flow<List<Proposal>>>

        private fun namedUseCaseOfLongAndFlowOfListOfTicket(): UseCase<Long, Flow<List<Ticket>>>
                = getCampaignTicketsUseCase() as UseCase<Long, Flow<List<Ticket>>>

        private fun namedUseCaseOfLongAndFlowOfProposal(): UseCase<Long, Flow<Proposal>> =
                getProposalByIdUseCase() as UseCase<Long, Flow<Proposal>>

        private fun namedUseCaseOfLongAndFlowOfRanking(): UseCase<Long, Flow<Ranking>> =
                getRankingProposalsUseCase() as UseCase<Long, Flow<Ranking>>

        private fun namedUseCaseOfLongAndFlowOfValidateLoyaltyCard(): UseCase<Long, Flow<LoyaltyCard>>
                = validateLoyaltyCardUseCase() as UseCase<Long, Flow<LoyaltyCard>>

        private fun namedUseCaseOfProposalAndFlowOfUnit(): UseCase<Proposal, Flow<Unit>> =
                setProposalAsVotedUseCase() as UseCase<Proposal, Flow<Unit>>

        /**
         * Voting and deleting a vote share one type, so choosing the wrong provider still compiles
         * and runs the opposite action.
         */
        private fun namedUseCaseOfProposalAndFlowOfUnit2(): UseCase<Proposal, Flow<Unit>> =
                deleteProposalVoteUseCase() as UseCase<Proposal, Flow<Unit>>
    }
}
