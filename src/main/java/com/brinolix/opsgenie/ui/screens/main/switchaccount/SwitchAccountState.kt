/*
 * Holds the switch-account screen's state: whether a request is in flight and which accounts to
 * list.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount

import android.os.Parcelable

import com.brinolix.stategenie.State
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwitchAccountState(
    val ongoingRequest: Boolean = false,
    val accounts: List<SwitchAccountViewModel.AccountWithRemote> = emptyList()
) : State, Parcelable
