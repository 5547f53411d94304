/*
 * Entity subtype that adds the link's creation time and relation type, both kept as strings.
 */
package com.brinolix.opsgenie.domain.model

class EntityLinkingRelatedEntity(
    entityId: String,
    entityType: EntityLinkingEntityType,
    val createdAt: String,
    val relationType: String
) : EntityLinkingEntity(entityId, entityType) {
}
