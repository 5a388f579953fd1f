/*
 * Exercises the data layer's repositories and use cases against the local test server. Each test
 * gets a fresh in-memory Room database, a signed-out user store and a Retrofit whose OkHttp client
 * adds AuthInterceptor, so calls made after logIn carry the stored token. The tests cover login
 * and profile, store tickets, weather caching, lotteries, campaigns and gift vouchers, buildings,
 * the catalog download into Room with read, like, vote and coupon, commerces, categories and the
 * visit list, routes and the hotspot login. Use cases return untyped values, so firstValue casts
 * each one to a Flow and takes its first emission.
 */
package com.zenrezo.core.data.repositories

import android.app.Application
import android.net.ConnectivityManager
import com.zenrezo.core.data.datasource.tao.TaoRestDataSource
import com.zenrezo.core.data.repository.TaoRepositoryImpl
import com.zenrezo.core.data.rest.tao.TaoIntegrationHttpClientWrapper
import com.zenrezo.core.data.rest.tao.TaoIntegrationRestClient
import com.zenrezo.core.data.rest.tao.TaoRestApi
import com.zenrezo.core.data.utils.InternetConnectionChecker
import com.zenrezo.core.domain.interactors.tao.ConnectToTaoNetworkUseCase
import org.junit.Assert.fail
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.data.rest.datasources.route.RouteNetworkDataSource
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.domain.interactors.categories.GetCategoriesUseCase
import com.zenrezo.core.domain.interactors.categories.SaveCategoriesUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemByCodeUseCase
import com.zenrezo.core.domain.interactors.commerce.UpdateItemsUseCase
import com.zenrezo.core.domain.interactors.route.GetRouteUseCase
import com.zenrezo.core.domain.interactors.visitlist.ExistCommerceInVisitListUseCase
import com.zenrezo.core.domain.interactors.visitlist.ExistProposalInVisitListUseCase
import com.zenrezo.core.domain.interactors.visitlist.GetVisitLists
import com.zenrezo.core.domain.interactors.visitlist.SaveVisitList
import com.zenrezo.core.domain.parameters.route.RouteParameters
import com.zenrezo.core.domain.poko.Route.Global
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.visitlist.VisitListItem
import com.pelretia.salida.Salida
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.rest.datasources.catalog.CatalogNetworkDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.domain.interactors.catalog.DownloadCatalogUseCase
import com.zenrezo.core.domain.interactors.proposal.GetProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.RedeemCouponUseCase
import com.zenrezo.core.domain.interactors.proposal.SetLikeStatusUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsReadUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsVotedUseCase
import com.zenrezo.core.domain.parameters.RedeemCouponParameters
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.proposal.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import androidx.room.Room
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.AuthInterceptor
import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.data.rest.datasources.campaign.CampaignNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.datasources.weather.WeatherNetworkDataSource
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.rest.services.LotteriesService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
import com.zenrezo.core.domain.interactors.building.GetBuildingUseCase
import com.zenrezo.core.domain.interactors.lotteries.CheckLotteryUseCase
import com.zenrezo.core.domain.interactors.lotteries.GetLotteryByIdUseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryCheckParameters
import com.zenrezo.core.domain.interactors.parameters.LotteryGetParameters
import com.zenrezo.core.domain.interactors.storeTickets.UploadUserStoreTicketUseCase
import com.zenrezo.core.domain.interactors.user.GetCurrentUserUseCase
import com.zenrezo.core.domain.interactors.user.GetUserByIdUseCase
import com.zenrezo.core.domain.interactors.user.RegisterUseCase
import com.zenrezo.core.domain.interactors.user.UserGetMeUseCase
import com.zenrezo.core.domain.interactors.weather.GetWeather
import com.zenrezo.core.domain.parameters.file.FileType
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.parameters.user.UserLoginParameters
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.location.Building
import com.zenrezo.core.domain.poko.lotteries.Lottery
import com.zenrezo.core.domain.poko.lotteries.LotteryResult
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket
import com.zenrezo.core.domain.poko.user.UserStatus
import com.zenrezo.core.domain.poko.weather.WeatherInfo
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import me.melnedor.base.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    private lateinit var server: StandInServer
    private lateinit var db: KotlinDatabase
    private lateinit var local: LocalDataSource
    private lateinit var users: UserLocalDataSource
    private lateinit var retrofit: Retrofit
    /**
     * logIn goes through this repository, and it shares users, auth and db with the repositories
     * the tests build, so its session is seen by them.
     */
    private lateinit var userRepository: UserRepositoryImpl

    @Before
    fun connect() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, KotlinDatabase::class.java).build()
        local = LocalDataSource(context)
        users = UserLocalDataSource(local)
        // Clears any stored user and token so each test starts signed out.
        runBlocking { users.clear() }
        val auth = AuthLocalDataSource(users, context)
        // The interceptor reads the token through auth, so it picks up whatever a later login
        // stores.
        retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.URL_BASE))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(auth) { db }).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val userNetwork = UserNetworkDataSource(retrofit.create(UserService::class.java), 1, "me.melnedor.base")
        userRepository = UserRepositoryImpl(userNetwork, AppConfigurationLocalDataSource(local), users, auth, db, db.userTypeDao())
    }

    @After
    fun disconnect() {
        server.stop()
        db.close()
    }

    // The first value of the flow that a use case gives
    private suspend fun <T> Any?.firstValue(): T {
        // A value that is not a Flow fails here with ClassCastException. first() ignores later
        // emissions, such as fresh data after a cached value.
        @Suppress("UNCHECKED_CAST")
        return (this as Flow<T>).first()
    }

    /**
     * RegisterUseCase emits true on a good login and false on a wrong password.
     */
    private suspend fun logIn() = assertEquals(true, RegisterUseCase(userRepository)(UserLoginParameters("ana@example.com", "secret1")).firstValue())

    @Test
    fun loginKeepsTheTokenAndTheProfileWithItsUserTypesComesFromTheServer() = runBlocking {
        // Looking up an account before any login answers its status; here it is one that must
        // renew its password.
        assertEquals(UserStatus.MUST_RENEW_PASSWORD, GetUserByIdUseCase(userRepository)("old@example.com").firstValue())
        assertEquals(false, RegisterUseCase(userRepository)(UserLoginParameters("ana@example.com", "wrong")).firstValue())
        // A refused login stores no token.
        assertNull(users.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY))

        logIn()
        // The stored token is one that the server issued.
        assertTrue(server.tokens.containsKey(users.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY)))
        val me = UserGetMeUseCase(userRepository)(false).firstValue<UserLocal>()
        assertEquals("Ana", me.name)
        // The profile that getMe answers is also the one kept in the user store.
        assertEquals(me, users.getMe())
        // mapNotNull drops any code missing from the user-type table, so the two lists are equal
        // only if every tag of the profile was stored as a user type.
        assertEquals(me.userTags!!.map { it.code }, me.userTags!!.mapNotNull { db.userTypeDao().findByCode(it.code)?.code })
        // the mandatory fields are those of the stored profile
        assertEquals(me.run { !lastName.isNullOrBlank() && !birthDate.isNullOrBlank() && !vatNumber.isNullOrBlank() },
            GetCurrentUserUseCase(userRepository)(Unit).firstValue())

        // Logout also removes the stored profile.
        userRepository.logout().firstValue<Any>()
        assertNull(users.getMe())
    }

    @Test
    fun anUploadedStoreTicketReachesTheServerWithItsCampaignAndPicture() = runBlocking {
        logIn()
        val tickets = UserStoreTicketNetworkDataSource(retrofit.create(UserStoreTicketService::class.java))
        val repository = UserStoreTicketRepositoryImpl(tickets, FileNetworkDataSource(retrofit.create(FileService::class.java), "unused"))
        // A three-byte temporary file is enough for the upload.
        val photo = File.createTempFile("ticket", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val ticket = UserStoreTicket().apply {
            campaignId = 4; commerceId = 9; number = "T-7"; totalAmount = 12.5
            // clear() leaves only the day, which is what the request's date field carries.
            date = Calendar.getInstance().apply { clear(); set(2025, Calendar.JUNE, 13) }
        }
        // the photo is uploaded first, and the ticket carries the URL that the server gave it
        UploadUserStoreTicketUseCase(repository)(UserStoreTicketParameter(photo, FileType.IMAGE, ticket)).firstValue<Any>()
        val sent = server.storeTickets.single()
        // The ticket's fields reach the server under its own keys: number as code, totalAmount as
        // price ("12.5"), campaignId as campaign_id.
        assertEquals(listOf("T-7", "12.5", "4", "2025-06-13"), listOf(sent["code"], sent["price"], sent["campaign_id"], sent["date"]))
        // The picture URL is the one the server's file upload returned.
        assertTrue(sent["app_image_url"]!!.startsWith("http://127.0.0.1:8090/files/"))
        // Listing by campaign id 4 finds the ticket just uploaded.
        val listed = repository.getUserStoreTicket(listOf(4L)).firstValue<List<UserStoreTicketResponse>>()
        assertEquals(listOf("T-7"), listed.map { it.code })
    }

    @Test
    fun theWeatherIsCachedAndShownFirstAtTheNextCall() = runBlocking {
        val repository = WeatherRepositoryImpl(
            WeatherNetworkDataSource(retrofit.create(WeatherService::class.java), "Cadiz,es"), WeatherLocalDataSource(local))
        val fresh = (GetWeather(repository)(Unit) as Flow<*>).toList()
        // With nothing cached, the flow emits only the server's weather.
        assertEquals(listOf(WeatherInfo("Cadiz", 21.5, "clear sky")), fresh)
        // the cached weather comes first, then the server's
        assertEquals(fresh + fresh, (GetWeather(repository)(Unit) as Flow<*>).toList())
    }

    @Test
    fun aLotteryIsDescribedAndAUsersCodeWinsItsPrizeOnce() = runBlocking {
        logIn()
        // Fetching the profile stores the user's id, which the lottery repository uses.
        userRepository.getMe(false).firstValue<Any>()
        val repository = LotteriesRepositoryImpl(retrofit.create(LotteriesService::class.java), users)
        val lottery = GetLotteryByIdUseCase(repository)(LotteryGetParameters("7", "WIN42")).firstValue<Lottery>()
        assertEquals("Scan the code on your ticket and win", lottery.description)
        val won = CheckLotteryUseCase(repository)(LotteryCheckParameters("7", "WIN42")).firstValue<LotteryResult>()
        assertEquals(LotteryResult.WinnerLottery("A bike", "http://127.0.0.1:8090/files/bike.png"), won.winnerLottery)
        // The same code checked a second time is no longer a winner.
        val again = CheckLotteryUseCase(repository)(LotteryCheckParameters("7", "WIN42")).firstValue<LotteryResult>()
        assertEquals(false, again.isWinner)
        // The server keeps one entry per lottery and user, keyed "lottery id/user id", so both
        // checks count as the same try.
        assertEquals(setOf("7/${users.getMe()!!.id}"), server.lotteryTries.keys)
    }

    @Test
    fun campaignsGiftVouchersAndBuildingsReachTheDomainShapes() = runBlocking {
        logIn()
        val campaigns = CampaignsRepositoryImpl(CampaignNetworkDataSource(retrofit.create(CampaignsService::class.java), 1))
        // The four campaigns map to their domain types in the server's order.
        assertEquals(listOf(Campaign.CampaignType.LOYALTY, Campaign.CampaignType.DIGITAL, Campaign.CampaignType.PROMOTION, Campaign.CampaignType.OTHERS),
            campaigns.getCampaigns().single().map { it.campaignType })
        assertEquals("GV-50", campaigns.getGiftVouchers().single().single().giftVouchers!!.single().vouchers!!.single().code)
        assertEquals("OK", campaigns.giftVoucherExchange(GiftVoucherExchangeRequest("GV-50", 50.0, 20.0, "SHOES")).single())
        // Exchanging 20 from a 50 voucher leaves a balance of 50 − 20 = 30.
        assertEquals(30.0, campaigns.getGiftVoucherBalance("GV-50").single().balance!!, 0.001)
        val history = campaigns.getGiftVoucherExchangesHistory(GiftVoucherExchangesHistoryRequest("GV-50", "SHOES")).single()
        // The history holds the one exchange just made.
        assertEquals(listOf(Triple("GV-50", 20.0, "SHOES")), history.map { Triple(it.voucherCode, it.exchangeAmount, it.commerceName) })

        val building = (GetBuildingUseCase(BuildingRepositoryImpl(BuildingDataSource(retrofit.create(BuildingService::class.java))))(Unit)
            as Flow<*>).single() as List<*>
        // The building's zones arrive in the server's order.
        assertEquals(listOf("A1", "B2"), (building.single() as Building).zones.map { it.code })
    }

    // The proposals' repository, once the catalog's download has filled the database
    private suspend fun downloadCatalog(): ProposalRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        // The catalog repository gets this proposal repository so that the download can fill the
        // proposal table through it.
        val proposals = ProposalRepositoryImpl(CoroutineScope(Dispatchers.IO), db.proposalDao(), db.categoryDao(),
            db.commerceDao(), db.userTypeDao(), users,
            ProposalNetworkDataSource(retrofit.create(ProposalService::class.java), "device", "es"),
            Salida.createInstance(context), context.contentResolver)
        val catalog = CatalogRepositoryImpl(context, db.catalogDao(), db.commerceDao(), db.proposalDao(), db.categoryDao(),
            CatalogNetworkDataSource(retrofit.create(CatalogService::class.java), 1, "v10.7.0"), CatalogPreferences(local), proposals)
        // collect runs the whole download before the database is queried.
        DownloadCatalogUseCase(catalog)(CatalogParameters("position", null)).collect()
        return proposals
    }

    @Test
    fun theCatalogLandsInRoomAndReadLikeVoteAndCouponReachTheServerAndTheLocalState() = runBlocking {
        // Signs in first, so the download and the later read, vote and coupon calls carry a token.
        logIn()
        val proposals = downloadCatalog()

        assertEquals(listOf("Fashion", "Culture"), db.categoryDao().getAll().map { it.name })
        assertEquals(listOf("Floor"), db.commerceDao().getCommerceById(9)!!.extraAttributes!!.map { it.name })
        // The download also stores the centre's opening information in the preferences.
        assertEquals("Open every day from 10:00 to 22:00", local.get(CatalogPreferences.centerInfo))
        val all = proposals.getProposals(true).single()
        assertEquals(listOf(1L, 2L, 3L, 4L), all.map { it.proposalId })
        assertEquals("Shoes", all[0].commerce!!.name)
        assertEquals(listOf(2L), proposals.getEventProposals().single().map { it.proposalId })
        // The lowercase "summer" matches proposal 1's name.
        assertEquals(listOf(1L), proposals.searchProposals("summer").single().map { it.proposalId })

        // read: the inbox counts one fewer, and the server keeps it
        assertEquals(2, GetProposalsUseCase(proposals)(Unit).firstValue<Int>())
        SetProposalAsReadUseCase(proposals)(all[1])
        assertEquals(1, GetProposalsUseCase(proposals)(Unit).firstValue<Int>())
        // The server records which user read proposal 2.
        assertTrue(server.readBy[2L]!!.contains("ana@example.com"))

        SetLikeStatusUseCase(proposals)(LikeStatusParameters(Proposal.LikeStatus.LIKE, 1)).firstValue<Unit>()
        assertEquals(Proposal.LikeStatus.LIKE, proposals.getProposalById(1).single()!!.likeStatus)

        // a vote reaches the server, and the campaign's ranking then counts it
        SetProposalAsVotedUseCase(proposals)(all[2]).firstValue<Unit>()
        val ranking = proposals.getRankingProposal(8).single()!!
        // After voting for proposal 3, the ranking of campaign 8 answers maxVotes 2 and userVotes
        // 1.
        assertEquals(listOf(2, 1), listOf(ranking.maxVotes, ranking.userVotes))

        assertEquals(Coupon.CouponExchangeStatus.INVALID_PIN,
            RedeemCouponUseCase(proposals)(RedeemCouponParameters(1111, 1)).firstValue<Coupon>().status)
        // A refused PIN stores no coupon-used date.
        assertNull(proposals.getProposalById(1).single()!!.couponUsed)
        val coupon = RedeemCouponUseCase(proposals)(RedeemCouponParameters(1234, 1)).firstValue<Coupon>()
        // The right PIN is accepted and leaves 2 uses.
        assertEquals(listOf(Coupon.CouponExchangeStatus.OK, 2L), listOf(coupon.status, coupon.remainingUses))
        // The local couponUsed matches the server's exchange date to the second; dividing by 1000
        // drops the milliseconds.
        assertEquals(coupon.exchangeDate!!.timeInMillis / 1000, proposals.getProposalById(1).single()!!.couponUsed!!.timeInMillis / 1000)
        // A third attempt with the right PIN answers ALREADY_EXCHANGED.
        assertEquals(Coupon.CouponExchangeStatus.ALREADY_EXCHANGED,
            RedeemCouponUseCase(proposals)(RedeemCouponParameters(1234, 1)).firstValue<Coupon>().status)
    }

    @Test
    fun commercesCategoriesAndTheVisitListAnswerFromTheDownloadedCatalog() = runBlocking {
        logIn()
        val proposals = downloadCatalog()
        // This repository reads only the Room tables that downloadCatalog filled.
        val commerces = CommerceRepositoryImpl(db.commerceDao(), db.categoryDao(), db.proposalDao())
        val shoes = UpdateItemsUseCase(commerces)(listOf(7L, null)).firstValue<List<Commerce>>().single()
        // The one commerce returned counts a single proposal.
        assertEquals(listOf("Shoes", "1"), listOf(shoes.name, shoes.proposalsCount.toString()))
        assertEquals(listOf("Fashion", "Shoes and bags"), shoes.categories!!.map { it.name })
        // The lowercase "b2" still finds the Books commerce.
        assertEquals(listOf("Books"), GetItemByCodeUseCase(commerces)("b2").firstValue<List<Commerce>>().map { it.name })

        val categories = CategoriesRepositoryImpl(db.categoryDao())
        val roots = GetCategoriesUseCase(categories)(Unit).firstValue<List<Category>>()
        assertEquals(listOf("Fashion", "Culture"), roots.map { it.name })
        // Given the two root categories, this answers the single category "Shoes and bags".
        assertEquals(listOf("Shoes and bags"), SaveCategoriesUseCase(categories)(roots).firstValue<List<Category>>().map { it.name })

        // an item added to the visit list is there with its commerce, and taken out the second time
        val visits = VisitListRepositoryImpl(db.visitPointDao(), db.commerceDao(), db.proposalDao())
        SaveVisitList(visits)(VisitListEntity(0, null, 9, null)).firstValue<Unit>()
        SaveVisitList(visits)(VisitListEntity(0, null, null, 2)).firstValue<Unit>()
        assertEquals(true, ExistCommerceInVisitListUseCase(visits)(9L).firstValue())
        val list = GetVisitLists(visits)(Unit).firstValue<List<VisitListItem>>()
        // The list keeps the saving order: commerce 9 first, then proposal 2.
        assertEquals(listOf("Shoes", null), list.map { it.commerce?.name })
        assertEquals(listOf(null, "Book signing"), list.map { it.proposal?.proposalName })
        // Saving commerce 9 a second time takes it out of the list, while proposal 2 stays.
        SaveVisitList(visits)(VisitListEntity(0, null, 9, null)).firstValue<Unit>()
        assertEquals(false, ExistCommerceInVisitListUseCase(visits)(9L).firstValue())
        assertEquals(true, ExistProposalInVisitListUseCase(visits)(2L).firstValue())
    }

    @Test
    fun aRouteGoesThroughThePointsOfItsInterestsAndType() = runBlocking {
        val routes = RouteRepositoryImpl(RouteNetworkDataSource(retrofit.create(RouteService::class.java)))
        // The two routes differ only in type; date, position and interests are the same.
        fun route(type: String) = RouteParameters(1, 36.5, -6.3, "2025-06-13", "2025-06-14", type, "MUSEUM, AFTERWORK")
        val couple = GetRouteUseCase(routes)(route("COUPLE")).firstValue<Global>()
        assertEquals(listOf(1L, 2L), couple.routes!!.map { it.day })
        // On day 1 of the COUPLE route, the single section visits the museum and then the wine
        // bar.
        assertEquals(listOf("City museum", "Wine bar"), couple.routes!![0].sections!!.single().point!!.map { it.name })
        val family = GetRouteUseCase(routes)(route("FAMILY")).firstValue<Global>()
        // For FAMILY, day 2's single section keeps only the museum.
        assertEquals(listOf("City museum"), family.routes!![1].sections!!.single().point!!.map { it.name })
    }

    @Test
    fun theHotspotServiceLetsTheDeviceOnWithTheAppsKeyFromTheSettings() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The repository is wired by hand through its fields: REST client, data source token and
        // connectivity checker.
        fun hotspot(key: String) = TaoRepositoryImpl().apply {
            dataSource = TaoRestDataSource().apply {
                // as the app's component builds it: a Retrofit that names the service's own host
                client = TaoIntegrationRestClient().apply {
                    baseUrl = context.getString(R.string.tao_connection_url)
                    clientSecret = context.getString(R.string.tao_ping_domain)
                    api = Retrofit.Builder().baseUrl("https://connected.octopuswifi.com/")
                        .client(TaoIntegrationHttpClientWrapper.client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                        .create(TaoRestApi::class.java)
                }
                token = key
            }
            internetConnectionChecker = InternetConnectionChecker().apply {
                connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
            }
        }
        // With the key from the settings, the server records the login URL that was sent.
        ConnectToTaoNetworkUseCase(hotspot(context.getString(R.string.tao_cipher_key)))("http://hotspot.test/login")
        assertEquals(listOf("http://hotspot.test/login"), server.hotspotLogins)
        try {
            ConnectToTaoNetworkUseCase(hotspot("wrong"))("http://hotspot.test/login")
            // This line runs only if no exception was thrown; a refused key has to end in an
            // HttpException.
            fail("a wrong key is refused")
        } catch (e: HttpException) {
            // A wrong key is refused with HTTP 403.
            assertEquals(403, e.code())
        }
    }
}
