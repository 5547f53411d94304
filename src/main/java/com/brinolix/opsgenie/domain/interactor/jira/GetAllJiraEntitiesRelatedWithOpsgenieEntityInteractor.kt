/*
 * Builds a map of the Jira issues linked to one Opsgenie alert or incident, grouped first by Jira
 * project type and then by relation type. It loads the known relation types, then pages through
 * every relation from the source entity to Jira issues. The distinct issue ids from those
 * relations are fetched in batches through the injected interactor. The relations are then joined
 * with the fetched issues, and each raw relation type is resolved against the loaded types. The
 * grouped result is then sorted.
 */
package com.brinolix.opsgenie.domain.interactor.jira

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.brinolix.opsgenie.domain.model.EntityLinkingRelatedEntity
import com.brinolix.opsgenie.domain.model.JiraEntity
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.repository.EntityRelationRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor @Inject constructor(
        private val entityRelationRepository: EntityRelationRepository,
        private val getJiraEntitiesWithListOfEntityIdsInteractor: GetJiraEntitiesWithListOfEntityIdsInteractor
) : SingleInteractor<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor.Params, Map<JiraEntityProjectType, Map<EntityLinkingEntityRelationType, List<JiraEntity>>>>() {

    override fun build(params: Params): Single<Map<JiraEntityProjectType, Map<EntityLinkingEntityRelationType, List<JiraEntity>>>> {
        // Relation types load first so that each relation's raw type string can be resolved after
        // all pages have been collected.
        return entityRelationRepository.relationTypes().flatMap { relationTypes ->
            getAllRelationsWithPagination(params, null).singleOrError().map {
                relationTypes to it
            }
        }.flatMap { (relationTypes, relations) ->
            return@flatMap if (relations.isEmpty()) {
                // With no relations, the Jira lookup is skipped entirely.
                Single.just(emptyMap())
            } else {
                val issueIds = relations.map { it.entityId }.toSet().toList()
                // This blocks inside the flatMap until every Jira batch has returned.
                val entities = getAllEntitiesWithIssueIds(issueIds).blockingGet()
                val entityIdEntityMap = entities.map { it.id to it }.toMap()
                // Relations whose issue was not returned are dropped here, so the later getValue
                // lookup cannot throw.
                relations.filter { entityIdEntityMap.keys.contains(it.entityId) }
                        .asSequence()
                        .map { it.relationType to it.entityId }
                        .mapNotNull { (rawType, entityId) ->
                            getRelationTypeFromRawString(rawType, relationTypes)?.let {
                                it to entityId
                            }
                        }
                        .map { (type, entityId) -> type to entityIdEntityMap.getValue(entityId) }
                        .groupBy { it.second.fields.project.type }
                        .map { (key, value) ->
                            key to value.groupBy({ it.first }, { it.second })
                                    .map { (relationType, entities) ->
                                        relationType to entities.sortedByDescending { it.id }
                                    }
                                    .sortedBy { it.first.order }
                                    .toMap()
                        }
                        .toMap()
                        .let { Single.just(it) }
            }

        }
    }

    /**
     * Fetches one page and recurses while a page comes back full, passing the last item's
     * createdAt as the cursor. For example, 120 relations arrive as 50, 50 and 20 and are
     * concatenated into one list. Exactly 50 relations cost an extra call that returns an empty
     * page.
     */
    private fun getAllRelationsWithPagination(params: Params, createdAt: String?): Observable<List<EntityLinkingRelatedEntity>> {
        return when (params) {
            is Params.Alert -> params.alertId to EntityLinkingEntityType.OpsgenieAlert
            is Params.Incident -> params.incidentId to EntityLinkingEntityType.OpsgenieIncident
        }.let { (id, type) ->
            entityRelationRepository.relations(
                    entityId = id,
                    sourceEntityType = type,
                    targetEntityType = EntityLinkingEntityType.JiraIssue,

                    limit = PAGINATION_LIMIT_FOR_RELATIONS,
                    createdAt = createdAt
            ).flatMapObservable { response ->
                if (response.size == PAGINATION_LIMIT_FOR_RELATIONS) {
                    // Zipping one-item observables emits a single list, the current page plus all
                    // later pages, which keeps singleOrError satisfied.
                    Observable.just(response).zipWith(
                            getAllRelationsWithPagination(params, response.last().createdAt),
                            BiFunction { current, next -> current + next }
                    )
                } else {
                    Observable.just(response)
                }
            }
        }
    }

    private fun getAllEntitiesWithIssueIds(issueIds: List<String>): Single<out List<JiraEntity>> {
        // Ids are sent in chunks of 50, each on its own new thread. Results are merged as they
        // arrive, so batch order is not kept in the collected list.
        return Observable.fromIterable(issueIds).buffer(PAGINATION_LIMIT_FOR_JIRA_ENTITIES).flatMapSingle {
            getJiraEntitiesWithListOfEntityIdsInteractor.execute(GetJiraEntitiesWithListOfEntityIdsInteractor.Params(it))
                    .subscribeOn(Schedulers.newThread())
        }.collectInto(mutableListOf<JiraEntity>()) { current, next ->
            current.addAll(next)
        }
    }

    fun getRelationTypeFromRawString(rawType: String, relationTypes: List<EntityLinkingEntityRelationType>): EntityLinkingEntityRelationType? {
        return when (rawType) {
            // The escalated-by type is recognised even when the repository's type list does not
            // include it.
            EntityLinkingEntityRelationType.RELATION_TYPE_ESCALATED_BY.value -> EntityLinkingEntityRelationType.RELATION_TYPE_ESCALATED_BY
            else -> relationTypes.firstOrNull { it.value == rawType }
        }
    }

    companion object {
        private const val PAGINATION_LIMIT_FOR_JIRA_ENTITIES = 50
        private const val PAGINATION_LIMIT_FOR_RELATIONS = 50
    }

    /**
     * The subtype picks which id is used and which Opsgenie entity type is the source of the
     * relation query.
     */
    sealed class Params {
        data class Alert(val alertId: String) : Params()
        data class Incident(val incidentId: String) : Params()
    }
}
