/*
 * Logs an account in through the cached login flow, loads its user information and returns the
 * refreshed account paired with it. The customer's base URL and region URL come from the server's
 * customer info when present, otherwise from the stored customer. Every failure in the chain
 * reaches one handler, which either logs the account out, passes the error on, or wraps it as an
 * account init error.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.base.util.extentions.isBadRequestException
import com.brinolix.opsgenie.base.util.extentions.isForceUpdateException
import com.brinolix.opsgenie.base.util.extentions.isInternetConnectionOrTimeoutException
import com.brinolix.opsgenie.base.util.extentions.isTokenExpireException
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.domain.model.region
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.addSlashIfNotEndWith
import io.reactivex.Single
import javax.inject.Inject

class LoginAndGetUserInformationInteractor @Inject constructor(
    private val accountProvider: AccountProvider,
    private val cachedLoginInteractor: CachedLoginInteractor,
    private val resourceProvider: ResourceProvider,
    private val getUserInformationInteractor: GetUserInformationInteractor
) : SingleInteractor<LoginAndGetUserInformationInteractor.Params, Pair<Account, UserInformation>>() {

    override fun build(params: Params): Single<Pair<Account, UserInformation>> {
        // User information is requested with the account returned by the cached login, not the one
        // in params, so the lookup uses whatever that login updated.
        return cachedLoginInteractor
            .execute(CachedLoginInteractor.Params(params.account, params.actionSource))
            .flatMap { updatedAccount ->
                getUserInformationInteractor.execute(GetUserInformationInteractor.Params(updatedAccount))
                    .map { user ->
                        val useBaseUrlAndRegionFromCustomerInfo = user.customerInfo.customerBaseUrl
                        // Prefer the base URL reported by the server, otherwise keep the stored customer's values
                        val (baseUrl, region) =
                            if (useBaseUrlAndRegionFromCustomerInfo != null) {
                                // The region is derived from the raw server URL, while the stored
                                // base URL is first passed through addSlashIfNotEndWith.
                                useBaseUrlAndRegionFromCustomerInfo.addSlashIfNotEndWith() to
                                        Region.getTypeFromCustomerBaseUrl(useBaseUrlAndRegionFromCustomerInfo)
                            } else {
                                updatedAccount.customer.baseUrl to updatedAccount.customer.region
                            }
                        // Only baseUrl and regionUrl are replaced, with regionUrl taken from the
                        // chosen region's apiUrl; every other account and customer field is kept.
                        updatedAccount.copy(
                            customer = updatedAccount.customer.copy(
                                baseUrl = baseUrl,
                                regionUrl = region.apiUrl

                            )
                        ) to user
                    }
            }.onErrorResumeNext { throwable: Throwable ->
                when {
                    // Both cases log the account out, and andThen emits AccountExpiredException
                    // only after the logout completes, so a logout failure surfaces in its place.
                    throwable.isTokenExpireException() || throwable.isBadRequestException() -> {
                        // Token expiry shows a fixed string resource, while a bad request shows
                        // the exception's own message.
                        val tokenExpiredMessage = if (throwable.isTokenExpireException()) {
                            resourceProvider.getString(R.string.account_problem_login_notice)
                        } else {
                            throwable.safeLocalizedMessage
                        }
                        accountProvider.logoutFromAccount(params.account)
                            .andThen(Single.error(AccountProvider.AccountExpiredException(params.account, tokenExpiredMessage)))
                    }

                    // Force-update errors and connectivity or timeout errors reach the caller
                    // unchanged, and the account stays logged in.
                    throwable.isForceUpdateException() ||
                            throwable.isInternetConnectionOrTimeoutException() ->
                        Single.error(throwable)


                    else -> {
                        // Every other error, including failures from the user lookup, becomes an
                        // AccountInitException with the error's message, and the account is not
                        // logged out.
                        Single.error(
                            AccountProvider.AccountInitException(
                                params.account,
                                throwable.safeLocalizedMessage
                            )
                        )
                    }
                }
            }
    }



    data class Params(
        val account: Account, val actionSource: ActionSource
    )

}
