/*
 * One checkable role row, matched across list updates by its role id.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

data class IncidentEditResponderRoleListItem(
    val roleId: String,
    val title: String,
    val checked: Boolean
)
