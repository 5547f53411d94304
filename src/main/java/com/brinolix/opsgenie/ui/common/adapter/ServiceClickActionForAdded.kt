/*
 * Forwards the captured service id to the adapter's onServiceClicked callback when invoked.
 */
package com.brinolix.opsgenie.ui.common.adapter

internal class ServiceClickActionForAdded(
    private val timelineAdapter: TimelineAdapter,
    private val serviceId: String,
) : () -> Unit {
    override fun invoke() {
        timelineAdapter.onServiceClicked.invoke(serviceId)
    }
}
