/*
 * Opens a date-and-time picker for choosing when a snooze ends. The current time is both the
 * minimum and the initial value, and the picked Date goes through SnoozeDateHandler to func.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.content.Context
import com.brinolix.opsgenie.util.showSelectDateAndTimeDialog
import java.util.Date

internal class SnoozeTimeDialogShower(
        private val description: String,
        private val func: (Date) -> Unit
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        showSelectDateAndTimeDialog(
                context = context,
                minDate = Date(),
                title = "Select time to snooze until",
                description = description,
                initialDate = Date(),
                callback = SnoozeDateHandler(func = func)
        )
    }
}
