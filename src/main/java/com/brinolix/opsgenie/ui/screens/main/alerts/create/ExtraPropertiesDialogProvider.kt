/*
 * Builds the extra-properties dialog, pre-filled with the extras currently held in the
 * create-alert state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment

import java.util.HashMap

class ExtraPropertiesDialogProvider constructor(private val state: CreateAlertState) :
    Function0<ExtraPropertiesDialogFragment> {
    override fun invoke(): ExtraPropertiesDialogFragment {
        // putAll copies the entries into a new HashMap, so the dialog gets its own map rather than
        // the state's.
        val extraProperties = HashMap<String, String>()
            .apply { putAll(state.extras) }
        return ExtraPropertiesDialogFragment.newInstance(extraProperties)
    }
}
