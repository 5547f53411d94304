/*
 * Removes an Opsgenie-to-Jira link. It builds an EntityLinkingEntityRelation in the same layout as
 * the create interactor, Opsgenie entity as source and Jira entity as target, and returns the
 * repository's deleteRelation Completable unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.jira

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.model.EntityLinkingEntity
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelation
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.brinolix.opsgenie.domain.repository.EntityRelationRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor @Inject constructor(
    private val entityRelationRepository: EntityRelationRepository
) : CompletableInteractor<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor.Params>() {

    override fun build(params: Params): Completable {
        // To remove a link, every field has to match the one used when it was created, including
        // relationType and the source/target order; swapped entities describe a different
        // relation.
        return entityRelationRepository.deleteRelation(
            relation = EntityLinkingEntityRelation(
                sourceEntity = EntityLinkingEntity(
                    entityId = params.opsgenieEntityId,
                    entityType = params.opsgenieEntityType
                ),
                targetEntity = EntityLinkingEntity(
                    entityId = params.jiraEntityId,
                    entityType = params.jiraEntityType
                ),
                relationType = params.relationType
            )
        )
    }

    /**
     * The fields match the create interactor's Params one for one, so a caller can fill both from
     * the same values.
     */
    data class Params(
        val opsgenieEntityId: String,
        val opsgenieEntityType: EntityLinkingEntityType,
        val jiraEntityId: String,
        val jiraEntityType: EntityLinkingEntityType,
        val relationType: EntityLinkingEntityRelationType
    )
}
