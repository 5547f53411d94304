/*
 * Forwards the captured id of a removed service to the adapter's onServiceClicked callback.
 */
package com.brinolix.opsgenie.ui.common.adapter

internal class ServiceClickActionForRemoved(
    private val timelineAdapter: TimelineAdapter,
    private val serviceId: String,
) : () -> Unit {
    override fun invoke() {
        timelineAdapter.onServiceClicked.invoke(serviceId)
    }
}
