/*
 * Cached-login failures as a closed set: a full fresh login, or a token re-login with an optional
 * account id.
 */
package com.brinolix.opsgenie.domain.interactor.login

sealed class CachedLoginException : Throwable() {
    object RequiresLoginFromScratch : CachedLoginException()
    data class RequiresReLoginWithToken(val localAccountId: String? = null) : CachedLoginException()
}
