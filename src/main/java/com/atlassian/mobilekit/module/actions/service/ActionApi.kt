/*
 * Retrofit interface that sends an action's state as a JSON body in a PUT to the tasks endpoint.
 */
package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.module.actions.ActionStateData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface ActionApi {
    @PUT("tasks")
    fun updateState(@Body requestBody: ActionStateData): Call<ActionStateData>
}
