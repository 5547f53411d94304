package com.brinolix.opsgenie.base.internal.ui.geniebar

/**
 * Tag the implementing class to cooperate with Geniebar classes.
 */
interface GeniebarOwner {
    /**
     * Registration also requires the implementer to be a LifecycleOwner.
     */
    val geniebar: Geniebar
}
