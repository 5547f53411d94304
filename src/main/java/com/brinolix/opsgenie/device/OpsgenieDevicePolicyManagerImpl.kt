/*
 * Exposes the device policy's enforced login account both as a shared stream and as a current
 * value, and checks emails against it.
 */
package com.brinolix.opsgenie.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.module.app.asFlow
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycle
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn

@Singleton
@ContributesBinding(AppScope::class)
class OpsgenieDevicePolicyManagerImpl @Inject constructor(
        internal val devicePolicyApi: DevicePolicyApi,
        @GlobalLifecycle private val lifecycle: Lifecycle)
    : OpsgenieDevicePolicyManager {

    /**
     * Starts eagerly in the global lifecycle scope and replays one value, so late subscribers get
     * the last email at once; repeated identical emails are dropped, and null accounts never reach
     * the stream.
     */
    override val enforcedEmailFlow: Flow<String> =
            EnforcedEmailMapFlow(this.devicePolicyApi.asFlow, this)
                    .distinctUntilChanged()
                    .shareIn(lifecycle.coroutineScope, SharingStarted.Eagerly, 1)


    override val enforcedEmail: String? get() = devicePolicyApi.enforceLoginAccount

    /**
     * Any email passes when no account is enforced; otherwise case is ignored, so two spellings
     * that differ only in capitals match.
     */
    override fun isEmailOk(email: String): Boolean = enforcedEmail == null || email.equals(enforcedEmail, ignoreCase = true)
}
