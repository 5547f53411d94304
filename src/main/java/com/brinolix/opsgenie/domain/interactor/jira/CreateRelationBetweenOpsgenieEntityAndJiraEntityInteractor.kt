/*
 * Links an Opsgenie entity to a Jira entity. It packs the Params fields into an
 * EntityLinkingEntityRelation, with the Opsgenie entity as source and the Jira entity as target,
 * and returns the repository's createRelation Completable directly.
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

class CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor @Inject constructor(
    private val entityRelationRepository: EntityRelationRepository
) : CompletableInteractor<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor.Params>() {

    override fun build(params: Params): Completable {
        // The Opsgenie side goes in sourceEntity and the Jira side in targetEntity. The delete
        // interactor builds the same layout, so a relation created here is described identically
        // there.
        return entityRelationRepository.createRelation(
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
     * Both type fields use EntityLinkingEntityType, so nothing here stops a caller from swapping
     * the Opsgenie and Jira types; callers must pass the matching values.
     */
    data class Params(
        val opsgenieEntityId: String,
        val opsgenieEntityType: EntityLinkingEntityType,
        val jiraEntityId: String,
        val jiraEntityType: EntityLinkingEntityType,
        val relationType: EntityLinkingEntityRelationType
    )
}
