/*
 * Logs out through the user repository and, when the injected SDK license is non-empty, also stops
 * location; the caller gets a flow that does nothing until collected.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.LocationRepository
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class LogoutUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    @Named("sdkLicense") private val sdkLicense: String
) : UseCase<Unit, Any> {

    override suspend fun invoke(params: Unit): Any {
        return when {
            // Only this branch touches the location repository.
            sdkLicense.isNotEmpty() -> {
                flow {
                    // Run both flows concurrently and wait for them to finish
                    flowOf(
                        locationRepository.stopLocation(),
                        userRepository.logout()
                    )
                        .flattenMerge()
                        .collect()
                    // Reached after both merged flows complete, so one Unit signals the whole
                    // logout.
                    emit(Unit)
                }
            }
            else -> {
                // Returns the logout flow itself, so its own values reach the caller.
                userRepository.logout()
            }
        }
    }

}
