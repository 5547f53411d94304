/*
 * Turns the state into row models, one per known role, with each row checked when its id is in the
 * new selection. For example, roles a, b and c with selection [b] give the rows unchecked, checked
 * and unchecked.
 */
@file:JvmName("IncidentEditResponseRolesOfResponderStateKt")

package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole

val IncidentEditResponseRolesOfResponderState.listItems: List<IncidentEditResponderRoleListItem>?
    get() = allResponseRoles?.map {
        IncidentEditResponderRoleListItem(
            roleId = it.id,
            title = it.name,
            checked = idsOfNewRolesOfResponder.contains(it.id)
        )
    }

fun IncidentEditResponseRolesOfResponderState.isSwipeRefreshEnabled() = allResponseRoles == null
