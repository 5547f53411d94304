/*
 * Provides the relation types that entity links may use, by returning the repository's
 * relationTypes Single with no parameters and no mapping.
 */
package com.brinolix.opsgenie.domain.interactor.jira

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.repository.EntityRelationRepository

import io.reactivex.Single

import javax.inject.Inject

class GetEntityLinkingRelationTypesInteractor @Inject constructor(
    private val entityRelationRepository: EntityRelationRepository
) : SingleInteractor<None, List<EntityLinkingEntityRelationType>>() {

    /**
     * params is None and unused, so the result depends only on what the repository emits.
     */
    override fun build(params: None): Single<List<EntityLinkingEntityRelationType>> {
        return entityRelationRepository.relationTypes()
    }
}
