/*
 * Predicate that is true for any entity whose id equals the captured entity's id.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import com.brinolix.opsgenie.domain.model.JiraEntity

private class AfterRelationDeletedEntityMatcherFirst(private val jiraEntity: JiraEntity) :
    (JiraEntity) -> Boolean {
    override fun invoke(entity: JiraEntity): Boolean = entity.id == jiraEntity.id
}
