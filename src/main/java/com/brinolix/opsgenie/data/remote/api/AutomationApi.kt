/*
 * Reads the definition of an automation action for an alert and executes it with a typed request
 * body. Both calls put the action name in the {action} path segment.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.ExecuteAutomationActionResponse
import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.domain.model.ExecuteAutomationActionRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomationApi {


    /**
     * The Kotlin parameter alertAction fills the {action} path segment, while alertId goes in the
     * query string.
     */
    @GET("mobileApiV2/automation-actions/{action}")
    fun getAutomationAction(
        @Path("action") alertAction: String,
        @Query("alertId") alertId: String
    ) : Single<AutomationAction>


    /**
     * The request object is serialized by the converter as the body of the POST.
     */
    @POST("mobileApiV2/automation-actions/{action}/execute")
    fun executeAutomationAction(
        @Path("action") alertActionName: String,
        @Body alertActionRequest: ExecuteAutomationActionRequest
    ) : Single<ExecuteAutomationActionResponse>

}
