/*
 * Gives access to service listing, detail, subscription, status, event-update and audience data
 * through ServiceApi, which is created once from the authenticated Retrofit instance. Most methods
 * forward their arguments directly and return the API's Single or Completable. serviceId extracts
 * one field from a raw map, and servicesAudiences wraps the id list in a request object.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.ServiceApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Service
import com.brinolix.opsgenie.domain.model.ServiceAudience
import com.brinolix.opsgenie.domain.model.ServiceAudienceRequest
import com.brinolix.opsgenie.domain.model.ServiceEventUpdate
import com.brinolix.opsgenie.domain.model.ServiceInfo
import com.brinolix.opsgenie.domain.model.ServiceStatus
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class ServiceDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : ServiceRepository {

    /**
     * This single proxy is reused by every method of the repository instance.
     */
    private val serviceApi = retrofit.create(ServiceApi::class.java)

    override fun serviceList(
        limit: Int,
        offset: Int,
        query: String,
        sortOrder: String,
        sortParameter: String
    ): Single<ServiceInfo> {
        // The argument order here is limit then offset, while serviceStatus takes offset then
        // limit, so the two must not be swapped when editing either call.
        return serviceApi.serviceList(limit, offset, query, sortOrder, sortParameter)
    }

    override fun serviceDetail(serviceId: String): Single<Service> {
        return serviceApi.serviceDetail(serviceId)
    }

    /**
     * Subscribing and unsubscribing return a Completable that carries no body, so callers learn
     * only of success or failure.
     */
    override fun serviceSubscribe(serviceId: String): Completable {
        return serviceApi.serviceSubscriptionAdd(serviceId)
    }

    override fun serviceUnsubscribe(serviceId: String): Completable {
        return serviceApi.serviceSubscriptionRemove(serviceId)
    }

    override fun serviceStatus(serviceId: String, offset: Int, limit: Int): Single<ServiceStatus> {
        return serviceApi.serviceStatus(serviceId, offset, limit)
    }

    override fun serviceId(eventId: String): Single<String> {
        // If the response map has no "serviceId" entry, or that entry is not a String, the cast
        // throws inside map, and the Single fails with that error instead of emitting a value.
        return serviceApi.serviceId(eventId).map { it["serviceId"] as String }
    }

    override fun eventUpdates(alertId: String, limit: Int): Single<ServiceEventUpdate> {
        return serviceApi.eventUpdates(alertId, limit)
    }

    override fun servicesAudiences(servicesIds: List<String>): Single<ServiceAudience> {
        // The ids are wrapped in a ServiceAudienceRequest, so the API receives one request object
        // rather than a bare list.
        return serviceApi.servicesAudiences(ServiceAudienceRequest(servicesIds))
    }
}
