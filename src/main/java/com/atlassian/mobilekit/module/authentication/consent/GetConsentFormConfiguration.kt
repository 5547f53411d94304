/*
 * Declares a suspending, function-callable lookup of a user's consent form configuration in a
 * given auth environment.
 */
package com.atlassian.mobilekit.module.authentication.consent

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

interface GetConsentFormConfiguration {
    suspend operator fun invoke(userId: String, env: AuthEnvironment): Result

    /**
     * Sealed, so a when over Success and NotFound is exhaustive.
     */
    sealed interface Result {
        data class Success(val value: ConsentConfiguration) : Result
        data object NotFound : Result
    }
}
