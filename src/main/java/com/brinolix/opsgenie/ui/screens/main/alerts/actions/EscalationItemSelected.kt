/*
 * Turns a single-choice list click into an Escalation by its position and forwards it to
 * onEscalationSelected; the dialog and label text are ignored.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.domain.model.Escalation

internal class EscalationItemSelected(
        private val onEscalationSelected: (Escalation) -> Unit,
        private val escalations: List<Escalation>
) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // An index outside escalations throws IndexOutOfBoundsException.
        val newEscalation = escalations[index]
        onEscalationSelected.invoke(newEscalation)
    }
}
