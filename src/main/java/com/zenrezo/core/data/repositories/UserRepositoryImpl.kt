/*
 * Wraps the user network and local data sources behind UserRepository, with every operation a cold
 * Flow that runs its block only when collected and again on each retry. The login, sign-in and
 * register paths call the server, store the returned access token, save the returned profile
 * locally and then emit true, or emit false when no token comes back. Logout and delete clear the
 * local session; getMe and refreshMe also write the profile's tags through the DAO. Most flows
 * share one retry rule for Unauthorized failures, and several turn other failures into an emitted
 * false.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.UserTypeDao
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.domain.poko.user.Child
import com.zenrezo.core.domain.repositories.UserRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class UserRepositoryImpl @Inject constructor(
    private val userNetworkDataSource: UserNetworkDataSource,
    private val appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    private val appDatabase: KotlinDatabase,
    private val userTypeDao: UserTypeDao
) : UserRepository {
//region SERVICES
    override fun changePassword(password: String): Flow<Any?> {
    // Emits true only once the server call returns. retryWhen counts attempts from zero, so an
    // Unauthorized failure on attempts 0 and 1 re-runs the block, giving at most three calls in
    // all.
    return flow {
        userNetworkDataSource.changePassword(password)
        emit(true)
    }.retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
}

    override fun signInWithCitizenCard(cardNumber: String, password: String): Flow<Any?> {
        return flow {
            // The catch below turns any exception, from the call or from either local write, into
            // an emitted false instead of an error for the collector.
            val user = userNetworkDataSource.signInWithCitizenCard(cardNumber, password)
            val accessToken = user.token?.let { it }
            // A response without a token emits false and leaves the token store and the saved
            // profile untouched.
            if (accessToken == null) emit(false)
            else {
                // The access token is stored before the profile is saved (the server gives no
                // refresh token), and true is emitted only after both writes.
                authLocalDataSource.run {
                    storeAccessToken(accessToken)
                }
                userLocalDataSource.saveMe(user.toLocal())
                emit(true)
            }
        }
            .catch { emit(false) }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun deleteUser(): Flow<Any?> {
        return flow {
            // The local session is cleared only after the server delete returns; if the delete
            // throws, the user stays logged in on this device.
            userNetworkDataSource.deleteUser()
            authLocalDataSource.logoutUser()
            emit(true)
        }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun getUserChildren(): Flow<Any?> {
        return flow {
            // Each network child is mapped to the domain Child; an empty response emits an empty
            // list.
            val res = userNetworkDataSource.getUserChildren()
                .map { it.toChild() }
            emit(res)
        }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun getMe(forceRefresh: Boolean): Flow<Any?> {
        return flow<Any?> {
            val userProfile = getMeFromNetwork(forceRefresh)
            emit(userProfile)
        }
            .catch {
                // Unauthorized is rethrown so that the retryWhen below still sees it and re-runs
                // the whole block, saving included; every other failure ends the flow with false.
                if(it is Unauthorized) {
                    throw it
                }else{
                    emit(false)
                }
            }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    /**
     * The flag is passed straight to the network getMe; the profile is saved before its tags, and
     * the saved object is what callers receive.
     */
    private suspend fun getMeFromNetwork(refreshEula: Boolean): UserLocal {
        val user = userNetworkDataSource.getMe(refreshEula)
        val localUser = user.toLocal()
        userLocalDataSource.saveMe(localUser)
        // A null tag list writes nothing to the DAO.
        localUser.userTags?.let { userTypeDao.insertAll(it) }
        return localUser
    }

    override fun login(
        email: String,
        password: String
    ): Flow<Any?> {
        return flow {
                val user = userNetworkDataSource.login(email, password)
                val accessToken = user.token?.let { it }
                if (accessToken == null) emit(false)
                else {
                    authLocalDataSource.run {
                        storeAccessToken(accessToken)
                    }
                    userLocalDataSource.saveMe(user.toLocal())
                    emit(true)
                }

        }
            .catch { emit(false) }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    /**
     * With no catch here, failures other than a retried Unauthorized reach the collector as
     * exceptions.
     */
    override fun loginWithFacebook(token: String): Flow<Any?> {
        return flow {
            val user = userNetworkDataSource.loginWithFacebook(token)
            val accessToken = user.token?.let { it }
            if (accessToken == null) emit(false)
            else {
                authLocalDataSource.run {
                    storeAccessToken(accessToken)
                }
                userLocalDataSource.saveMe(user.toLocal())
                emit(true)
            }
        }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun googleLogin(accessToken: String, refreshToken: String): Flow<Any?> {
        return flow {
                val user = userNetworkDataSource.googleLogin(accessToken, refreshToken)
                // Unlike the null checks in the other login paths, an empty token also counts as
                // missing here.
                if(user.token.isNullOrEmpty()) emit(false)
                else {
                    authLocalDataSource.run {
                        storeAccessToken(user.token)
                    }
                    userLocalDataSource.saveMe(user.toLocal())
            }
            emit(true)
        }.retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun verifyEmail(): Flow<Any?> {
        return flow {
            val result = userNetworkDataSource.verifyEmail()
            emit(result)
        }.retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun isUserRegistered(email: String): Flow<Any?> {
        return flow {
            // Registered, unknown, or registered with a password that must be renewed
            emit(userNetworkDataSource.isUserRegistered(email))
        }.retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun isUserDataCompleteWithMandatoryFields(): Flow<Any?> {
        return flow {
            // Reads only the locally saved profile, so no server call is made and the flow has no
            // retry rule.
            val user = userLocalDataSource.getMe()
            // A missing profile gives false, and a blank field counts as missing: a name of only
            // spaces makes the result false even when the other three fields are filled.
            emit(user?.run {
                !name.isNullOrBlank() && !lastName.isNullOrBlank() && !birthDate.isNullOrBlank() && !vatNumber.isNullOrBlank()
            } ?: false)
        }
    }

    override fun refreshMe(): Flow<Any?> {
        return flow {
            val resultOfNetworkCall = userNetworkDataSource.getMe(true)
            userLocalDataSource.saveMe(resultOfNetworkCall.toLocal())
            // A null tag list is replaced by an empty list before the insert.
            userTypeDao.insertAll(resultOfNetworkCall.toLocal().userTags ?: listOf())

            emit(true)
        }
            .catch {
                if(it is Unauthorized) {
                    throw it
                }else{
                    emit(false)
                }
            }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun registerUser(email: String, password: String): Flow<Any?> {
        return flow {
            // Only email and password go to the server; the other fields of the DTO are left to
            // its defaults.
            val newUser =
                NewUserMobileRegisterDto(
                    email = email,
                    password = password
                )
            val user = userNetworkDataSource.registerUser(newUser)
            val accessToken = user.token?.let { it }
            if (accessToken == null) emit(false)
            else {
                authLocalDataSource.run {
                    storeAccessToken(accessToken)
                }
                userLocalDataSource.saveMe(user.toLocal())
                emit(true)
            }
        }.catch { cause -> emit(false)
        }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun resetPassword(email: String): Flow<Any?> {
        return flow<Any?> {
            // Whatever the data source returns is emitted as-is, while any exception becomes
            // false.
            val success = userNetworkDataSource.resetPassword(email)
            emit(success)
        }.catch { emit(false) }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun logout(): Flow<Any?> {
        return flow {
            // Clears only the local session through the auth data source; no server call is made.
            authLocalDataSource.logoutUser()
            emit(true)
        }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }
//endregion

//region LOCAL
    override fun setUser(user: UserLocal): Flow<Any?> {
        return flow<Any?> {
            // The server keeps the profile first; this device keeps it once the server has it
            userNetworkDataSource.setUser(user)
            val result = userLocalDataSource.saveMe(user)
            emit(result)
        }
            .catch { emit(false) }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }

    override fun registerNewUserChildren(child: Child?): Flow<Any?> {
        return flow {
                // The child must not be null, because the non-null assertion throws before any
                // request is sent.
                userNetworkDataSource.registerNewUserChildren(child!!.toNewKid(null))
                emit(true)
            }
            .retryWhen { cause, attempt -> cause is Unauthorized && attempt <= 1 }
    }
    override fun uploadUserImage(imageFile: File?): Flow<Any?> {
        return flow {
            // The file must not be null; the value returned by the upload is emitted unchanged.
            val image = userNetworkDataSource.uploadUserImage(imageFile!!)
            emit(image)
        }.retryWhen { cause, attempt ->
            cause is Unauthorized && attempt <= 1
        }
    }
//endregion
}
