/*
 * Logs in with an account already held by the authentication module and saves the result as the
 * app's Account. It builds a customer-specific API URL, reads the stored token for the given local
 * auth id and fetches account info with that token. Only the URL, repository and header setup run
 * when build is called; the network call, the OAuth state write and saving the account run in that
 * order once the Single is subscribed. If there is no token, an error is logged and the Single
 * fails.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.brinolix.opsgenie.authentication.OAuthStateStore
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.account.Customer
import com.brinolix.opsgenie.base.internal.db.asMigratedString
import com.brinolix.opsgenie.base.util.extentions.isInternetConnectionOrTimeoutException
import com.brinolix.opsgenie.data.remote.interceptor.ouath.getAuthenticationHeadersWithExtraHeaders
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.util.extentions.addSlashIfNotEndWith
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class LoginWithLocalAccountIdInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val oAuthStateStore: OAuthStateStore,
    private val accountProvider: AccountProvider,
    private val loginRepositoryFactory: LoginRepositoryFactory
) : SingleInteractor<LoginWithLocalAccountIdInteractor.Params, Account>() {

    /**
     * customerName may be null or blank, in which case the region's API host is used unchanged.
     */
    data class Params(
        val email: String,
        val region: Region,
        val customerName: String?,
        val atlassianLocalAuthId: String,
        val realm: String?
    )

    override fun build(params: Params): Single<Account> {
        var baseUrl = params.region.apiUrl.toHttpUrl()

        // Prefix the API host with the customer's subdomain unless it already has it
        val customerName = params.customerName?.trim()?.lowercase(Locale.ENGLISH)
        /**
         * Example: customerName " Acme " becomes "acme", so host H becomes "acme.H". A host that
         * already starts with "acme." is left as it is.
         */
        if (!customerName.isNullOrEmpty()) {
            val host = baseUrl.host
            if (!host.startsWith("$customerName."))
                baseUrl = baseUrl.newBuilder().host("$customerName.$host").build()
        }

        val loginRepository = loginRepositoryFactory.create(baseUrl.toString())

        /**
         * A null account or a null token leads to the run branch below.
         */
        val authAccount = authApi.getAuthAccount(params.atlassianLocalAuthId)

        val accountSingle: Single<Account> = authAccount?.authToken?.let { authToken ->
            val headers = authToken.getAuthenticationHeadersWithExtraHeaders()

            // Empty headers are only logged; the request is still sent with them.
            if (headers.isEmpty())
                ErrorEventLogger.logError(IllegalStateException("getFreshToken returned successfully, but authentication headers don't exist"))

            // retry(2) allows up to three attempts, and only for connectivity or timeout errors;
            // other errors fail at once.
            loginRepository.getAccountInfo(headers, params.realm)
                .retry(2) { it.isInternetConnectionOrTimeoutException() }
                .map { accountInfo ->
                    oAuthStateStore.setOAuthState(accountInfo.userId, true)

                    // token is left empty; the local auth id is stored on the account instead.
                    Account(
                        userId = accountInfo.userId,
                        username = params.email,
                        customer = Customer(
                            id = accountInfo.customerId,
                            name = accountInfo.customerName,
                            domain = accountInfo.customerDomain,
                            baseUrl = accountInfo.customerBaseUrl.addSlashIfNotEndWith(),
                            regionUrl = params.region.apiUrl,

                            atlassianCloudId = accountInfo.atlassianCloudId.asMigratedString()
                        ),
                        token = "",
                        atlassianLocalAuthId = params.atlassianLocalAuthId,
                        atlassianAccountId = accountInfo.atlassianAccountId.asMigratedString()
                    )
                }
        } ?: run {
            ErrorEventLogger.logError("AuthToken is null while logging in")
            Single.error<Account>(RuntimeException("An error occurred. Please try again later."))
        }

        /**
         * Emits the account only after addOrUpdateAccount completes; an error from it fails the
         * whole Single.
         */
        return accountSingle.flatMap { account ->
            accountProvider.addOrUpdateAccount(account).toSingle { account }
        }
    }

}
