/*
 * Drives the password recovery and change presenters through the core wrapper from the graph,
 * against the test server. Each presenter gets a fake view that records its error and result
 * callbacks, by name, into told. Local checks are reported at once, while server answers arrive
 * asynchronously and are awaited with until.
 */
package me.melnedor.base.presenters

import android.app.Application
import com.zenrezo.core.CoreGraphTest
import me.melnedor.base.AppScreens
import me.melnedor.base.interfaces.PasswordChangeView
import me.melnedor.base.interfaces.PasswordRecoverView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The password screens' presenters through the core as the app builds it, against the stand-in
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordPresentersTest : CoreGraphTest() {
    // What the screen was told, in order
    private val told = mutableListOf<String>()

    /**
     * Polls until the given entry shows up, since the core answers from the server asynchronously.
     */
    private fun until(what: String) = AppScreens.until { what in told }

    private val recoverView = object : PasswordRecoverView {
        override fun load() {}
        override fun setEmail(email: String?) {}
        override fun showLoadingDialog() {}
        override fun hideLoadingDialog() {}
        override fun showEmailNotValidError() { told += "email not valid" }
        override fun hideEmailNotValidError() {}
        override fun showPasswordRecoveredDialog() { told += "recovered" }
        override fun showEmailNotFoundDialog() { told += "not found" }
    }

    private val changeView = object : PasswordChangeView {
        override fun load() {}
        override fun showLoadingDialog() {}
        // Only the change view records the end of loading.
        override fun hideLoadingDialog() { told += "hidden" }
        override fun showTooShortPasswordError() { told += "too short" }
        override fun hideTooShortPasswordError() {}
        override fun showNotSamePasswordError() { told += "not same" }
        override fun hideNotSamePasswordError() {}
        override fun onPasswordChanged() { told += "changed" }
    }

    @Test
    fun recoveryChecksTheEmailThenAsksTheServer() {
        val presenter = PasswordRecoverPresenter(recoverView, graph.coreWrapper)
        presenter.recoverPassword("not an email")
        // The bad address is rejected locally, so told holds only that one entry.
        assertEquals(listOf("email not valid"), told)

        // A well-formed address that the server doesn't know ends in "not found".
        presenter.recoverPassword("nobody@example.com")
        until("not found")
        assertTrue("not found" in told)

        presenter.recoverPassword("ana@example.com")
        until("recovered")
        // After a success, the presenter reports the email as sent.
        assertTrue(presenter.wasEmailSentToUser())
    }

    @Test
    fun aNewPasswordIsLongEnoughAndTypedTwiceBeforeTheServerKeepsIt() {
        // done serves as both the success and the failure callback, so the login wait ends either
        // way.
        AppScreens.answer<Any?> { done -> graph.coreWrapper.login("ana@example.com", "secret1", done, done) }

        val presenter = PasswordChangePresenter(changeView, graph.coreWrapper)
        presenter.changePassword("abc", "abd")
        // Both local checks fail for this pair, length first and then equality, and nothing else
        // is reported.
        assertEquals(listOf("too short", "not same"), told)

        presenter.changePassword("secret2", "secret2")
        until("changed")
        // The new password is what the server now stores for the user.
        assertEquals("secret2", server.users["ana@example.com"]!!.get("password").asString)
    }
}
