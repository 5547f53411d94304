/*
 * The two one-off events the override flow can emit: Close and OverrideAdded.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import com.brinolix.stategenie.Event

sealed class OverrideEvent : Event {

    object Close : OverrideEvent()
    object OverrideAdded : OverrideEvent()
}
