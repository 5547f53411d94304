/*
 * Maps entity-relation operations onto Retrofit calls under mobile-api/entity-relations: reading
 * relation types, listing the relations of one source entity, and creating or deleting a relation.
 * Retrofit turns each map argument into query parameters or a request body, so the map keys must
 * match the names the server reads.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.EntityRelationTypesResponse
import com.brinolix.opsgenie.data.remote.entity.EntityRelationsResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EntityRelationApi {

    @GET("mobile-api/entity-relations/relation-types")
    fun relationTypes(): Single<EntityRelationTypesResponse>

    @GET("mobile-api/entity-relations/sources/{sourceEntityId}/relations")
    fun relations(
        @Path("sourceEntityId") sourceEntityId: String,
        @QueryMap filter: Map<String, @JvmSuppressWildcards Any?>
    ): Single<EntityRelationsResponse>

    @POST("mobile-api/entity-relations")
    fun createRelation(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Completable

    /**
     * Deletion takes no path id; the relation is chosen only by the query parameters built from
     * filter.
     */
    @DELETE("mobile-api/entity-relations")
    fun deleteRelation(
        @QueryMap filter: Map<String, @JvmSuppressWildcards Any?>
    ): Completable
}
