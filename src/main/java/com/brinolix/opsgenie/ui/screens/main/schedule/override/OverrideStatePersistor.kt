/*
 * Stores the override state as a JSON string in a SavedStateHandle and reads it back. Before
 * saving, it empties the fetched schedule and rotation lists and clears the ongoing-request flags,
 * so a restored state keeps the user's choices but shows no request as running.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import androidx.lifecycle.SavedStateHandle

import com.brinolix.opsgenie.util.moshi
import com.brinolix.stategenie.StatePersistor

class OverrideStatePersistor(private val savedState: SavedStateHandle) :
    StatePersistor<OverrideState> {

    override fun save(value: OverrideState) {
        // Fetched lists come back empty after a restore.
        val sanitizedState = value.copy(
            schedulesState = value.schedulesState.copy(
                ongoingRequest = false,
                schedules = emptyList()
            ),
            intervalRotationsState = value.intervalRotationsState.copy(
                ongoingRequest = false,
                intervalRotations = emptyList()
            ),
            addState = value.addState.copy(ongoingRequest = false)
        )
        val json = moshi.adapter(OverrideState::class.java).toJson(sanitizedState)
        savedState.set(KEY_STATE, json)
    }

    override fun restore(): OverrideState? {
        // Returns null when nothing was saved under the key.
        return savedState.get<String>(KEY_STATE)
            ?.let { moshi.adapter(OverrideState::class.java).fromJson(it) }
    }
}

private const val KEY_STATE = "override_state"
