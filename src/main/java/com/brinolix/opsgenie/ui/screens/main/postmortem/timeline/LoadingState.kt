/*
 * Enum of a timeline's load phases: idle, or loading newer or older entries.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline

enum class LoadingState {
    Idle,
    LoadingNewEntries,
    LoadingOldEntries
}
