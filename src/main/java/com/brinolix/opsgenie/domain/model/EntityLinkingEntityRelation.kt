/*
 * Pairs a source and a target entity with the relation linking them.
 */
package com.brinolix.opsgenie.domain.model

data class EntityLinkingEntityRelation(
    val sourceEntity: EntityLinkingEntity,
    val targetEntity: EntityLinkingEntity,
    val relationType: EntityLinkingEntityRelationType
) {
}
