/*
 * Lists the fixed menu actions of the alert list, each with a display label and a flag for whether
 * it waits for confirmation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subclasses are stateless objects; only the two bulk actions set willWaitForConfirmation.
 */
sealed class AlertListAction(
    val title: String,
    val willWaitForConfirmation: Boolean,
): Parcelable {
    @Parcelize
    object AckAllAlertAction: AlertListAction("Ack all open alerts", willWaitForConfirmation = true)

    @Parcelize
    object CloseAllAlertAction: AlertListAction("Close all alerts", willWaitForConfirmation = true)

    @Parcelize
    object SelectAlertsAction: AlertListAction("Select alerts", willWaitForConfirmation = false)

    @Parcelize
    object SavedSearches: AlertListAction("Saved searches", willWaitForConfirmation = false)
}
