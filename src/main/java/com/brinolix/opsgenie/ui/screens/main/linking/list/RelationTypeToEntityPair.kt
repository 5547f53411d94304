/*
 * Function object that pairs each entity it gets with the single relation type given at
 * construction.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntity

internal class RelationTypeToEntityPair(private val relationType: EntityLinkingEntityRelationType) :
    (JiraEntity) -> Pair<EntityLinkingEntityRelationType, JiraEntity> {
    /**
     * The relation type always comes first in the pair and the entity second.
     */
    override fun invoke(issue: JiraEntity): Pair<EntityLinkingEntityRelationType, JiraEntity> =
        relationType to issue
}
