package com.brinolix.opsgenie.ui.screens.main.switchaccount

/**
 * One item per account in the same order; no accounts gives no items.
 */
fun SwitchAccountState.listItems() =
    accounts.map {
        SwitchAccountDialogFragment.SwitchAccountItem(
            title = it.fullName,
            isCurrent = it.isCurrent,
            isLoggedIn = it.isLoggedIn,
            id = it.customerId,
            viewable = it.customerName
        )
    }
