package com.brinolix.opsgenie.domain

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RuntimeStorage @Inject constructor() {

    // The video conference call currently active, if any
    var activeVideoConferenceCall: ActiveVideoConferenceCall? = null

    /**
     * Drops the active call. The state lives only in memory, so a new process starts empty.
     */
    fun clear() {
        activeVideoConferenceCall = null
    }
}
