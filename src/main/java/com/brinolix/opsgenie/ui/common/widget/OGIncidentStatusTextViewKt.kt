/*
 * Extension shorthand for fromIncidentStatus; JvmName sets the class name Java callers see.
 */
@file:JvmName("OGIncidentStatusTextViewKt")

package com.brinolix.opsgenie.ui.common.widget

import com.brinolix.opsgenie.domain.model.IncidentStatus

fun IncidentStatus.toIncidentStatusTextState(): OGIncidentStatusTextView.IncidentStatusTextState =
    OGIncidentStatusTextView.IncidentStatusTextState.fromIncidentStatus(this)
