/*
 * Updates an action's state on the backend through a Retrofit client built once per service from
 * the cloud config. Each update pairs the provider's object ARI with the action id and new state
 * and sends it synchronously. A non-success HTTP status becomes an ActionServiceException, while
 * transport failures surface as IOException.
 */
package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.actions.ActionStateData
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.google.gson.Gson

import java.io.IOException

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultActionService(
    cloudConfig: CloudConfig,
    private val ariProvider: AriProvider
) : ActionService {

    /**
     * The base URL comes from createServiceBaseUrl with the tasksdecisions path, and Gson converts
     * ActionStateData both ways.
     */
    private val actionApi: ActionApi = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("tasksdecisions"))
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(ActionApi::class.java)

    /**
     * Wraps the client and base URL into a CloudConfig and delegates to the primary constructor.
     */
    @Deprecated(
        message = "CloudConfig should be used to encapsulate baseUrl and okHttpClient",
        replaceWith = ReplaceWith(
            "DefaultActionService(CloudConfig(okHttpClient, baseUrl, \"\"), ariProvider)",
            "com.atlassian.mobilekit.fabric.common.CloudConfig"
        )
    )
    /**
     * @param baseUrl                    BaseUrl for action's backend
     * @param authenticatedOkHttpClient  Client with attached authentications headers
     * @param ariProvider                AriProvider of client app
     */
    constructor(baseUrl: BaseUrl, authenticatedOkHttpClient: OkHttpClient, ariProvider: AriProvider)
            : this(CloudConfig(authenticatedOkHttpClient, baseUrl, ""), ariProvider)

    @Throws(IOException::class)
    override fun updateState(id: String, newState: ActionState) {
        val objectAri = ariProvider.objectAri()
        val formattableOperation = ActionStateData(objectAri.toString(), id, newState)
        // execute blocks until the reply arrives and throws IOException on transport failure.
        val response = actionApi.updateState(formattableOperation).execute()
        // A reply with an error status does not throw from execute, so it is checked here.
        if (!response.isSuccessful) {
            throw ActionServiceException("Network operation failed due to ${response.message()}")
        }
    }
}
