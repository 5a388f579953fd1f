package com.zenrezo.core.data.utils.facebook

import com.facebook.AccessToken
import com.facebook.CallbackManager

/**
 * Holds the Facebook login state the screens share: one presenter, the permissions asked, the
 * SDK's callback manager and the current session.
 */
class FacebookPresenter {

    @JvmField
    var view: FacebookSessionListener? = null

    companion object {
        @JvmField
        var instance: FacebookPresenter? = null

        @JvmField
        var permissions: List<String> = listOf("public_profile", "email")

        @JvmField
        var callbackManager: CallbackManager? = null

        @JvmField
        var currentSession: AccessToken? = null

        @JvmStatic
        fun newInstance(view: FacebookSessionListener): FacebookPresenter =
            FacebookPresenter().also { it.view = view }

        @JvmStatic
        fun create(view: FacebookCallbacks): FacebookPresenter = newInstance(view)
    }
}
