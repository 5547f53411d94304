/*
 * Turns one map entry, a relation type with its entities, into a lazy sequence of pairs. It suits
 * flatMap over a map's entries.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntity

private object RelationEntriesToPairs :
    (Map.Entry<EntityLinkingEntityRelationType, List<JiraEntity>>) -> Sequence<Pair<EntityLinkingEntityRelationType, JiraEntity>> {
    override fun invoke(entry: Map.Entry<EntityLinkingEntityRelationType, List<JiraEntity>>): Sequence<Pair<EntityLinkingEntityRelationType, JiraEntity>> =
        entry.value.asSequence().map(RelationTypeToEntityPair(entry.key))
}
