/*
 * Derives what the remove-responders screen shows from its state: whether the remove button is
 * enabled, whether the empty state is visible, and the ordered row list that the view holders
 * bind.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import com.brinolix.opsgenie.domain.model.IncidentResponderType
import java.util.Locale

/**
 * The button is disabled while a removal runs or nothing is selected; for example, two selected
 * with isRemovingResponders true gives false.
 */
val RemoveRespondersOfIncidentState.isButtonEnabled: Boolean
    get() = !isRemovingResponders && selectedResponders.isNotEmpty()

/**
 * Requiring loadedInitialData keeps the empty state hidden before the first fetch, while
 * responders is still empty by default.
 */
val RemoveRespondersOfIncidentState.isEmptyStateVisible: Boolean
    get() = loadedInitialData && responders.isEmpty()

/**
 * Rows are ordered Info, users, then teams. One user and one team gives Info, Header USERS, User,
 * Header OTHERS, Other, but two users alone gives Info, User, User with no headers. Responders of
 * any other type get no row, and an empty list gives no rows at all.
 */
internal fun RemoveRespondersOfIncidentState.responderListItems(): List<RemoveRespondersOfIncidentItem> =
    mutableListOf<RemoveRespondersOfIncidentItem>().apply {
        if (responders.isNotEmpty()) {
            add(RemoveRespondersOfIncidentItem.Info)
            val users = responders.filter { it.type == IncidentResponderType.User }
            val teams = responders.filter { it.type == IncidentResponderType.Team }
            // Section headers are only shown when both groups are present
            val hasBothUserAndTeams = users.isNotEmpty() && teams.isNotEmpty()
            if (users.isNotEmpty()) {
                if (hasBothUserAndTeams) {
                    add(RemoveRespondersOfIncidentItem.Header("USERS"))
                }
                // A row is selected when its responderId matches one in selectedResponders, and a
                // missing id or name is shown as "-".
                users.forEach { responder ->
                    val isSelected = selectedResponders.any { it.responderId == responder.responderId }
                    add(
                        RemoveRespondersOfIncidentItem.User(
                            responderId = responder.responderId ?: "-",
                            fullName = responder.name ?: "-",
                            username = responder.userName,
                            hasHeader = hasBothUserAndTeams,
                            isSelected = isSelected
                        )
                    )
                }
            }
            if (teams.isNotEmpty()) {
                if (hasBothUserAndTeams) {
                    add(RemoveRespondersOfIncidentItem.Header("OTHERS"))
                }
                teams.forEach { responder ->
                    val isSelected = selectedResponders.any { it.responderId == responder.responderId }
                    // The type label is upper-cased with Locale.US so the device locale cannot
                    // change its letters.
                    add(
                        RemoveRespondersOfIncidentItem.Other(
                            responderId = responder.responderId ?: "-",
                            name = responder.name ?: "-",
                            type = responder.type?.value?.uppercase(Locale.US) ?: "-",
                            hasHeader = hasBothUserAndTeams,
                            isSelected = isSelected
                        )
                    )
                }
            }
        }
    }
