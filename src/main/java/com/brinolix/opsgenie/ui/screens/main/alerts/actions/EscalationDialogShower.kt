/*
 * Shows the escalation picker for a given Context. A new MaterialDialog is passed to showSafely
 * with an EscalationDialogBuilder that holds the labels, the escalations and the selection
 * callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.domain.model.Escalation

internal class EscalationDialogShower(
        private val listItems: List<String>,
        private val onEscalationSelected: (Escalation) -> Unit,
        private val escalations: List<Escalation>
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // Each invocation builds a fresh dialog, so one shower can be invoked repeatedly.
        MaterialDialog(context).showSafely(
                builder = EscalationDialogBuilder(
                        listItems = listItems,
                        onEscalationSelected = onEscalationSelected,
                        escalations = escalations
                )
        )
    }
}
