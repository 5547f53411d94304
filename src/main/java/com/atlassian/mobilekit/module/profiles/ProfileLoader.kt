/*
 * Fetches one profile by ID on the given coroutine context and wraps the outcome in a Result. A
 * null future or null profile becomes an Error; execution, interruption and illegal-state failures
 * are printed and returned as Error, while any other exception is rethrown to the caller.
 */
package com.atlassian.mobilekit.module.profiles

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ProfileLoader(
    private val factory: ProfileFetcherFactory,
    private val profileId: String,
    private val dispatcher: CoroutineContext
) {

    suspend fun load(): Result<Profile> {
        return withContext(dispatcher) {
            try {
                val profileFuture = factory.createProfileFetcher().fetchProfile(profileId)
                // get blocks until the fetch finishes, which is why it runs inside withContext on
                // dispatcher.
                val loadedProfile = profileFuture?.get()
                if (loadedProfile != null) {
                    Result.Success(loadedProfile)
                } else {
                    Result.Error(IllegalStateException("Loaded profile is null"))
                }
            } catch (e: Exception) {
                when (e) {
                    is ExecutionException,
                    is InterruptedException,
                    is IllegalStateException -> {
                        e.printStackTrace()
                        Result.Error(e)
                    }
                    else -> throw e
                }
            }
        }
    }
}
