/*
 * Drives the core's callback-based CoreWrapper, over the graph and server that CoreGraphTest
 * builds, through its sign-in states. The helper answer turns each callback call into a returned
 * value by idling the main looper until a callback fires. The first test follows
 * checkNecessaryData from a missing token to an incomplete profile, then OK, then a forced
 * password change. The second checks that the profile comes from the server and that logout drops
 * the token.
 */
package com.zenrezo.core

import android.app.Application
import android.os.Looper
import com.zenrezo.core.CoreWrapper.checkNecessaryDataResult
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.domain.exceptions.ForbiddenException
import com.zenrezo.core.domain.poko.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreWrapperTest : CoreGraphTest() {
    /**
     * This is a getter, not a stored value, because the base class builds a new graph before every
     * test.
     */
    private val core get() = graph.coreWrapper

    // What a call answers through one of its callbacks, as the main thread delivers it
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        // NONE tells "no answer yet" apart from an answer of null; getAccessToken after logout
        // answers null, and that must end the wait.
        var result: Any? = NONE
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        // The loop waits up to 10 seconds. On timeout, result is still NONE and is returned as is,
        // so the caller's assertion fails on it.
        while (result === NONE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * The middle callback is ignored here. The error callback rethrows, so a failure ends the test
     * instead of being returned.
     */
    private fun check(): checkNecessaryDataResult = answer { done -> core.checkNecessaryData(done, {}, { throw it }) }

    /**
     * The same lambda takes success and error, so this returns Unit on success or the exception
     * object on failure.
     */
    private fun logIn(password: String): Any? = answer { done -> core.login("ana@example.com", password, done, done) }

    @Test
    fun theStartTellsWhatTheUserStillNeeds() {
        assertEquals(checkNecessaryDataResult.USER_NOT_TOKEN, check())
        assertTrue(logIn("wrong") is ForbiddenException)
        assertEquals(Unit, logIn("secret1"))
        // the seeded user has no last name, birth date or VAT number yet
        assertEquals(checkNecessaryDataResult.USER_NOT_COMPLETE, check())

        val user: User = answer { done -> core.getUser(true, done, { throw it }) }
        user.lastName = "Ruiz"; user.birthDate = "1990-01-02"; user.vatNumber = "12345678Z"
        assertEquals(Unit, answer<Any?> { done -> core.updateUser(user, done, done) })
        assertEquals("Ruiz", server.users["ana@example.com"]!!.get("last_name").asString)
        var loaded = false
        // The middle callback is checkNecessaryData's second argument; loaded records that it ran
        // on this complete profile.
        assertEquals(checkNecessaryDataResult.OK, answer<checkNecessaryDataResult> { done -> core.checkNecessaryData(done, { loaded = true }, { throw it }) })
        assertTrue(loaded)

        // Only the local flag changes, and it outranks the now complete profile.
        runBlocking { graph.local.set(UserLocalDataSource.FORCE_PASSWORD_CHANGE_KEY, true) }
        assertEquals(checkNecessaryDataResult.USER_NEW_PASSWORD, check())
    }

    @Test
    fun theUserComesFromTheServerAndLogoutEndsTheSession() {
        logIn("secret1")
        val user: User = answer { done -> core.getUser(true, done, { throw it }) }
        assertEquals(listOf("Ana", "ana@example.com"), listOf(user.name, user.email))
        assertEquals("ana@example.com", answer<com.zenrezo.core.domain.poko.user.UserEmail> { core.getUserEmail(it) }.email)

        assertEquals(Unit, answer<Unit> { done -> core.logout(done) })
        assertNull(answer<String?> { core.getAccessToken(it) })
        assertEquals(checkNecessaryDataResult.USER_NOT_TOKEN, check())
    }

    private companion object {
        val NONE = Any()
    }
}
