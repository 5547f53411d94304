/*
 * Parcelable rows for an alert actions list: one wrapping a single alert, and action rows with a
 * title, either tied to an AlertAvailableActionType or custom.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.os.Parcelable

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

import kotlinx.parcelize.Parcelize

sealed class AlertActionsItem : Parcelable {

    @Parcelize
    data class AlertViewItem(val alert: Alert) : AlertActionsItem()

    @Parcelize
    sealed class ActionOfSelectedAlerts : AlertActionsItem() {
        /**
         * Both action subtypes supply it, so it can be read without a type check.
         */
        abstract val title: String

        @Parcelize
        data class DefaultAction(
            override val title: String,
            val type: AlertAvailableActionType
        ) : ActionOfSelectedAlerts()

        @Parcelize
        data class CustomAction(override val title: String) : ActionOfSelectedAlerts()
    }
}
