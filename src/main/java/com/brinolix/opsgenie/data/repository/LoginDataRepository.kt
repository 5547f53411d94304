/*
 * Wraps the login Retrofit API, built from an unqualified Retrofit passed in, with no DI
 * annotations in this class. Most methods forward their arguments, fixing some flags: type android
 * for the ID token, isMobile and isRemember true, and a constant true in codeToToken.
 * getAccountInfo is the only method that merges the realm into headers instead of passing it as
 * its own argument.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.data.remote.api.LoginApi
import com.brinolix.opsgenie.domain.model.AccountInfo
import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.domain.model.TokenAtlassianCloud
import com.brinolix.opsgenie.domain.repository.LoginRepository
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import io.reactivex.Single
import retrofit2.Retrofit

class LoginDataRepository(retrofit: Retrofit) : LoginRepository {

    private val loginApi = retrofit.create(LoginApi::class.java)

    override fun realmInfo(username: String, customerName: String?) =
        loginApi.realmInfo(username, customerName)

    /**
     * This overload has no customer name. The one below requires a non-null customerName.
     */
    override fun authenticationType(
        username: String,
        realmHeader: String?,
    ) = loginApi.authenticationType(
        username,
        realmHeader = realmHeader,
    )

    override fun authenticationType(
        username: String,
        customerName: String,
        realmHeader: String?,
    ): Single<AuthenticationInfo> = loginApi.authenticationType(
        username = username,

        customerName = customerName,
        realmHeader = realmHeader,
    )

    override fun atlassianIdToken(
        username: String,
        idToken: String,
        customerName: String?,
        realmHeader: String?
    ): Single<TokenAtlassianCloud> {
        // customerName may be null. filterNotNullValues is applied to the map before sending, and
        // type is always android.
        val params = mutableMapOf(
            "idToken" to idToken,
            "customerName" to customerName,
            "type" to "android",
        )
        return loginApi.atlassianIdToken(
            username = username,
            body = params.filterNotNullValues(),
            realmHeader = realmHeader,
        )
    }

    /**
     * The email is sent as the username, and the mobile and remember flags are always true.
     */
    override fun customerBaseUrlAndCode(
        email: String,
        password: String,
        useToken: Boolean,
        customerName: String?,
        actionSource: String,
        realmHeader: String?,
    ) = loginApi.customerBaseUrlAndCode(
        username = email,
        password = password,
        isToken = useToken,
        customerName = customerName,
        actionSource = actionSource,
        isMobile = true,
        isRemember = true,

        realmHeader = realmHeader,
    )

    override fun codeToToken(
        code: String,
        realmHeader: String?
    ) = loginApi.codeToToken(code, true, realmHeader)

    override fun getAccountInfo(authenticationHeaders: Map<String, String>, realmHeader: String?): Single<AccountInfo> {
        // Map plus returns a new map and overwrites an existing og-realm key. Headers {A: x,
        // og-realm: old} with realm r become {A: x, og-realm: r}. A null realm sends the headers
        // unchanged.
        return loginApi.getAccountInfo(realmHeader?.let { authenticationHeaders + ("og-realm" to it) } ?: authenticationHeaders )
    }

    override fun logout() = loginApi.logout()

}
