package com.zenrezo.core.data.utils.facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * What the Facebook login button answers: a session whose user shared the email opens; one
 * without it asks the screen to request the email again. A cancel or a failure changes nothing.
 */
class FacebookLoginCallback(private val presenter: FacebookPresenter) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        if (result.recentlyDeniedPermissions.contains("email")) presenter.onEmailPermissionMissing()
        else presenter.onSessionOpened(result.accessToken)
    }

    override fun onCancel() {}

    override fun onError(error: FacebookException) {}
}
