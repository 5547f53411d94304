/*
 * Turns picker state into list rows and selection tags. Users are listed first and all other
 * recipients after them. Section headers and type labels appear only when the dialog allows more
 * than one recipient type.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

import java.util.Locale

fun SelectRecipientState.recipientUiItems(selectRecipientArguments: SelectRecipientArguments): List<SelectRecipientItem> {
    val multipleRecipientType = selectRecipientArguments.recipientTypes.size > 1

    // With no keyword, no results are shown; a single-choice dialog over several types shows only
    // the info row.
    if (keyword.isBlank()) {
        return if (multipleRecipientType && !selectRecipientArguments.isMultipleChoice) {
            listOf(SelectRecipientItem.SingleSelectionInfo)
        } else emptyList()
    }

    val items = mutableListOf<SelectRecipientItem>()

    val showHeader =
        multipleRecipientType && selectRecipientArguments.recipientTypes.contains(RecipientType.User)

    // This working copy loses its users below, leaving the other recipients. For example, two
    // allowed types including User and results [user A, non-user B] give Header USERS, User A,
    // Header OTHERS, Other B.
    val notUserRecipients = recipients.toMutableList()
    notUserRecipients.filter { it.type == RecipientType.User }
        .takeIf {
            it.isNotEmpty()
        }?.let { users ->
            if (showHeader) {
                items.add(SelectRecipientItem.Header("USERS"))
            }
            notUserRecipients.removeAll(users)
            items.addAll(users.map {
                SelectRecipientItem.User(
                    it.name,
                    it.userName,
                    showHeader,
                    it
                )
            })
        }

    notUserRecipients.toMutableList()
        .takeIf {
            it.isNotEmpty()
        }?.let { others ->
            if (showHeader) {
                items.add(SelectRecipientItem.Header("OTHERS"))
            }
            // Recipients with a null type are dropped, and the uppercased type label is set only
            // when several types are allowed.
            items.addAll(others.mapNotNull {
                it.type?.let { type ->
                    SelectRecipientItem.Other(
                        it.name,
                        if (multipleRecipientType) type.value.uppercase(Locale.US) else null,
                        showHeader,
                        it
                    )
                }
            })
        }

    return items
}

/**
 * Each selected recipient becomes a tag keyed by its id and labelled with its name.
 */
val SelectRecipientState.tags: List<OGTagGroup.TagContent>
    get() = selectedRecipients.map { OGTagGroup.TagContent(it.id, it.name) }
