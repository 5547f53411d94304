/*
 * Forwards the chosen snooze Date unchanged to func as a named callback object.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import java.util.Date

internal class SnoozeDateHandler(
        private val func: (Date) -> Unit
) : (Date) -> Unit {

    override fun invoke(date: Date) {
        func.invoke(date)
    }
}
