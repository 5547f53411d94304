/*
 * Logs a user in through two network calls. First it asks the region's API for the customer's base
 * URL and a one-time code, then it trades that code for a token at the customer's own base URL.
 * Connection and timeout failures in the first call are retried. Other failures are logged unless
 * they match a known login message. The token response is turned into a Customer and an Account,
 * which are saved through AccountProvider before the Account is emitted.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.account.Customer
import com.brinolix.opsgenie.base.internal.db.asMigratedString
import com.brinolix.opsgenie.base.util.extentions.isInternetConnectionOrTimeoutException
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.util.extentions.addSlashIfNotEndWith

import io.reactivex.Single

import javax.inject.Inject

class LoginWithPasswordOrTokenInteractor @Inject constructor(
    private val accountProvider: AccountProvider,
    private val loginRepositoryFactory: LoginRepositoryFactory,
) : SingleInteractor<LoginWithPasswordOrTokenInteractor.Params, Account>() {

    override fun build(params: Params): Single<Account> {
        val loginRepository = loginRepositoryFactory.create(params.region.apiUrl)

        return loginRepository.customerBaseUrlAndCode(
            params.email,
            params.password,
            params.useToken,
            params.customerName?.takeIf { it.trim().isNotEmpty() },
            params.actionSource.name,
            params.realm
        )
            .retry(2) { throwable -> throwable.isInternetConnectionOrTimeoutException() }
            .doOnError {
                if (shouldReportError(it)) {
                    ErrorEventLogger.logError(it)
                }
            }
            .flatMap {
                // The code is exchanged with a repository built for the customer's base URL
                // returned by the first call, not the region URL.
                loginRepositoryFactory.create(it.customerBaseUrl).codeToToken(it.code, params.realm)
            }
            .map {
                // baseUrl always ends with a slash, while regionUrl keeps the region's API URL
                // unchanged.
                val customer = Customer(
                    it.customerId,
                    it.customerName,
                    it.customerDomain,
                    baseUrl = addSlashIfNotEndWith(it.customerBaseUrl),
                    regionUrl = params.region.apiUrl,

                    atlassianCloudId = it.atlassianCloudId.asMigratedString(),
                )
                Account(
                    it.userId,
                    params.email,
                    it.token,
                    atlassianLocalAuthId = params.atlassianLocalAuthId,
                    atlassianAccountId = it.atlassianAccountId.asMigratedString(),
                    customer = customer,
                )
            }
            .flatMap { accountProvider.addOrUpdateAccount(it).toSingle { it } }
    }

    // Expected login failures (wrong credentials, suspended account, ...) are not reported.
    private fun shouldReportError(throwable: Throwable): Boolean =
        throwable.localizedMessage?.let { message ->
            IGNORED_ERROR_MESSAGES.none { ignoreMessage ->
                message.contains(ignoreMessage, ignoreCase = true)
            }
        } ?: true

    companion object {
        /**
         * Matched as case-insensitive substrings of the error's message; a throwable with a null
         * message is always reported.
         */
        private val IGNORED_ERROR_MESSAGES = listOf(
            "Bad credentials", "change your password", "Your account is suspended",
            "captcha protection enabled", "Invalid username or password", "use SAML login with your e-mail address"
        )
    }

    data class Params(
        val email: String,
        val password: String,
        val useToken: Boolean,
        val customerName: String?,
        val region: Region,
        val actionSource: ActionSource,
        val atlassianLocalAuthId: String?,
        val realm: String?,
    )
}
