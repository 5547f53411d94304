/*
 * Lists entity relation types, and the list is empty when the constructor is given none.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType

data class EntityRelationTypesResponse(
    val types: List<EntityLinkingEntityRelationType> = emptyList(),
)
