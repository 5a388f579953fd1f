/*
 * Checks AppConfigurationRepositoryImpl, built from its network source (Retrofit on the app's base
 * URL), a local cache and the user store. getAppConfig filters the server's menu by the stored
 * user. Once a menu is kept, later calls emit the kept menu before the server's. The server runs
 * only for the length of each test. One LocalDataSource backs both the cache and the users, so
 * state set within the test is seen across calls.
 */
package com.zenrezo.core.data.repositories

import android.app.Application
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.datasources.app_config.AppConfigurationNetworkDataSource
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.data.utils.UrlBuilder
import com.zenrezo.core.domain.poko.appconfig.MenuButton.MenuButtonType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import me.melnedor.base.R
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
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
class AppConfigurationRepositoryTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theMenuComesFromTheServerForThisUserAndIsKeptForTheNextStart() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // ignoreUnknownKeys keeps server fields that the models don't declare from failing
        // decoding.
        val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.URL_BASE))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        // This single storage is shared by the configuration cache and the user store, so the user
        // saved below changes the filtering of the next call.
        val storage = LocalDataSource(context)
        val users = UserLocalDataSource(storage)
        val repository = AppConfigurationRepositoryImpl(
            AppConfigurationNetworkDataSource(retrofit.create(AppConfigurationService::class.java), 1),
            AppConfigurationLocalDataSource(storage), users, MenuButtonsUrlUtils(users, 1, UrlBuilder()))

        // nothing kept yet: the server's menu, without the button of a user type the user lacks nor the
        // gift cards' button, which only a user with a store's loyalty code sees
        val first = repository.getAppConfig().toList()
        // With an empty cache the flow emits exactly one config: ten buttons, with STORES
        // appearing twice.
        assertEquals(listOf(listOf(MenuButtonType.HOME, MenuButtonType.STORES, MenuButtonType.URL, MenuButtonType.FIDELIZATION, MenuButtonType.MY_CLUB,
            MenuButtonType.STORES, MenuButtonType.SEARCH, MenuButtonType.PROPOSAL_RANKING, MenuButtonType.COMMERCE_MAP,
            MenuButtonType.LOTTERY)),
            first.map { config -> config.menuButtons!!.map { it.viewType } })

        // a VIP user sees the VIP button; the kept menu comes first, then the server's
        users.saveMe(UserLocal(id = 1, email = "ana@example.com", acceptedGdpr = true, eula = true,
            acceptedEmailCommunications = false, acceptedLocationForOffers = false, acceptedLocationForAnalysis = false,
            userCodeTags = listOf("vip"), userTags = null))
        val again = repository.getAppConfig().toList()
        // Two configs are emitted: the kept one with 10 buttons, then the server's with 11. The
        // extra button comes from the user's "vip" code tag.
        assertEquals(listOf(10, 11), again.map { it.menuButtons!!.size })
        // refreshAppConfig emits a single config, and its only PROPOSALS button is the one for VIP
        // users.
        assertEquals(listOf("VIP deals"), repository.refreshAppConfig().toList().single().menuButtons!!
            .filter { it.viewType == MenuButtonType.PROPOSALS }.map { it.name })
    }
}
