/*
 * Watches the e-mail enforced by device policy together with the signed-in user name and acts once
 * both are known. The two flows are combined into pairs with nulls dropped. Each pair first logs
 * out accounts that don't comply with the enforced e-mail, then asks for a new login with an error
 * message when the local user name differs from that e-mail, ignoring case.
 */
package com.brinolix.opsgenie.device

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.brinolix.opsgenie.util.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@Singleton
class DevicePolicyEnforcedEmailObserver @Inject constructor(
    private val opsgenieDevicePolicyManager: OpsgenieDevicePolicyManager,
    private val accountProvider: AccountProvider,
    private val authenticationStore: AuthenticationStore,
    private val authenticationDelegate: AuthenticationDelegate,
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Suspends for as long as collection runs, and re-runs the logout and check on every new value
     * from either flow.
     */
    suspend fun start() {
        opsgenieDevicePolicyManager.enforcedEmailFlow
            .combineNotNull(authenticationStore.localUserFlow
                .map { it?.userName }
                .onEach { delay(userInformationChangeDelay) }
            )
            .onEach { (enforcedEmail, localUserName) ->
                accountProvider.logoutNonDeviceCompliantAccounts(enforcedEmail).blockingAwait()
                // The signed-in user no longer matches the e-mail enforced by the device policy
                if (!localUserName.equals(enforcedEmail, true)) {
                    // Keeps other sessions, since clearAllSessions is false.
                    authenticationDelegate.requestLogin(
                        errorMessage = resourceProvider.getString(
                            R.string.mdm_username_changed,
                            localUserName
                        ),
                        clearAllSessions = false
                    )
                }
            }
            .collect()
    }

    companion object {
        private const val userInformationChangeDelay = 1000L

        // Emits the latest pair of values only while both of them are non-null
        private fun <T1 : Any, T2 : Any> Flow<T1?>.combineNotNull(other: Flow<T2?>): Flow<Pair<T1, T2>> {
            // For example, (null, "ann") is dropped, while ("ann@x", "ann") passes as a pair.
            return this.combine(other) { t1, t2 -> t1 to t2 }
                .mapNotNull { (t1, t2) ->
                    if (t1 == null || t2 == null) null else t1 to t2
                }
        }
    }
}
