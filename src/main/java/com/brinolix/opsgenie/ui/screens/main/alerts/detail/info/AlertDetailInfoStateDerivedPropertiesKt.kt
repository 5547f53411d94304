/*
 * Derives read-only view data from an AlertDetailInfoState: whether the share menu item shows, the
 * ordered rows of the alert detail screen, and the buttons attached to its summary row. infoItems
 * builds a fresh list on every read. It starts with a summary row whose actionView comes from
 * getActionView, then adds conference, timestamp, tag, text, custom detail and attachment rows in
 * a fixed order, skipping absent or empty values. Fields marked in alertEncryptedFields become
 * encrypted or error placeholders instead of text. The only state written is conferenceCallSetupId
 * on the shared videoConference object, set as a side effect before the call row is built.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertStatus
import com.brinolix.opsgenie.domain.model.CallType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.ui.common.FieldEncryptionStatus
import com.brinolix.opsgenie.util.extentions.isNotNullAndNotEmpty
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty

/**
 * The more menu shows only when the alert exists and has a non-empty share URL; a null alert
 * yields false.
 */
val AlertDetailInfoState.isMoreMenuItemVisible get() = alert?.shareUrl.isNullOrEmpty().not()

// info
val AlertDetailInfoState.infoItems: List<AlertDetailInfoItem>
    get() {
        // A null alert leaves this list empty, so the screen shows no rows at all.
        val infoItemList = mutableListOf<AlertDetailInfoItem>()
        alert?.let { alertData ->
            val hasConference = videoConference != null || conferenceCallSetupList.isNotNullAndNotEmpty()
            // The related-incident link needs both the user right and an incident id on the alert.
            val hasIncidentView = alertUserRights.hasIncidentRight && alertData.internalDetails?.incidentId != null
            // Missing fields fall back to empty strings, count 0 and priority P3, so a sparse
            // alert still yields a complete summary row.
            val summaryInfo = AlertDetailInfoItem.Summary(
                title = "ALERT",
                tinyId = alertData.tinyId.orEmpty(),
                message = alertData.message.orEmpty(),
                date = alertData.createdAt.orEmpty(),
                owner = alertData.owner.orEmpty(),
                priority = alertData.priority ?: Priority.P3,
                status = alertData.statusLabel.orEmpty(),
                count = alertData.count ?: 0,
                hasRelatedIncident = hasIncidentView,
                actionsEnabled = !isAlertActionOngoing,
                showDivider = !hasConference,
                actionView = getActionView()
            )
            infoItemList.add(summaryInfo)

            if (hasConference) {
                videoConference?.let {
                    // Mutates the shared videoConference on every read of infoItems, overwriting
                    // any earlier value with the id of the first setup of either video call type,
                    // or null when none matches.
                    it.conferenceCallSetupId = conferenceCallSetupList?.find { setup ->
                        setup.type == CallType.OpsGenieVideoCall || setup.type == CallType.Zoom
                    }?.callSetupId
                }
                // Only audio setups with a formatted number become dial-in entries; for example,
                // three setups, one video and two audio of which one lacks a number, leave a
                // one-item list.
                val callList =
                    conferenceCallSetupList?.filter { it.type == CallType.AudioCall && it.formattedCallNumber != null }
                infoItemList.add(AlertDetailInfoItem.Call("Conference", videoConference, callList.orEmpty()))
            }
            // The creation time appears both as the summary's date and as its own row, which is
            // never expandable.
            val createdAt = AlertDetailInfoItem.Info.Decrypted(
                title = "Created at", description = alertData.createdAt.orEmpty(), interpretLinks = false, isExpanded = false
            )
            infoItemList.add(createdAt)

            // The snoozed row needs snoozed to be exactly true; null or false hides it even when a
            // snoozedUntil value exists.
            if (alertData.snoozed == true && alertData.snoozedUntil != null) {
                alertData.snoozedUntil?.let { snoozedUntil ->
                    val snoozedUntilInfo = AlertDetailInfoItem.Info.Decrypted(
                        title = "Snoozed Until", description = snoozedUntil, interpretLinks = false, isExpanded = false
                    )
                    infoItemList.add(snoozedUntilInfo)
                }
            }
            val tags = alertData.tags.orEmpty()
            // The tag row shows when tags exist or the user may add them, so a user with the add
            // right sees an empty tag row with its add control enabled.
            if (tags.isNotEmpty() or alertUserRights.hasAddTagRight) {
                infoItemList.add(
                    AlertDetailInfoItem.Token.Tag(
                        items = tags,
                        isAddTagEnabled =  alertUserRights.hasAddTagRight
                    )
                )
            }
            alertData.description?.takeIfNotEmpty()?.let {
                // A null map or a field absent from it counts as decrypted and is shown as text
                // with links interpreted; Encrypted gives a title-only placeholder and Error gives
                // an error row.
                val fieldEncryptionStatus =
                    alertEncryptedFields?.get("description")
                        ?: FieldEncryptionStatus.Decrypted
                val info = when (fieldEncryptionStatus) {
                    FieldEncryptionStatus.Encrypted ->
                        AlertDetailInfoItem.Info.EncryptedOnlyDescription(title = "Description")
                    FieldEncryptionStatus.Decrypted ->
                        AlertDetailInfoItem.Info.Decrypted(
                            title = "Description",
                            description = it,
                            isExpanded = "Description" in isExpandedSet,
                            interpretLinks = true
                        )
                    FieldEncryptionStatus.Error -> AlertDetailInfoItem.Info.Error(title = "Description")
                }
                infoItemList.add(info)
            }
            alertData.responders?.takeIfNotEmpty()?.let { infoItemList.add(
                AlertDetailInfoItem.Token.Responder(items = it.mapNotNull { it.name })
            ) }
            alertData.source?.takeIfNotEmpty()?.let {
                // Source uses the same lookup as description, keyed by source, with the same
                // default of decrypted.
                val fieldEncryptionStatus =
                    alertEncryptedFields?.get("source") ?: FieldEncryptionStatus.Decrypted
                val info = when (fieldEncryptionStatus) {
                    FieldEncryptionStatus.Encrypted -> AlertDetailInfoItem.Info.EncryptedOnlyDescription(
                        title = "Source"
                    )
                    FieldEncryptionStatus.Decrypted -> AlertDetailInfoItem.Info.Decrypted(
                        title = "Source",
                        description = it,
                        isExpanded = "Source" in isExpandedSet,
                        interpretLinks = true
                    )
                    FieldEncryptionStatus.Error -> AlertDetailInfoItem.Info.Error(title = "Source")
                }
                infoItemList.add(info)
            }
            // Integration and alias are shown without link interpretation, while entity and custom
            // details interpret links.
            alertData.integrationName?.takeIfNotEmpty()?.let { infoItemList.add(
                AlertDetailInfoItem.Info.Decrypted(
                    title = "Integration",
                    description = it,
                    isExpanded = "Integration" in isExpandedSet,
                    interpretLinks = false
                )
            ) }
            alertData.entity?.takeIfNotEmpty()?.let { infoItemList.add(
                AlertDetailInfoItem.Info.Decrypted(
                    title = "Entity",
                    description = it,
                    interpretLinks = true,
                    isExpanded = "Entity" in isExpandedSet
                )
            ) }
            alertData.alias?.takeIfNotEmpty()?.let {
                infoItemList.add(
                    AlertDetailInfoItem.Info.Decrypted(
                        title = "Alias",
                        description = it,
                        isExpanded = "Alias" in isExpandedSet,
                        interpretLinks = false
                    )
                )
            }
            // Custom details become one row per entry, in the details map's iteration order,
            // titled by key.
            alertData.details?.forEach {
                // The encryptedExtraProperties entry is never shown as text; it becomes a single
                // placeholder row and return@forEach moves on to the next entry.
                if (it.key == "encryptedExtraProperties"){
                    val fieldEncryptionStatus =
                        alertEncryptedFields?.get(it.key) ?: FieldEncryptionStatus.Encrypted
                    val info = when (fieldEncryptionStatus) {
                        FieldEncryptionStatus.Encrypted -> AlertDetailInfoItem.Info.EncryptedBothOfThem
                        FieldEncryptionStatus.Decrypted -> AlertDetailInfoItem.Info.EncryptedBothOfThem
                        FieldEncryptionStatus.Error -> AlertDetailInfoItem.Info.Error(title = null)
                    }
                    infoItemList.add(info)
                    return@forEach
                }
                infoItemList.add(
                    AlertDetailInfoItem.Info.Decrypted(
                        title = it.key,
                        description = it.value,
                        isExpanded = it.key in isExpandedSet,
                        interpretLinks = true
                    )
                )
            }
            // Attachment titles are numbered from 1 in list order, so the third item is titled
            // Attachment 3.
            attachmentState.list.forEachIndexed { index, item ->
                infoItemList.add(
                    AlertDetailInfoItem.Attachment(
                        title = "Attachment ${index + 1}",
                        description = item.name,
                        attachment = item
                    )
                )
            }
        }

        return infoItemList
    }

/**
 * Chooses up to three buttons for the summary row: a primary acknowledge toggle, a secondary close
 * or delete, and an overflow entry when any action is left that those buttons plus add-note and
 * add-tag do not cover. The result takes its arguments in the order other, secondary, primary.
 */
private fun AlertDetailInfoState.getActionView(): AlertDetailInfoActionView {
    val alert = alert ?: return AlertDetailInfoActionView(null, null, null)
    var otherAction: AlertDetailInfoAction? = null
    val customActions = alert.actions.orEmpty()
    // Copied into a new mutable list so the rights-based actions below can be appended without
    // touching the alert's own list.
    val availableActions = (alert.availableActions?.toMutableList() ?: mutableListOf())

    // Priority and message updates are offered only on alerts that are not closed, each behind its
    // own right; neither is among the allowed actions below, so either one alone makes the
    // overflow entry appear.
    if (alert.status != AlertStatus.Closed) {
        if (alertUserRights.hasAlertUpdatePriorityRight) {
            availableActions.add(AlertAvailableActionType.UpdatePriority)
        }
        if (alertUserRights.hasAlertUpdateMessageRight) {
            availableActions.add(AlertAvailableActionType.UpdateMessage)
        }
    }

    return if (availableActions.isNotEmpty() or customActions.isNotEmpty()) {
        // Ack takes precedence over Unack when both are listed.
        val primaryAction = when {
            availableActions.contains(AlertAvailableActionType.Ack) -> AlertDetailInfoAction.Ack
            availableActions.contains(AlertAvailableActionType.Unack) -> AlertDetailInfoAction.Unack
            else -> null
        }

        val secondaryAction = when {
            // Delete needs a closed alert that is not already deleted; otherwise Close is used if
            // listed, so an already deleted closed alert listing both falls back to Close.
            alert.status == AlertStatus.Closed && availableActions.contains(AlertAvailableActionType.Delete) && alert.deleted != true -> AlertDetailInfoAction.Delete
            availableActions.contains(AlertAvailableActionType.Close) -> AlertDetailInfoAction.Close
            else -> null
        }

        // Any custom action forces the overflow entry without checking the remaining available
        // actions.
        if (customActions.isNotEmpty()) {
            otherAction = AlertDetailInfoAction.OtherActions
        } else {
            val allowedActions = listOfNotNull(
                primaryAction?.actionType,
                secondaryAction?.actionType,
                AlertAvailableActionType.AddNote,
                AlertAvailableActionType.AddTag
            )

            // Example: Ack, Close and AddNote plus UpdatePriority from the rights check give
            // primary Ack and secondary Close, and leave UpdatePriority, so the overflow entry
            // shows; without UpdatePriority it stays null.
            val remainedActions = availableActions.filter {
                it !in allowedActions
            }

            if (remainedActions.isNotEmpty()) {
                otherAction = AlertDetailInfoAction.OtherActions
            }
        }
        AlertDetailInfoActionView(otherAction, secondaryAction, primaryAction)
    } else {
        // With no available actions and no custom actions the summary row gets no buttons.
        AlertDetailInfoActionView(null, null, null)
    }
}
