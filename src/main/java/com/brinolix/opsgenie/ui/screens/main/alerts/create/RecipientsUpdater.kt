/*
 * Shows recipients as tags in a tag group. Each Recipient is reduced to an IdNamePair of its id
 * and name, and setIdNamePairTags receives both values, so each tag keeps the id alongside the
 * shown name.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.extentions.setIdNamePairTags

object RecipientsUpdater : (OGTagGroup, List<Recipient>) -> Unit {
    override fun invoke(
        view: OGTagGroup,
        recipients: List<Recipient>,
    ) = view.setIdNamePairTags(recipients.map { recipient -> IdNamePair(recipient.id, recipient.name) })
}
