package com.zenrezo.core.data.utils.facebook

import android.app.Activity

/**
 * The login screen that signs in with Facebook: it gets the session's token, or learns that the
 * user did not share the email.
 */
interface FacebookView {
    fun getActivity(): Activity?

    fun onFacebookSessionOpened(token: String)

    fun onFacebookEmailPermissionMissing()
}
