/*
 * Turns a Flow of Unit change signals into a Flow of enforced account strings by wrapping each
 * downstream collector in EnforcedEmailMapCollector.
 */
package com.brinolix.opsgenie.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnforcedEmailMapFlow internal constructor(
        private val source: Flow<Unit>,
        private val impl: OpsgenieDevicePolicyManagerImpl
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(EnforcedEmailMapCollector(collector, impl))
    }

}
