package com.zenrezo.core.data.rest

import com.zenrezo.core.data.repositories.NewUserMobileRegisterDto
import android.app.Application
import androidx.room.Room
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.entities.UserTypeLocal
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.datasources.app_config.AppConfigurationNetworkDataSource
import com.zenrezo.core.data.rest.datasources.campaign.CampaignNetworkDataSource
import com.zenrezo.core.data.rest.datasources.catalog.CatalogNetworkDataSource
import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.request.FeedbackSerializable
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.datasources.weather.WeatherNetworkDataSource
import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
import com.zenrezo.core.data.rest.responses.user.ChildResponse
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.FeedbackService
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
import com.zenrezo.core.domain.exceptions.giftCard.GiftCardNotExist
import com.zenrezo.core.domain.exceptions.giftCard.RedemptionAmountGreaterThanPurchaseAmount
import com.zenrezo.core.domain.exceptions.giftCard.RedemptionAmountGreaterThanRemainingBalance
import com.zenrezo.core.domain.exceptions.giftCard.VoucherCanNotBeRedeemedInStore
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.poko.user.UserStatus
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import me.melnedor.base.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import standin.StandInServer

/**
 * Robolectric with a plain Application supplies a real Context for Room, the string resources and
 * local storage without a device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkDataSourcesTest {

    private lateinit var server: StandInServer
    /**
     * The database is in memory, so it starts empty each test, and the expired-token test can
     * check that it gets wiped.
     */
    private lateinit var db: KotlinDatabase
    /**
     * This is the token store: logIn writes to it, and the interceptor reads it through
     * AuthLocalDataSource.
     */
    private lateinit var users: UserLocalDataSource
    private lateinit var retrofit: Retrofit

    @Before
    fun connect() {
        // The URL_BASE string resource has to point at this server's port for any call to reach
        // it.
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, KotlinDatabase::class.java).build()
        users = UserLocalDataSource(LocalDataSource(context))
        // The interceptor gets a lambda instead of the database, so it reads the db property when
        // it runs and sees the instance built in this setup.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(AuthLocalDataSource(users, context)) { db })
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.URL_BASE))
            .client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @After
    fun disconnect() {
        // Stopping the server lets the next test start a new one on the same port.
        server.stop()
        db.close()
    }

    /**
     * The getter builds a new data source on every access, so it always wraps the current test's
     * Retrofit instance.
     */
    private val userSource get() = UserNetworkDataSource(retrofit.create(UserService::class.java), 1, "me.melnedor.base")

    /**
     * Every call after this one carries the saved token through the interceptor.
     */
    private suspend fun logIn(email: String, password: String) = users.saveToken(userSource.login(email, password).token)

    /**
     * If the call returns normally, fail throws an AssertionError, which this catch does not take.
     * Any exception other than HttpException also propagates and fails the test. A wrong status
     * code fails assertEquals.
     */
    private suspend fun expectHttp(code: Int, call: suspend () -> Unit) {
        try {
            call()
            fail("HTTP $code expected")
        } catch (e: HttpException) {
            assertEquals(code, e.code())
        }
    }

    @Test
    fun theServerTellsWhetherAnEmailIsAUser() = runBlocking {
        // Three addresses map to the three user statuses the server distinguishes.
        assertEquals(UserStatus.REGISTERED, userSource.isUserRegistered("ana@example.com"))
        assertEquals(UserStatus.UNREGISTERED, userSource.isUserRegistered("nobody@example.com"))
        assertEquals(UserStatus.MUST_RENEW_PASSWORD, userSource.isUserRegistered("old@example.com"))
        // For a known email, the reset returns normally, while an unknown one gets 404.
        userSource.resetPassword("ana@example.com")
        expectHttp(404) { userSource.resetPassword("nobody@example.com") }
        expectHttp(403) { userSource.login("ana@example.com", "wrong") }
    }

    @Test
    fun aLoggedInUsersCallsCarryTheTokenAndAnExpiredOneEndsTheSession() = runBlocking {
        logIn("ana@example.com", "secret1")
        assertEquals("Ana", userSource.getMe(false).name)

        val me = userSource.getMe(false)
        // After this update, getMe has to return the new name, which shows the change was stored
        // on the server.
        userSource.setUser(UserLocal(id = me.id, name = "Ana María", email = me.email, acceptedGdpr = true, eula = true,
            acceptedEmailCommunications = true, acceptedLocationForOffers = false, acceptedLocationForAnalysis = false,
            userTags = null))
        assertEquals("Ana María", userSource.getMe(false).name)
        // The test expects the last recorded request to end with the stored token as a Bearer
        // value, which shows the interceptor attached it.
        assertTrue(server.requests.last().endsWith("Bearer " + users.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY)))

        // the server no longer knows the token: the stored session and the database are cleared
        db.userTypeDao().insertAll(listOf(UserTypeLocal(1, "Families", "family", 1, null)))
        // Clearing the server's tokens makes the saved token unknown, so the next call gets 401.
        server.tokens.clear()
        expectHttp(401) { userSource.getMe(false) }
        // After the 401, both the saved token and the row inserted above are gone.
        assertNull(users.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY))
        assertNull(db.userTypeDao().findByCode("family"))
    }

    // What the stand-in serves at a URL it gave
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    /**
     * createTempFile takes name as the suffix, so ".jpg" makes the path end in .jpg. The four
     * known bytes let an upload be compared byte for byte after fetch.
     */
    private fun picture(name: String) = File.createTempFile("picture", name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

    @Test
    fun aNewUserRegistersAndKeepsTheirAccount() = runBlocking {
        // Registration returns a token, which is saved just as a login token would be.
        users.saveToken(userSource.registerUser(NewUserMobileRegisterDto("eva@example.com", "pw1")).token)
        assertEquals("eva@example.com", userSource.getMe(false).email)
        // Registering an email that already has an account gets 409.
        expectHttp(409) { userSource.registerUser(NewUserMobileRegisterDto("ana@example.com", "x")) }

        // After the change, the old password gets 403 and the new one logs in.
        userSource.changePassword("pw2")
        expectHttp(403) { userSource.login("eva@example.com", "pw1") }
        userSource.login("eva@example.com", "pw2")
        userSource.verifyEmail()
        assertEquals(setOf("eva@example.com"), server.verificationsSent)

        // The returned URL becomes the profile's imageUrl, and fetching it returns the same four
        // bytes.
        val url = userSource.uploadUserImage(picture(".jpg"))
        assertEquals(url, userSource.getMe(false).imageUrl)
        assertTrue(fetch(url).contentEquals(byteArrayOf(1, 2, 3, 4)))

        // clear() zeroes every field, milliseconds included, so comparing timeInMillis is exact.
        // set alone would keep the current milliseconds.
        val birth = Calendar.getInstance().apply { clear(); set(2019, Calendar.MARCH, 2, 0, 0, 0) }
        userSource.registerNewUserChildren(ChildResponse("Leo", "Ruiz", birth, "child", "boy"))
        val child = userSource.getUserChildren().single()
        assertEquals(listOf("Leo", "child", birth.timeInMillis), listOf(child.name, child.kinship, child.dateOfBirth.timeInMillis))
    }

    @Test
    fun theAppConfigurationBuildingsAndFeedbackNeedNoLogin() = runBlocking {
        // Configuration 1 exists, and configuration 7 gets 404 further down.
        val config = AppConfigurationNetworkDataSource(retrofit.create(AppConfigurationService::class.java), 1).getAppConfig()
        assertEquals(listOf("Home", "Shops", "Opening hours", "VIP deals", "Club", "My card", "Fashion", "Search", "Vote",
            "Shops map", "Gift cards", "Lottery"), config.menuButtons!!.map { it.name })
        // Index 2 is the "Opening hours" button.
        assertEquals("http://127.0.0.1:8090/pages/hours", config.menuButtons!![2].url)
        assertTrue(config.modules.welcome.enabled)
        expectHttp(404) { AppConfigurationNetworkDataSource(retrofit.create(AppConfigurationService::class.java), 7).getAppConfig() }

        val weather = WeatherNetworkDataSource(retrofit.create(WeatherService::class.java), "Cadiz,es").getWeather()
        assertEquals(listOf("Cadiz", "clear sky"), listOf(weather.name, weather.weather[0].description))

        val building = BuildingDataSource(retrofit.create(BuildingService::class.java)).getBuildings().single()
        assertEquals(listOf("A1", "B2"), building.zones.map { it.code })

        // A random UUID shows that the feedback_id the server received belongs to this item.
        val sent = FeedbackSerializable(Calendar.getInstance(), "view", "3", UUID.randomUUID())
        FeedbackNetworkDataSource(retrofit.create(FeedbackService::class.java)).upload(listOf(sent))
        val received = server.feedback.single()
        assertEquals(listOf("view", "3", sent.uuid.toString()),
            listOf("feedback_type", "object_id", "feedback_id").map { received.get(it).asString })
    }

    @Test
    fun campaignsAndGiftVouchersFollowTheServersRules() = runBlocking {
        logIn("ana@example.com", "secret1")
        val campaigns = CampaignNetworkDataSource(retrofit.create(CampaignsService::class.java), 1)
        // The full list has four campaigns, the LOYALTY type filter keeps one, and the CRM filter
        // keeps another.
        assertEquals(listOf(4L, 5L, 6L, 8L), campaigns.getCampaigns().map { it.id })
        assertEquals(listOf(4L), campaigns.getCampaignsByType("LOYALTY").map { it.id })
        assertEquals(listOf(6L), campaigns.getCrmCampaigns().map { it.id })
        assertEquals("Summer stamps", campaigns.getCampaign(4).name)
        assertEquals(listOf("P-1"), campaigns.getCampaignsTicket(4).map { it.code })
        // The first validation of card 1234 creates it, so a second validation with the same
        // number reports that nothing was created.
        assertTrue(campaigns.validateLoyaltyCard(1234).loyaltyCardCreated)
        assertTrue(!campaigns.validateLoyaltyCard(1234).loyaltyCardCreated)

        assertEquals("GV-50", campaigns.giftVouchers().activityVoucher.single().giftVouchers!!.single().vouchers!!.single().code)
        // The purchase amount is fixed at 50, and the code and store default to the valid voucher
        // and store.
        fun exchange(amount: Double, store: String = "SHOES", code: String = "GV-50") =
            GiftVoucherExchangeRequest(code, 50.0, amount, store)
        // Redeeming 20 of 50 leaves a balance of 30, compared with a 0.001 tolerance for doubles.
        assertEquals("OK", campaigns.giftVouchersExchange(exchange(20.0)))
        assertEquals(30.0, campaigns.giftVouchersBalance("GV-50").balance!!, 0.001)
        // each refusal the gift card screen tells apart
        for ((request, refusal) in listOf(
            exchange(5.0, code = "GV-00") to GiftCardNotExist::class,
            exchange(60.0) to RedemptionAmountGreaterThanPurchaseAmount::class,
            exchange(40.0) to RedemptionAmountGreaterThanRemainingBalance::class,
            exchange(5.0, store = "BOOKS") to VoucherCanNotBeRedeemedInStore::class)) {
            try {
                campaigns.giftVouchersExchange(request)
                fail("$refusal expected")
            } catch (e: Exception) {
                assertEquals(refusal, e::class)
            }
        }
        // Only the one successful exchange of 20 appears in the history, since none of the refused
        // ones were recorded.
        val history = campaigns.giftVoucherExchangesHistory(GiftVoucherExchangesHistoryRequest("GV-50", "SHOES"))
        assertEquals(listOf(20.0 to "ana@example.com"), history.map { it.exchangeAmount to it.userName })
    }

    @Test
    fun readAndVotedProposalsStayOnTheServer() = runBlocking {
        logIn("ana@example.com", "secret1")
        // Proposal 2 is marked read and 3 voted, while 1 is voted and then unvoted, so it ends
        // with no vote.
        val proposals = ProposalNetworkDataSource(retrofit.create(ProposalService::class.java), "device", "es")
        proposals.setProposalAsRead(2)
        proposals.setProposalAsVoted(3)
        proposals.setProposalAsVoted(1)
        proposals.deleteProposalVote(1)
        // the catalog then gives the proposals as the user left them
        val catalog = CatalogNetworkDataSource(retrofit.create(CatalogService::class.java), 1, "v10.7.0")
            .downloadCatalog(CatalogParameters("position", null))
        assertEquals(listOf("Shoes", "Books", "Terrace café"), catalog.commerces!!.map { it.name })
        // The pairs are (read, voted) for each proposal, in the order the catalog lists them.
        assertEquals(listOf(false to false, true to false, false to true, false to false),
            catalog.proposals!!.proposals!!.map { it.read to it.voted })
        assertEquals(2030, catalog.proposals!!.proposals!![0].endDate.get(Calendar.YEAR))
        // An unknown proposal id surfaces as an exception with this message rather than as an
        // HttpException.
        try {
            proposals.setProposalAsRead(99)
            fail("an unknown proposal is refused")
        } catch (e: Exception) {
            assertEquals("Error setting proposal as read", e.message)
        }
    }

    @Test
    fun aStoreTicketIsSentWithItsDataOrForTheServerToRead() = runBlocking {
        logIn("ana@example.com", "secret1")
        val tickets = UserStoreTicketNetworkDataSource(retrofit.create(UserStoreTicketService::class.java))
        // Clearing first zeroes the time fields, so the date serialises as 2025-06-13 and its
        // millis compare exactly.
        val date = Calendar.getInstance().apply { clear(); set(2025, Calendar.JUNE, 13) }
        // The first ticket carries its code, price and date, so it goes up with ocr false. The
        // second leaves them empty and goes up with ocr true.
        tickets.uploadUserStoreTicket(UserStoreTicketResponse(null, 9, "Shoes", 4, null, 25.5, "T-100", date,
            imageUrl = "http://127.0.0.1:8090/files/t100.jpg"))
        tickets.uploadUserStoreTicket(UserStoreTicketResponse(null, null, null, 4, null, 0.0, "", null,
            imageUrl = "http://127.0.0.1:8090/files/t101.jpg"))

        // The server keeps the two uploads as field maps, in the order they were sent.
        val (typed, read) = server.storeTickets
        assertEquals(listOf("T-100", "2025-06-13", "25.5", "false"),
            listOf(typed["code"], typed["date"], typed["price"], typed["ocr"]))
        // The user field shows the server took the user from the token, since the request did not
        // carry it.
        assertEquals(listOf("4", "true", "ana@example.com"), listOf(read["campaign_id"], read["ocr"], read["user"]))

        // Both tickets belong to campaign 4, and campaign 5 has none.
        val listed = tickets.getUserStoreTicket(listOf(4L))
        assertEquals(listOf("T-100", ""), listed.map { it.code })
        assertEquals(date.timeInMillis, listed[0].date!!.timeInMillis)
        assertTrue(tickets.getUserStoreTicket(listOf(5L)).isEmpty())

        // the ticket's picture, and any other file, is kept and served back
        val ticketPicture = tickets.uploadStoreTicketImageWithUUID(picture(".jpg"))
        assertTrue(ticketPicture.endsWith(".jpg") && fetch(ticketPicture).contentEquals(byteArrayOf(1, 2, 3, 4)))
        // This upload's result is nullable, so the non-null assertion fails the test if no URL
        // comes back.
        val video = FileNetworkDataSource(retrofit.create(FileService::class.java), "unused").upload(picture(".mp4"), false)!!
        assertTrue(fetch(video).contentEquals(byteArrayOf(1, 2, 3, 4)))
    }
}
