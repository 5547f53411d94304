/*
 * Declares sign-in and session calls: exchanging credentials for a code, turning that code into a
 * token, signing in with an Atlassian id token, finding the authentication type and realm, reading
 * account info and logging out. Most calls take a nullable realmHeader beside their own inputs.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.AccountInfo
import com.brinolix.opsgenie.domain.model.AuthenticationCodeInfo
import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.domain.model.RealmInfo
import com.brinolix.opsgenie.domain.model.TokenAtlassianCloud
import com.brinolix.opsgenie.domain.model.TokenWithCustomer
import io.reactivex.Completable
import io.reactivex.Single

interface LoginRepository {
    fun logout(): Completable
    fun customerBaseUrlAndCode(
        email: String,
        password: String,
        useToken: Boolean,
        customerName: String?,
        actionSource: String,
        realmHeader: String?
    ): Single<AuthenticationCodeInfo>

    fun codeToToken(code: String, realmHeader: String?): Single<TokenWithCustomer>
    fun atlassianIdToken(username: String, idToken: String, customerName: String?, realmHeader: String?): Single<TokenAtlassianCloud>
    fun authenticationType(username: String, realmHeader: String?): Single<AuthenticationInfo>
    /**
     * This overload requires a non-null customerName. A caller holding a String? must use the
     * two-argument form or unwrap the value first.
     */
    fun authenticationType(
        username: String,
        customerName: String,
        realmHeader: String?
    ): Single<AuthenticationInfo>
    fun getAccountInfo(authenticationHeaders: Map<String, String>, realmHeader: String?): Single<AccountInfo>
    fun realmInfo(username: String, customerName: String?): Single<RealmInfo>
}
