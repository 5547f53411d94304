/*
 * Backs a form for adding a key/value extra property to one incident. Text edits update state, and
 * the add action trims both fields and, when neither is blank, sends them with the incident id
 * through the interactor. While the request runs, a state flag makes back presses do nothing. On
 * success the form resets and the pair is published for the caller; on failure the flag clears and
 * the error goes to the geniebar, which this class also exposes by delegating to the injected
 * provider.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.incident.AddExtraPropertyToIncidentInteractor
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class IncidentAddEditExtraPropertyViewModel @Inject constructor(
    initialState: IncidentAddEditExtraPropertyState,
    @IncidentAddEditExtraPropIncidentId
    private val incidentId: String,
    @DialogFragmentGeniebar
    private val geniebarProvider: GeniebarProvider,
    private val addExtraPropertyToIncidentInteractor: AddExtraPropertyToIncidentInteractor
) : StateGenieViewModel<IncidentAddEditExtraPropertyState, IncidentAddEditExtraPropertyViewModel.IncidentAddEditExtraPropertyEvent>(initialState),
    GeniebarProvider by geniebarProvider {

    /**
     * Back is ignored while an add request is in flight, so the form cannot close before the
     * result arrives.
     */
    fun onClickBack() = withState {
        if (!it.isAddingEditingProp) {
            publish(IncidentAddEditExtraPropertyEvent.Close)
        }
    }

    fun onKeyChanged(newKey: String) = setState {
        copy(key = newKey)
    }

    fun onValueChanged(newValue: String) = setState {
        copy(value = newValue)
    }

    /**
     * Example: key " a " with value "  " trims to "a" and "", so nothing is sent; both must be
     * non-empty after trimming.
     */
    fun onClickAdd() = withState {
        val key = it.key.trim()
        val value = it.value.trim()

        if (key.isNotEmpty() && value.isNotEmpty()) {
            addExtraProperty(key, value)
        }
    }

    private fun addExtraProperty(key: String, value: String) {
        compositeDisposable += addExtraPropertyToIncidentInteractor
            .execute(AddExtraPropertyToIncidentInteractor.Params(incidentId, key, value))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Raising the flag as soon as the request is subscribed is what makes onClickBack
                // ignore back until a result comes.
                setState {
                    copy(isAddingEditingProp = true)
                }
                publish(IncidentAddEditExtraPropertyEvent.HideKeyboard)
            }
            .safeSubscribe(
                {
                    // Reset the whole form once the property has been added
                    setState {
                        // These positional arguments follow the state's constructor order, so
                        // reordering its parameters would change what gets reset.
                        copy("", "", false, false)
                    }
                    // Carries the trimmed key and value, not the raw text from state.
                    publish(IncidentAddEditExtraPropertyEvent.ReturnNewExtraProperty(key, value))
                },
                {
                    // Only the flag is cleared, so back works again and the typed key and value
                    // stay for another attempt.
                    setState {
                        copy(isAddingEditingProp = false)
                    }
                    geniebarProvider.geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            )
    }

    /**
     * One-shot signals to the view: close, hide the keyboard, or return the newly added pair.
     */
    sealed class IncidentAddEditExtraPropertyEvent : Event {
        object Close : IncidentAddEditExtraPropertyEvent()
        object HideKeyboard : IncidentAddEditExtraPropertyEvent()
        data class ReturnNewExtraProperty(
            val key: String,
            val value: String
        ) : IncidentAddEditExtraPropertyEvent()
    }

}
