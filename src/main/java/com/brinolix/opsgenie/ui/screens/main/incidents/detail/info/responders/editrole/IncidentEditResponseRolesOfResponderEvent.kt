/*
 * Two singleton events that carry no data, for closing the screen and for returning a success
 * result.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

import com.brinolix.stategenie.Event

sealed class IncidentEditResponseRolesOfResponderEvent : Event {

    object Close : IncidentEditResponseRolesOfResponderEvent()
    object ReturnSuccessResult : IncidentEditResponseRolesOfResponderEvent()
}
