/*
 * Declares the user account operations. Login comes by email, citizen card, Facebook or Google
 * tokens, alongside registration, password change and reset, and email checks. Other methods fetch
 * and refresh the profile, store the local user, and handle children and the profile image. Every
 * method returns an untyped flow of Any?, so callers must cast what they collect.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.domain.poko.user.Child
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun changePassword(password: String): Flow<Any?>
    fun signInWithCitizenCard(cardNumber: String, password: String): Flow<Any?>
    fun deleteUser(): Flow<Any?>
    fun getUserChildren(): Flow<Any?>
    fun getMe(forceRefresh: Boolean): Flow<Any?>
    fun login(email: String, password: String): Flow<Any?>
    fun loginWithFacebook(token: String): Flow<Any?>
    fun googleLogin(accessToken: String, refreshToken: String): Flow<Any?>
    fun verifyEmail(): Flow<Any?>
    fun isUserRegistered(email: String): Flow<Any?>
    fun isUserDataCompleteWithMandatoryFields(): Flow<Any?>
    fun refreshMe(): Flow<Any?>
    fun registerUser(email: String, password: String): Flow<Any?>
    fun resetPassword(email: String): Flow<Any?>
    fun logout(): Flow<Any?>
    fun setUser(user: UserLocal): Flow<Any?>
    fun registerNewUserChildren(child: Child?): Flow<Any?>
    fun uploadUserImage(imageFile: File?): Flow<Any?>
}
