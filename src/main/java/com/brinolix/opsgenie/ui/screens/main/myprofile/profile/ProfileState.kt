/*
 * Immutable screen state; the defaults describe an idle screen with no user and an empty name.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import com.brinolix.opsgenie.domain.model.UserInfo
import com.brinolix.stategenie.State

data class ProfileState(
    val isLoading: Boolean = false,
    val userInfo: UserInfo? = null,
    val fullName: String = ""
) : State
