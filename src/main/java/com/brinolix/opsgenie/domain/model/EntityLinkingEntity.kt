package com.brinolix.opsgenie.domain.model

/**
 * One side of an entity link: an Opsgenie alert or incident, or a Jira issue.
 */
open class EntityLinkingEntity(
    val entityId: String,
    val entityType: EntityLinkingEntityType
)
