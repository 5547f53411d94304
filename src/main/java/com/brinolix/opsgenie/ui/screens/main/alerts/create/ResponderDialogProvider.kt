/*
 * Builds the responder picker dialog for alert responder types, titled for adding responders and
 * seeded with the recipients already in the state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment

class ResponderDialogProvider constructor(private val state: CreateAlertState) :
    Function0<SelectRecipientDialogFragment> {
    override fun invoke(): SelectRecipientDialogFragment {
        return SelectRecipientDialogFragment.newInstance(
            SelectRecipientDialogFragment.ALERT_RESPONDER_TYPES,
            "Add responder(s)",
            true,
            true,
            state.recipients,
        )
    }
}
