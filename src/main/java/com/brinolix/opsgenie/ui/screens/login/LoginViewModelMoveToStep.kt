/*
 * Reducer that sets the current step and clears entered values. EnterEmail clears the customer
 * name and the password, EnterCustomer clears only the password, and other steps keep both.
 */
package com.brinolix.opsgenie.ui.screens.login

internal class LoginViewModelMoveToStep(
    private val nextStep: LoginStep
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState = when (nextStep) {
        LoginStep.EnterEmail -> currentState.copy(
            currentStep = nextStep,
            customerName = "",
            password = ""
        )

        LoginStep.EnterCustomer -> currentState.copy(
            currentStep = nextStep,
            password = ""
        )

        else -> currentState.copy(
            currentStep = nextStep
        )
    }
}
