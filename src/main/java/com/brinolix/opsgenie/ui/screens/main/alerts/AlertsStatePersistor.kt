/*
 * Keeps only the current tab of AlertsState across process death, using SavedStateHandle.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.lifecycle.SavedStateHandle
import com.brinolix.stategenie.StatePersistor

private const val KEY_CURRENT_TAB = "alerts_state_current_tab"

class AlertsStatePersistor(private val savedState: SavedStateHandle) : StatePersistor<AlertsState> {
    override fun save(value: AlertsState) {
        // A null current tab writes nothing, so any earlier stored tab stays in place.
        value.currentTab?.let { savedState[KEY_CURRENT_TAB] = it }
    }

    override fun restore(): AlertsState? {
        // With no stored tab this returns null; otherwise the other fields take the constructor's
        // defaults.
        return savedState.get<AlertTabType?>(KEY_CURRENT_TAB)?.let {
            AlertsState(
                    currentTab = it
            )
        }
    }
}
