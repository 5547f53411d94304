/*
 * Declares a single hook, reset(), that every implementer must define.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.items.viewholders

interface HasExpandCapability {
    fun reset()
}
