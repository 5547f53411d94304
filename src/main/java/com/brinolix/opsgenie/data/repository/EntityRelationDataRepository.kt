/*
 * Wraps the entity-relation REST API for the authenticated scope, turning domain arguments into
 * request parameters or JSON-style maps and unwrapping the list fields of the responses. Each
 * method returns the Rx type of its API call without subscribing to it, so no request runs until
 * the caller subscribes.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.EntityRelationApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelation
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.brinolix.opsgenie.domain.model.EntityLinkingRelatedEntity
import com.brinolix.opsgenie.domain.repository.EntityRelationRepository
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class EntityRelationDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : EntityRelationRepository {

    /**
     * The Retrofit proxy is created once per repository instance, and this class is bound in the
     * authenticated scope.
     */
    private val entityRelationApi: EntityRelationApi = retrofit.create(EntityRelationApi::class.java)

    override fun relationTypes(): Single<List<EntityLinkingEntityRelationType>> {
        return entityRelationApi.relationTypes().map { it.types }
    }

    override fun relations(
        entityId: String,
        sourceEntityType: EntityLinkingEntityType,
        targetEntityType: EntityLinkingEntityType,
        limit: Int,
        createdAt: String?
    ): Single<List<EntityLinkingRelatedEntity>> {
        // filterNotNullValues removes entries whose value is null. With createdAt = null, only
        // sourceEntityType, targetEntityType and limit are sent. With a createdAt string, all four
        // are sent, which lets a caller page from a creation time. limit stays an Int inside the
        // map.
        val params = mapOf(
            "sourceEntityType" to sourceEntityType.value,
            "targetEntityType" to targetEntityType.value,
            "limit" to limit,
            "createdAt" to createdAt,
        ).filterNotNullValues()
        return entityRelationApi.relations(entityId, params).map { it.relatedEntities }
    }

    override fun createRelation(relation: EntityLinkingEntityRelation): Completable {
        // The request body nests the source and target as objects. Here entityType is placed as
        // the type object itself, while relationType is sent as its value string.
        val entity = mutableMapOf(
            "sourceEntity" to mapOf(
                "entityId" to relation.sourceEntity.entityId,
                "entityType" to relation.sourceEntity.entityType
            ),
            "targetEntity" to mapOf(
                "entityId" to relation.targetEntity.entityId,
                "entityType" to relation.targetEntity.entityType
            ),
            "relationType" to relation.relationType.value
        )
        return entityRelationApi.createRelation(entity)
    }

    override fun deleteRelation(relation: EntityLinkingEntityRelation): Completable {
        // Deletion uses a flat map of five fields, and both entity types are sent as their value
        // strings.
        val entity = mutableMapOf(
            "sourceEntityId" to relation.sourceEntity.entityId,
            "sourceEntityType" to relation.sourceEntity.entityType.value,
            "targetEntityId" to relation.targetEntity.entityId,
            "targetEntityType" to relation.targetEntity.entityType.value,
            "relationType" to relation.relationType.value
        )
        return entityRelationApi.deleteRelation(entity)
    }
}
