/*
 * Adds an og-realm header with the user realm stored for the account's user and customer, looked
 * up on each getExtraHeaders call, and adds no extra headers when no realm is stored.
 */
package com.brinolix.opsgenie.data.remote.interceptor

import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.internal.account.Account

class AuthenticatedParamsInterceptor(
    private val account: Account,
    private val userRealmStore: UserRealmStore
): DefaultParamsInterceptor() {
    override fun getExtraHeaders(): Map<String, String> {
        val userRealm = userRealmStore.getUserRealm(
            account.userId, account.customer.id
        )
        return if (userRealm != null) {
            mapOf("og-realm" to userRealm)
        } else emptyMap()
    }
}
