package com.zenrezo.core.data.utils.facebook

/**
 * What a screen hears back from a Facebook login: the session's token, or that the user declined
 * to share the email.
 */
interface FacebookSessionListener {
    fun onFacebookSessionOpened(token: String)
    fun onFacebookEmailPermissionMissing()
}
