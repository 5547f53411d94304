/*
 * Turns each Unit signal from the policy source into the current enforced login account, and emits
 * nothing when no account is set.
 */
package com.brinolix.opsgenie.device

import kotlinx.coroutines.flow.FlowCollector

class EnforcedEmailMapCollector internal constructor(
        private val collector: FlowCollector<String>,
        private val impl: OpsgenieDevicePolicyManagerImpl
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        impl.devicePolicyApi.enforceLoginAccount?.let { collector.emit(it) }
    }
}
