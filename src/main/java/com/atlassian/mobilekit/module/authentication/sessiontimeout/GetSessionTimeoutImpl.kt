/*
 * Resolves session expiry by asking ServiceLoader-registered GetSessionTimeout providers in load
 * order and returning the first non-null answer, or else the @Default implementation's result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.di.Default
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

import java.util.ServiceLoader

import javax.inject.Inject

class GetSessionTimeoutImpl
@Inject
constructor(
    @Default private val getDefaultSessionTimeout: GetSessionTimeout
) : GetSessionTimeout {

    override suspend fun invoke(account: AuthAccount): Long? =
        getSessionTimeoutServices.firstNotNullOfOrNull {
            it(account)
        } ?: getDefaultSessionTimeout(account)

    companion object {
        // This is loaded once and shared by all instances; ServiceLoader instantiates providers
        // lazily and caches them.
        private val getSessionTimeoutServices = ServiceLoader.load(GetSessionTimeout::class.java)
    }
}
