/*
 * Watches the device policy's enforced email together with the stored local user's name, and acts
 * only once both are known. For each paired emission, it first logs out accounts that break the
 * policy and blocks until that finishes. It then asks for a new login when the logged-in name
 * differs from the enforced email, ignoring case. start suspends until the combined flow
 * completes, so it should run in a coroutine with a matching lifetime.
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
class OpsgenieDevicePolicyObserver @Inject constructor(
        private val opsgenieDevicePolicyManager: OpsgenieDevicePolicyManager,
        private val accountProvider: AccountProvider,
        private val authenticationStore: AuthenticationStore,
        private val authenticationDelegate: AuthenticationDelegate,
        private val resourceProvider: ResourceProvider
) {

    companion object {
        /**
         * Milliseconds waited after each user-name emission before that value reaches the pairing.
         */
        private const val userInformationChangeDelay = 1000L
        /**
         * Pairs the latest value of each flow and drops pairs where either side is null, so
         * nothing downstream runs until both are known.
         */
        private fun <T1, T2> Flow<T1>.combineNotNull(other: Flow<T2>) = combine(other) { t1, t2 ->
            t1 to t2
        }.mapNotNull { pair ->
            pair.first?.let { t1 -> pair.second?.let { t2 -> t1 to t2 } }
        }
    }

    suspend fun start() {
        opsgenieDevicePolicyManager.enforcedEmailFlow.combineNotNull(authenticationStore.localUserFlow.map {
            // The delay sits in onEach, so each user-name change, the first included, reaches
            // combine one second late.
            it?.userName
        }.onEach { delay(userInformationChangeDelay) }).onEach { (enforcedEmail, loggedInEmail) ->
            // If there exist accounts that violate Opsgenie management policy, log those users out.
            accountProvider.logoutNonDeviceCompliantAccounts(enforcedEmail = enforcedEmail).blockingAwait()

            // If the enforced email does not match the logged in username, request login to login as enforced email.
            if (!loggedInEmail.equals(enforcedEmail, ignoreCase = true)) {
                authenticationDelegate.requestLogin(
                        errorMessage = resourceProvider.getString(R.string.mdm_username_changed, loggedInEmail),
                        clearAllSessions = false
                )
            }
        }.collect()
    }

}
