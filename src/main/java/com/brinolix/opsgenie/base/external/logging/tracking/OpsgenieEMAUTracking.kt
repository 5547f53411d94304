/*
 * Declares starting a UI-viewed event, with or without properties, and stopping it.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

interface OpsgenieEMAUTracking {
    fun startUiViewedEvent()
    fun startUiViewedEvent(properties: Map<String, Any>)
    fun stopUiViewedEvent()
}
