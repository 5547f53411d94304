/*
 * Builds list rows from an automation action, tracks whether every required parameter has a value,
 * and runs the action against one alert. onCreate fills the parameters LiveData once.
 * onParameterChanged and onExecuteClicked both read the parameter objects held in those rows, so
 * they see whatever values those objects hold at the moment of the call. During execution,
 * ongoingRequest is true from subscription until the request succeeds or fails. On success a
 * completion event is published; on failure a geniebar error is shown.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor
import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter
import com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter.ParameterInputDisplayType
import com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter.ParameterProvisionType
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ExecuteAutomationActionViewModel @Inject constructor(
        private val automationAction: AutomationAction,
        private val resourceProvider: ResourceProvider,
        @ExecuteAutomationActionAlertId private val alertId: String,
        private val executeAutomationActionInteractor: ExecuteAutomationActionInteractor,
        @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<ExecuteAutomationActionState, ExecuteAutomationActionEvent>(
        initialState = ExecuteAutomationActionState(ongoingRequest = false, areAllRequiredParametersFilled = false)
), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Stays null until onCreate runs. Every reader applies orEmpty, so before then the checks see
     * no parameters at all.
     */
    private val _parameters = MutableLiveData<List<AutomationActionListItem>>()
    val parameters: LiveData<List<AutomationActionListItem>> = _parameters

    override fun onCreate() {
        prepareListItems()
    }

    /**
     * The state flag starts false and changes only here, so the UI must call this after each edit
     * for the flag to follow the entered values.
     */
    fun onParameterChanged() {
        // This counts only the parameters that got a list row, as areAllRequiredFieldsFilled does.
        setState {
            copy(
                    areAllRequiredParametersFilled = areAllRequiredFieldsFilled()
            )
        }
    }

    fun onExecuteClicked() {
        checkParametersAndExecuteAutomationAction()
    }

    private fun prepareListItems() {
        withState {
            val listItems = mutableListOf<AutomationActionListItem>()
            // The first row is always the action name. It is not a Parameter, so filterIsInstance
            // drops it from both the check and the request.
            listItems.add(AutomationActionListItem.Action(automationAction.name))

            automationAction.parameters.orEmpty().forEach {
                // A parameter with any other provision type, or a prompt-user parameter with any
                // other display type, gets no row. It is then neither checked nor sent, even when
                // it is required.
                when (it.provisionType) {
                    ParameterProvisionType.PREDEFINED -> listItems.add(AutomationActionListItem.Parameter.Predefined(it))
                    ParameterProvisionType.PROMPT_USER -> {
                        when (it.inputDisplayType) {
                            ParameterInputDisplayType.FREE_FORM -> listItems.add(AutomationActionListItem.Parameter.FreeForm(it))
                            ParameterInputDisplayType.DROP_DOWN -> listItems.add(AutomationActionListItem.Parameter.DropDown(it))
                            ParameterInputDisplayType.CHECKBOX -> listItems.add(AutomationActionListItem.Parameter.CheckBox(it))
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            // LiveData setValue must run on the main thread, so onCreate has to be called there.
            _parameters.value = listItems
        }
    }

    private fun checkParametersAndExecuteAutomationAction() {
        withState {
            // The rule is checked again here instead of reading the state flag, so a click is
            // validated even if onParameterChanged was never called.
            if (areAllRequiredFieldsFilled()) {
                // Send only required parameters and optional ones that have values
                val executionParameters = _parameters.value.orEmpty()
                        .filterIsInstance<AutomationActionListItem.Parameter>()
                        .map { it.parameter }
                        .filter { it.required || it.values.isNotEmpty() }

                // Adding the subscription to compositeDisposable disposes it along with the view
                // model. Because observeOn comes first, both subscribe callbacks run on the main
                // thread.
                compositeDisposable += executeAutomationActionInteractor
                        .execute(
                                ExecuteAutomationActionInteractor.Params(
                                        action = automationAction.name,
                                        alertId = alertId,
                                        parameters = executionParameters
                                )
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Runs when the subscription starts, so the loading flag is set before
                            // any result can arrive.
                            setState { copy(ongoingRequest = true) }
                        }
                        .subscribe(
                                {
                                    setState { copy(ongoingRequest = false) }
                                    // The completion event is published only after the loading
                                    // flag is cleared.
                                    publish(ExecuteAutomationActionEvent.ExecuteAutomationActionCompleted)

                                },
                                {
                                    setState { copy(ongoingRequest = false) }
                                    // On failure only the error message is shown. No completion
                                    // event is published.
                                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                                }
                        )
            } else {
                // If validation fails, no request starts and ongoingRequest stays unchanged.
                geniebar.show(GeniebarMessage.Error(resourceProvider.getString(R.string.fill_in_required_fields)))
            }
        }
    }

    /**
     * Returns true when there are no parameter rows. For example, a required row with empty values
     * gives false, while an optional row with empty values never affects the result.
     */
    private fun areAllRequiredFieldsFilled(): Boolean {
        return _parameters.value.orEmpty()
                .filterIsInstance<AutomationActionListItem.Parameter>()
                .map { it.parameter }
                .none { it.required && it.values.isEmpty() }
    }

    /**
     * All Parameter subclasses expose the same parameter property, so the checks and the request
     * handle every input kind in the same way.
     */
    sealed class AutomationActionListItem {
        data class Action(val action: String) : AutomationActionListItem()
        sealed class Parameter(open val parameter: AutomationActionExecutionParameter) : AutomationActionListItem() {
            data class Predefined(override val parameter: AutomationActionExecutionParameter) : Parameter(parameter)
            data class FreeForm(override val parameter: AutomationActionExecutionParameter) : Parameter(parameter)
            data class CheckBox(override val parameter: AutomationActionExecutionParameter) : Parameter(parameter)
            data class DropDown(override val parameter: AutomationActionExecutionParameter) : Parameter(parameter)
        }
    }
}
