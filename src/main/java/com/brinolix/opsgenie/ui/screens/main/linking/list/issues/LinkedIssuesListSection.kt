/*
 * Groups linked issues under one relation type; each row holds an issue id, a selected flag and
 * the data its issue view displays.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.issues

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.ui.common.view.jira.JiraIssueView

data class LinkedIssuesListSection(
    val relationType: EntityLinkingEntityRelationType,
    val items: List<LinkedIssuesListSectionItem>
) {

    data class LinkedIssuesListSectionItem(
        val issueId: String,
        val selected: Boolean,
        val data: JiraIssueView.JiraIssueViewData
    )

}
