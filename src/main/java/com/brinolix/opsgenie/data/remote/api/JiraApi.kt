/*
 * Two Retrofit calls for Jira issues: a text search, and a batch fetch whose request is sent as a
 * body map.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.JiraEntitiesResponse
import com.brinolix.opsgenie.data.remote.entity.JiraSearchIssuesResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface JiraApi {

    /**
     * encoded = true puts the jql value, taken from projectType, into the URL unchanged, so the
     * caller must escape it; Retrofit escapes the query text itself.
     */
    @GET("mobile-api/jira/issues/search")
    fun search(
        @Query("jql", encoded = true) projectType: String,
        @Query("query") text: String
    ): Single<JiraSearchIssuesResponse>

    @POST("mobile-api/jira/issues/batch-get")
    fun issues(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Single<JiraEntitiesResponse>
}
