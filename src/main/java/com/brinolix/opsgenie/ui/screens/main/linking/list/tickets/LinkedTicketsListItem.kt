/*
 * Holds one row of the linked tickets list: a ticket id, its selection flag and the issue view
 * data.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.tickets

import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView

data class LinkedTicketsListItem (
    val ticketId: String,
    val selected: Boolean,
    val data: JiraIssueView.JiraIssueViewData
)
