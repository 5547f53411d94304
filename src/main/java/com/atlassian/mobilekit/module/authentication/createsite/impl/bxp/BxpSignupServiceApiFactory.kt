/*
 * Picks the Retrofit instance bound to an auth environment and builds the signup API client from
 * it.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class BxpSignupServiceApiFactory @Inject constructor(
    private val retrofit: Map<@JvmSuppressWildcards AuthEnvironment, @JvmSuppressWildcards Provider<Retrofit>>,
) : BxpSignupServiceApi.Factory {
    override fun create(environment: AuthEnvironment): BxpSignupServiceApi {
        // An environment missing from the injected map throws IllegalArgumentException.
        val retrofit = retrofit[environment]
            ?: throw IllegalArgumentException("No retrofit instance available for env: $environment")
        // The Provider is resolved on each create call, not at injection.
        return retrofit.get().create(BxpSignupServiceApi::class.java)
    }
}
