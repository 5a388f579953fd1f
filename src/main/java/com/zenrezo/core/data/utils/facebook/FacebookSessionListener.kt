package com.zenrezo.core.data.utils.facebook

/**
 * A profile screen that links the user's Facebook session: it gets the session's token and
 * closes the session.
 */
interface FacebookSessionListener {
    fun onFacebookSessionOpened(token: String)

    fun closeFacebookSession()
}
