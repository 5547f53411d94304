/*
 * At startup, it injects its fields and forces the device policy, device compliance and auth
 * modules to be built, then turns MAM on. After that it starts two long-running tasks: a
 * subscription that logs out identity accounts the local store no longer knows, and user
 * observation in the experiments client. The Lazy wrappers defer building each module until get()
 * is called, so the order of those calls is the order of construction. No other initializer has to
 * run first.
 */
package com.brinolix.opsgenie.initializer

import android.content.Context
import androidx.startup.Initializer
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.LogoutStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.experiments.ExperimentsClient
import com.brinolix.opsgenie.util.extentions.initializerInjects
import dagger.Lazy
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import javax.inject.Inject

class AtlassianIdentityInitializer : Initializer<Unit> {

    @Inject
    lateinit var authApi: Lazy<AuthApi>

    @Inject
    lateinit var devicePolicyApi: Lazy<DevicePolicyApi>

    @Inject
    lateinit var devicePolicyCoreModuleApi: Lazy<DevicePolicyCoreModuleApi>

    @Inject
    lateinit var deviceComplianceModuleApi: Lazy<DeviceComplianceModuleApi>

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var experimentsClient: ExperimentsClient

    override fun create(context: Context) {
        // This must come first. Every lateinit field is unset until this injection, and reading
        // one earlier throws.
        context.initializerInjects().inject(this)

        // get() is called only to force the module to be built. Its result is discarded, as with
        // the compliance module below.
        devicePolicyCoreModuleApi.get()
        val devicePolicy = devicePolicyApi.get()
        deviceComplianceModuleApi.get()
        val auth = authApi.get()
        devicePolicy.isMAMEnabled = true

        logoutWhenNecessary(authApi = auth, accountProvider = accountProvider)
        experimentsClient.observeForUser()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Logs out the Atlassian identity accounts whose local auth id no longer belongs
     * to any of the accounts stored locally.
     */
    private fun logoutWhenNecessary(authApi: AuthApi, accountProvider: AccountProvider) {
        // Each emission of stored accounts takes one snapshot of the signed-in accounts through
        // firstOrError, diffs it and logs out the leftovers. The Disposable from subscribe is
        // dropped, so nothing here cancels the chain.
        accountProvider
            .observeAtlassianAccounts()
            .flatMap { atlassianAccounts: List<Account> ->
                RxJavaInterop.toV2Observable(authApi.signedInAuthAccounts) // Returns the current signed in accounts via ident sdk
                    .firstOrError()
                    .map { currentSignedInAuthAccounts: Map<String, AuthAccount> ->

                        // Makes sure our user have no longer signed in atlassian accounts
                        // with localAccountId that is no longer available in the user's list from Database
                        val localAuthIds = atlassianAccounts.mapNotNull {
                            // Accounts without a local auth id are skipped, so they never keep a
                            // signed-in account from being logged out.
                            it.atlassianLocalAuthId
                        }

                        // For example, signed in {a, b, c} with stored ids [a, c] logs out [b]. An
                        // empty stored list logs out every signed-in account.
                        currentSignedInAuthAccounts.keys.filter {
                            it !in localAuthIds
                        }
                    }
                    .toObservable()
            }.flatMap { localAuthIdsToLogout: List<String> ->
                Observable.concat(
                    localAuthIdsToLogout.map { localId ->
                        RxJavaInterop.toV2Single(
                            authApi.logout(
                                localAccountId = localId,

                                // fixed tracker
                                reason = "OPS_ACCOUNT_DELETED_FROM_LOCAL_DB"
                            )
                        )
                            .map { status: LogoutStatus? ->
                                status to localId
                            }
                            .toObservable()
                    }
                )
            }.subscribe(
                { (status, localId) ->

                    when (status) {
                        // Logouts run one after another through concat. Only these two statuses
                        // are logged, and any other status, including null, is ignored.
                        LogoutStatus.ERR_LOGOUT_NO_SUCH_ACCOUNT,
                        LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED -> {
                            ErrorEventLogger.logError("Logout attempt failed for $localId. Reason: ${status.name}")
                        }

                        else -> Unit //No-op
                    }
                }, {
                    // An error here ends the whole subscription, so later account-list emissions
                    // no longer trigger logouts.
                    ErrorEventLogger.logError(
                        error = it,
                        message = "Logout attempt failed"
                    )
                }
            )
    }
}
