/*
 * Checks how MenuButtonsUrlUtils fills URLs from the stored user, its center id and the session
 * token: bracketed placeholders are replaced in place, a destination gets query parameters
 * appended, and indexed slots take values by name.
 */
package com.zenrezo.core.data.utils

import android.app.Application
import android.net.Uri
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuButtonsUrlUtilsTest {

    @Test
    fun menuUrlsAreFilledWithTheUsersData() = runBlocking {
        // The user store sits on the Robolectric application's storage, so the token and profile
        // saved next are what the utils read.
        val users = UserLocalDataSource(LocalDataSource(RuntimeEnvironment.getApplication()))
        users.saveToken("token-9")
        users.saveMe(UserLocal(id = 4, name = "Ana", lastName = "Ruiz", email = "ana@example.com", acceptedGdpr = true,
            eula = true, acceptedEmailCommunications = false, acceptedLocationForOffers = false,
            acceptedLocationForAnalysis = false, userTags = null))
        // The 1 is the center id that center_id and centeridh take below.
        val urls = MenuButtonsUrlUtils(users, 1, UrlBuilder())

        assertEquals("http://forms.test/a?c=1&u=4&t=token-9&n=Ana Ruiz",
            urls.getCustomUrl("http://forms.test/a?c=[[center_id]]&u=[[user_id]]&t=[[token]]&n=[[name]] [[last_name]]"))
        // a value the user has not given, or a false one, is left out of the query
        val tally = Uri.parse(urls.getDestinationUrl("http://forms.test/tally"))
        assertEquals(mapOf("centeridh" to "1", "emailh" to "ana@example.com", "useridh" to "4", "nameh" to "Ana",
            "lastnameh" to "Ruiz"), tally.queryParameterNames.associateWith { tally.getQueryParameter(it) })
        // Each %{i} takes the value of the i-th name: %{0} gets center_id, which is 1, and %{1}
        // gets the email.
        assertEquals("http://forms.test/x?c=1&e=ana@example.com",
            urls.insertParametersInUrl("http://forms.test/x?c=%{0}&e=%{1}", listOf("center_id", "email")))
        // Only one name is given, so %{2} has no value and the whole result is null.
        assertNull(urls.insertParametersInUrl("http://forms.test/x?c=%{2}", listOf("center_id")))
        assertNull(urls.insertParametersInUrl("http://forms.test/x?c=%{0}", listOf("unknown")))
    }
}
