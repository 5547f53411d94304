/*
 * Builds the consent-hub API by looking up the Retrofit provider injected for the requested
 * environment and creating the Retrofit service from it.
 */
package com.atlassian.mobilekit.module.authentication.consent

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class ConsentHubServiceApiFactory @Inject constructor(
    private val retrofit: @JvmSuppressWildcards Map<AuthEnvironment, Provider<Retrofit>>,
) : ConsentHubServiceApi.Factory {
    override fun create(environment: AuthEnvironment): ConsentHubServiceApi {
        // An environment missing from the map throws IllegalArgumentException; otherwise the
        // provider's get() is called on every create.
        val selectedRetrofit = (retrofit[environment]
            ?: throw IllegalArgumentException("No retrofit instance available for env: $environment")).get()

        return selectedRetrofit.create(ConsentHubServiceApi::class.java)
    }
}
