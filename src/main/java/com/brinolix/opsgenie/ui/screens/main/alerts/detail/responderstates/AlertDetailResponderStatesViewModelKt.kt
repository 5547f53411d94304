/*
 * Derives display rows from the screen state. A null recipient list stays null, and otherwise each
 * recipient becomes an AlertResponderStateItem that carries its list position.
 */
@file:JvmName("AlertDetailResponderStatesViewModelKt")

package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import com.brinolix.opsgenie.domain.model.AlertResponderState

/**
 * A missing date or name becomes an empty string and a missing state becomes None. For example,
 * the first recipient gets index 0.
 */
val AlertDetailResponderStatesState.items: List<AlertResponderStateItem>?
    get() = alertRecipients?.mapIndexed { index, recipient ->
        AlertResponderStateItem(
            index = index,
            date = recipient.dateTime?.toString() ?: "",
            responderState = recipient.state ?: AlertResponderState.None,
            owner = recipient.userFullName ?: ""
        )
    }
