/*
 * Declares entity links: listing relation types, creating or deleting one relation, and listing
 * entities related to a given entity.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelation
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.brinolix.opsgenie.domain.model.EntityLinkingRelatedEntity
import io.reactivex.Completable
import io.reactivex.Single

interface EntityRelationRepository {
    fun relationTypes(): Single<List<EntityLinkingEntityRelationType>>
    fun createRelation(relation: EntityLinkingEntityRelation): Completable
    fun deleteRelation(relation: EntityLinkingEntityRelation): Completable
    /**
     * limit defaults to 100 and createdAt to null, so entityId and the two entity types alone make
     * a valid call. Both the source and target types are always required.
     */
    fun relations(
        entityId: String,
        sourceEntityType: EntityLinkingEntityType,
        targetEntityType: EntityLinkingEntityType,
        limit: Int = 100,
        createdAt: String? = null
    ): Single<List<EntityLinkingRelatedEntity>>
}
