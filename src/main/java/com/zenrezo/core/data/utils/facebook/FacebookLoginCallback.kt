package com.zenrezo.core.data.utils.facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The login button's callback: keeps the new session and tells the presenter's view, or that the
 * email was not granted.
 */
class FacebookLoginCallback(private val presenter: FacebookPresenter) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        FacebookPresenter.currentSession = result.accessToken
        if (result.recentlyDeniedPermissions.contains("email")) {
            presenter.view?.onFacebookEmailPermissionMissing()
        } else {
            presenter.view?.onFacebookSessionOpened(result.accessToken.token)
        }
    }

    override fun onCancel() {
        FacebookPresenter.currentSession = null
    }

    override fun onError(error: FacebookException) {
        FacebookPresenter.currentSession = null
    }
}
