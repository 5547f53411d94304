/*
 * Immutable screen state for linking a Jira entity, whose defaults describe an idle screen with
 * nothing selected and no relation types.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.stategenie.State

data class JiraLinkEntityState(
    val ongoingRequest: Boolean = false,
    val selectedJiraEntityResult: JiraEntitySearchResult? = null,
    val selectedRelationType: EntityLinkingEntityRelationType? = null,
    val listOfRelationTypes: List<EntityLinkingEntityRelationType> = listOf()
) : State
