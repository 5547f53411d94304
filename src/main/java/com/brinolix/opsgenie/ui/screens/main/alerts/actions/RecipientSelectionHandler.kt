/*
 * Wraps a recipient-list callback as a function object and passes each received list unchanged to
 * func.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.Recipient

internal class RecipientSelectionHandler(
        private val func: (List<Recipient>) -> Unit
) : (List<Recipient>) -> Unit {

    override fun invoke(it: List<Recipient>) {
        func.invoke(it)
    }
}
