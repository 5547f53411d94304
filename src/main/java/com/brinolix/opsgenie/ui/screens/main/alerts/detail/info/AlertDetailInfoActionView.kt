/*
 * Holds the action for each of three buttons; every slot is nullable, so a button may carry no
 * action.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

data class AlertDetailInfoActionView(
    val button1Action: AlertDetailInfoAction?,
    val button2Action: AlertDetailInfoAction?,
    val button3Action: AlertDetailInfoAction?,
)
