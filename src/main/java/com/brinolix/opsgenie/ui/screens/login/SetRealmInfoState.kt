/*
 * Returns a copy with the realm header set to the realm from the given realm info.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.domain.model.RealmInfo

internal class SetRealmInfoState(private val realmInfo: RealmInfo) : (LoginState) -> LoginState {

    override fun invoke(state: LoginState): LoginState = state.copy(realmHeader = realmInfo.realm)
}
