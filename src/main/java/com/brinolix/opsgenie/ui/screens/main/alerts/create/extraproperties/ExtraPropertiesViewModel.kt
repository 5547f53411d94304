/*
 * Keeps a draft key and value plus the collected extras map for the extra-properties screen,
 * changing them only through setState copies. addKeyValue moves the draft into the map, and
 * onClickDone publishes the whole map as an event.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import javax.inject.Inject

class ExtraPropertiesViewModel @Inject constructor(
    initialState: ExtraPropertiesState,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<ExtraPropertiesState, ExtraPropertiesEvent>(initialState),
    GeniebarProvider by geniebarProvider {

    fun addKeyValue() = withState { state ->
        if (state.keyExtra.isNotEmpty() && state.valueExtra.isNotEmpty()) {
            setState {
                copy(
                    extras = extras + (state.keyExtra to state.valueExtra),
                    keyExtra = "",
                    valueExtra = ""
                )
            }
            publish(ExtraPropertiesEvent.FocusToKeyField)
        } else {
            // The geniebar comes from the injected provider, which this class delegates to.
            geniebar.show(GeniebarMessage.Error("Both fields must not be empty!"))
        }
    }

    fun removeKey(key: String) = setState {
        copy(extras = extras.filterKeys { it != key })
    }

    fun addAll(map: Map<String, String>) = setState {
        // Entries from map win over existing extras that have the same key.
        copy(extras = extras + map)
    }

    fun onKeyChange(key: String) = setState {
        copy(keyExtra = key)
    }

    fun onValueChange(value: String) = setState {
        copy(valueExtra = value)
    }

    fun onClickDone() = withState { currentState ->
        publish(ExtraPropertiesEvent.ReturnExtraProperties(currentState.extras))
    }
}
