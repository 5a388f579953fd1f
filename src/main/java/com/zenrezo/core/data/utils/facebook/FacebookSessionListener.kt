package com.zenrezo.core.data.utils.facebook

/**
 * A profile screen that links the user's Facebook session: it gets the session's token, learns
 * that the user did not share the email, and closes the session.
 */
interface FacebookSessionListener {
    fun onFacebookSessionOpened(token: String)

    fun closeFacebookSession()

    fun onFacebookEmailPermissionMissing()
}
