package com.zenrezo.core.data.rest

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
import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.request.FeedbackSerializable
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
import com.zenrezo.core.data.rest.responses.user.ChildResponse
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.FeedbackService
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkDataSourcesTest {

    private lateinit var server: StandInServer
    private lateinit var db: KotlinDatabase
    private lateinit var users: UserLocalDataSource
    private lateinit var retrofit: Retrofit

    @Before
    fun connect() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, KotlinDatabase::class.java).build()
        users = UserLocalDataSource(LocalDataSource(context))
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
        server.stop()
        db.close()
    }

    private val userSource get() = UserNetworkDataSource(retrofit.create(UserService::class.java), 1, "me.melnedor.base")

    private suspend fun logIn(email: String, password: String) = users.saveToken(userSource.login(email, password).token)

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
        assertEquals(UserStatus.REGISTERED, userSource.isUserRegistered("ana@example.com"))
        assertEquals(UserStatus.UNREGISTERED, userSource.isUserRegistered("nobody@example.com"))
        assertEquals(UserStatus.MUST_RENEW_PASSWORD, userSource.isUserRegistered("old@example.com"))
        userSource.resetPassword("ana@example.com")
        expectHttp(404) { userSource.resetPassword("nobody@example.com") }
        expectHttp(403) { userSource.login("ana@example.com", "wrong") }
    }

    @Test
    fun aLoggedInUsersCallsCarryTheTokenAndAnExpiredOneEndsTheSession() = runBlocking {
        logIn("ana@example.com", "secret1")
        assertEquals("Ana", userSource.getMe(false).name)

        val me = userSource.getMe(false)
        userSource.setUser(UserLocal(id = me.id, name = "Ana María", email = me.email, acceptedGdpr = true, eula = true,
            acceptedEmailCommunications = true, acceptedLocationForOffers = false, acceptedLocationForAnalysis = false,
            userTags = null))
        assertEquals("Ana María", userSource.getMe(false).name)
        assertTrue(server.requests.last().endsWith("Bearer " + users.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY)))

        // the server no longer knows the token: the stored session and the database are cleared
        db.userTypeDao().insertAll(listOf(UserTypeLocal(1, "Families", "family", 1, null)))
        server.tokens.clear()
        expectHttp(401) { userSource.getMe(false) }
        assertNull(users.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY))
        assertNull(db.userTypeDao().findByCode("family"))
    }

    // What the stand-in serves at a URL it gave
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    private fun picture(name: String) = File.createTempFile("picture", name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

    @Test
    fun aNewUserRegistersAndKeepsTheirAccount() = runBlocking {
        users.saveToken(userSource.registerUser("eva@example.com", "pw1").token)
        assertEquals("eva@example.com", userSource.getMe(false).email)
        expectHttp(409) { userSource.registerUser("ana@example.com", "x") }

        userSource.changePassword("pw2")
        expectHttp(403) { userSource.login("eva@example.com", "pw1") }
        userSource.login("eva@example.com", "pw2")
        assertTrue(userSource.verifyEmail())
        assertEquals(setOf("eva@example.com"), server.verificationsSent)

        val url = userSource.uploadUserImage(picture(".jpg"))
        assertEquals(url, userSource.getMe(false).imageUrl)
        assertTrue(fetch(url).contentEquals(byteArrayOf(1, 2, 3, 4)))

        val birth = Calendar.getInstance().apply { clear(); set(2019, Calendar.MARCH, 2, 0, 0, 0) }
        userSource.registerNewUserChildren(ChildResponse("Leo", "Ruiz", birth, "child", "boy"))
        val child = userSource.getUserChildren().single()
        assertEquals(listOf("Leo", "child", birth.timeInMillis), listOf(child.name, child.kinship, child.dateOfBirth.timeInMillis))
    }

    @Test
    fun theAppConfigurationBuildingsAndFeedbackNeedNoLogin() = runBlocking {
        val config = AppConfigurationNetworkDataSource(retrofit.create(AppConfigurationService::class.java), 1).getAppConfig()
        assertEquals(listOf("Home", "Shops", "Opening hours"), config.menuButtons!!.map { it.name })
        assertEquals("http://127.0.0.1:8090/pages/hours", config.menuButtons!![2].url)
        assertTrue(config.modules.welcome.enabled)
        expectHttp(404) { AppConfigurationNetworkDataSource(retrofit.create(AppConfigurationService::class.java), 7).getAppConfig() }

        val building = BuildingDataSource(retrofit.create(BuildingService::class.java)).getBuildings().single()
        assertEquals(listOf("A1", "B2"), building.zones.map { it.code })

        val sent = FeedbackSerializable(Calendar.getInstance(), "view", "3", UUID.randomUUID())
        FeedbackNetworkDataSource(retrofit.create(FeedbackService::class.java)).upload(listOf(sent))
        val received = server.feedback.single()
        assertEquals(listOf("view", "3", sent.uuid.toString()),
            listOf("feedback_type", "object_id", "feedback_id").map { received.get(it).asString })
    }

    @Test
    fun readAndVotedProposalsStayOnTheServer() = runBlocking {
        logIn("ana@example.com", "secret1")
        val proposals = ProposalNetworkDataSource(retrofit.create(ProposalService::class.java), "device", "es")
        proposals.setProposalAsRead(2)
        proposals.setProposalAsVoted(3)
        assertEquals(setOf("ana@example.com"), server.readBy[2L])
        assertEquals(setOf("ana@example.com"), server.votedBy[3L])
        proposals.deleteProposalVote(3)
        assertEquals(emptySet<String>(), server.votedBy[3L])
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
        val date = Calendar.getInstance().apply { clear(); set(2025, Calendar.JUNE, 13) }
        tickets.uploadUserStoreTicket(UserStoreTicketResponse(null, 9, "Shoes", 4, null, 25.5, "T-100", date,
            imageUrl = "http://127.0.0.1:8090/files/t100.jpg"))
        tickets.uploadUserStoreTicket(UserStoreTicketResponse(null, null, null, 4, null, 0.0, "", null,
            imageUrl = "http://127.0.0.1:8090/files/t101.jpg"))

        val (typed, read) = server.storeTickets
        assertEquals(listOf("T-100", "2025-06-13", "25.5", "false"),
            listOf(typed["code"], typed["date"], typed["price"], typed["ocr"]))
        assertEquals(listOf("4", "true", "ana@example.com"), listOf(read["campaign_id"], read["ocr"], read["user"]))

        val listed = tickets.getUserStoreTicket(listOf(4L))
        assertEquals(listOf("T-100", ""), listed.map { it.code })
        assertEquals(date.timeInMillis, listed[0].date!!.timeInMillis)
        assertTrue(tickets.getUserStoreTicket(listOf(5L)).isEmpty())

        // the ticket's picture, and any other file, is kept and served back
        val ticketPicture = tickets.uploadStoreTicketImageWithUUID(picture(".jpg"))
        assertTrue(ticketPicture.endsWith(".jpg") && fetch(ticketPicture).contentEquals(byteArrayOf(1, 2, 3, 4)))
        val video = FileNetworkDataSource(retrofit.create(FileService::class.java), "unused").upload(picture(".mp4"), false)!!
        assertTrue(fetch(video).contentEquals(byteArrayOf(1, 2, 3, 4)))
    }
}
