/*
 * Declares the Retrofit endpoints for services: a paged and sorted service list, service detail,
 * subscribing and unsubscribing, and the status, audiences and event updates reached through the
 * massNotifications paths. Each method returns an RxJava Single or Completable that sends the
 * request on subscription.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.Service
import com.brinolix.opsgenie.domain.model.ServiceAudience
import com.brinolix.opsgenie.domain.model.ServiceAudienceRequest
import com.brinolix.opsgenie.domain.model.ServiceEventUpdate
import com.brinolix.opsgenie.domain.model.ServiceInfo
import com.brinolix.opsgenie.domain.model.ServiceStatus
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceApi {

    /**
     * All five query values are non-null types, so every one is added to the URL, even an empty
     * query string; offset and limit select the page.
     */
    @GET("mobileApiV2/services/list")
    fun serviceList(@Query("limit") limit: Int,
                    @Query("offset") offset: Int,
                    @Query("query") query: String,
                    @Query("sortOrder") sortOrder: String,
                    @Query("sortParameter") sortParameter: String): Single<ServiceInfo>

    @GET("mobileApiV2/services/{serviceId}/detail")
    fun serviceDetail(@Path("serviceId") serviceId: String): Single<Service>

    /**
     * Subscribing and unsubscribing share one path and differ only in HTTP method: PUT adds the
     * subscription and DELETE removes it.
     */
    @PUT("mobileApiV2/services/{serviceId}/subscriptions")
    fun serviceSubscriptionAdd(@Path("serviceId") serviceId: String): Completable

    @DELETE("mobileApiV2/services/{serviceId}/subscriptions")
    fun serviceSubscriptionRemove(@Path("serviceId") serviceId: String): Completable

    /**
     * This path puts a service id under massNotifications rather than under services; offset and
     * limit page the status entries.
     */
    @GET("mobileApiV2/massNotifications/{serviceId}/status")
    fun serviceStatus(@Path("serviceId") serviceId: String,
                      @Query("offset") offset: Int,
                      @Query("limit") limit: Int): Single<ServiceStatus>

    @POST("mobileApiV2/services/audiences")
    fun servicesAudiences(@Body serviceAudienceRequest: ServiceAudienceRequest): Single<ServiceAudience>

    /**
     * The response is left as a raw map, not a typed entity, so callers must read its keys
     * themselves.
     */
    @GET("mobileApiV2/massNotifications/{eventId}")
    fun serviceId(@Path("eventId") eventId: String): Single<Map<String, Any>>

    /**
     * The event id goes in the path, and limit is sent as a query parameter.
     */
    @GET("mobileApiV2/massNotifications/event/{alertId}/updates")
    fun eventUpdates(@Path("alertId") alertId: String, @Query("limit") limit: Int): Single<ServiceEventUpdate>
}
