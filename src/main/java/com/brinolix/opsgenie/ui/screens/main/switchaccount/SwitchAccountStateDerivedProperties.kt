/*
 * Maps each account in the state to a dialog list item, keeping their order and copying five
 * fields.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount

fun SwitchAccountState.listItems() =
    accounts.map {
        SwitchAccountDialogFragment.SwitchAccountItem(
            fullName = it.fullName,
            isCurrent = it.isCurrent,
            isLoggedIn = it.isLoggedIn,
            customerId = it.customerId,
            customerName = it.customerName
        )
    }
