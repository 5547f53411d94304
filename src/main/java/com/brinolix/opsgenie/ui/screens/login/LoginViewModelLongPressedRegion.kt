/*
 * Reducer that replaces the region with the given one, the same change
 * LoginViewModelRegionSelected makes.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.Region

internal class LoginViewModelLongPressedRegion(
    private val newRegion: Region
) : (LoginState) -> LoginState {

    override fun invoke(currentState: LoginState): LoginState =
        currentState.copy(
            region = newRegion,
        )
}
