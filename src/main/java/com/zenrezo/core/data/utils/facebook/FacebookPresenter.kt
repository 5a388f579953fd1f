package com.zenrezo.core.data.utils.facebook

import com.facebook.AccessToken
import com.facebook.CallbackManager

/**
 * The app's Facebook sign-in: the screen it answers (`view`), the permissions it asks for and the
 * callback manager that the screen's login button reports to. One instance is shared at a time.
 */
class FacebookPresenter {
    @JvmField
    var view: Any? = null

    // The session's token once a sign-in answered
    fun onSessionOpened(token: AccessToken) {
        currentSession = token
        when (val screen = view) {
            is FacebookView -> screen.onFacebookSessionOpened(token.token)
            is FacebookSessionListener -> screen.onFacebookSessionOpened(token.token)
        }
    }

    fun onEmailPermissionMissing() {
        when (val screen = view) {
            is FacebookView -> screen.onFacebookEmailPermissionMissing()
            is FacebookSessionListener -> screen.onFacebookEmailPermissionMissing()
        }
    }

    companion object {
        @JvmField
        var instance: FacebookPresenter? = null

        @JvmField
        var permissions: List<String> = listOf("public_profile", "email")

        @JvmField
        var callbackManager: CallbackManager? = null

        @JvmField
        var currentSession: AccessToken? = null

        // A presenter for a profile screen, shared from now on
        @JvmStatic
        fun newInstance(view: FacebookSessionListener): FacebookPresenter = create(view)

        @JvmStatic
        fun create(view: Any): FacebookPresenter = FacebookPresenter().also {
            it.view = view
            instance = it
        }
    }
}
