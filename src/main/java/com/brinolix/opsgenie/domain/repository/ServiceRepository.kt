/*
 * Service catalog access covers listing and detail lookups, status history, event updates for an
 * alert, mapping an event id to its service id, audience lookup for several services, and
 * subscribe or unsubscribe calls that only complete.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Service
import com.brinolix.opsgenie.domain.model.ServiceAudience
import com.brinolix.opsgenie.domain.model.ServiceEventUpdate
import com.brinolix.opsgenie.domain.model.ServiceInfo
import com.brinolix.opsgenie.domain.model.ServiceStatus
import io.reactivex.Completable
import io.reactivex.Single

interface ServiceRepository {
    fun eventUpdates(alertId: String, limit: Int): Single<ServiceEventUpdate>
    fun serviceDetail(serviceId: String): Single<Service>
    fun serviceId(eventId: String): Single<String>
    fun serviceList(limit: Int, offset: Int, query: String, sortOrder: String, sortParameter: String): Single<ServiceInfo>
    /**
     * Takes offset before limit, the reverse of serviceList, so positional arguments must not be
     * copied between the two.
     */
    fun serviceStatus(serviceId: String, offset: Int, limit: Int): Single<ServiceStatus>
    fun serviceSubscribe(serviceId: String): Completable
    fun serviceUnsubscribe(serviceId: String): Completable
    fun servicesAudiences(servicesIds: List<String>): Single<ServiceAudience>
}
