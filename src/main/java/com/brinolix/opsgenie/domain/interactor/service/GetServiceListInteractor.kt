/*
 * Builds a paged, filtered service list query: the chosen ServiceSortType becomes a sort order and
 * sort field pair, which goes with limit, offset and query to the repository.
 */
package com.brinolix.opsgenie.domain.interactor.service

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.ServiceInfo
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetServiceListInteractor @Inject constructor(private val serviceRepository: ServiceRepository) :
    SingleInteractor<GetServiceListInteractor.Params, ServiceInfo>() {
    override fun build(params: Params): Single<ServiceInfo> {
        // The when covers every enum constant with no else branch, so a new ServiceSortType will
        // not compile until it gets a pair here; for example, StatusWithImpactedFirst gives order
        // DESC on field hasOpenIncident.
        val (sortOrder, sortField) = when(params.sortType){
            ServiceSortType.NameInAscOrder -> "ASC" to "name"
            ServiceSortType.NameInDescOrder -> "DESC" to "name"
            ServiceSortType.StatusWithImpactedFirst -> "DESC" to "hasOpenIncident"
            ServiceSortType.StatusWithHealthyFirst -> "ASC" to "hasOpenIncident"
        }
        return serviceRepository.serviceList(params.limit, params.offset, params.query, sortOrder, sortField)
    }

    data class Params(
        val limit: Int,
        val offset: Int,
        val query: String,
        val sortType: ServiceSortType
    )
}
