package com.brinolix.opsgenie.base.internal.ui.geniebar

/**
 * Lookup geniebar instances inside the app
 */
interface GeniebarProvider {
    /**
     * providerOf can find implementers among parent fragments, the activity or the application.
     */
    val geniebar: Geniebar
}
