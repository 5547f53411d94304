/*
 * Carries the list of related entities from a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.EntityLinkingRelatedEntity

data class EntityRelationsResponse(
    val relatedEntities: List<EntityLinkingRelatedEntity>,
)
