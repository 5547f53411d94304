/*
 * Ignores the incoming state and returns whatever LoginState the shared reference holds when
 * invoked.
 */
package com.brinolix.opsgenie.ui.screens.login

import kotlin.jvm.internal.Ref

internal class ProceedFlowStateReducer(
    private val newState: Ref.ObjectRef<LoginState>
) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState {
        return newState.element
    }
}
