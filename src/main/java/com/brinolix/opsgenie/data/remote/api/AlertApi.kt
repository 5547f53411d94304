/*
 * Declares the alert endpoints of the mobile API as a Retrofit interface, each one returning an
 * RxJava source that runs the call when subscribed. It covers listing, searching and detail reads,
 * paged sub-resources of an alert, and single or bulk alert actions. Most actions exist in pairs
 * that share one path and set of form fields, differing only in the type the response is decoded
 * into. Two methods reach beyond the fixed paths: attachment downloads use a full URL, and several
 * requests send a free-form map as the body.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.ActionAsBulkResponse
import com.brinolix.opsgenie.data.remote.entity.AlertAttachmentsResponse
import com.brinolix.opsgenie.data.remote.entity.AlertListResponse
import com.brinolix.opsgenie.data.remote.entity.AlertLogsResponse
import com.brinolix.opsgenie.data.remote.entity.AlertNotesResponse
import com.brinolix.opsgenie.data.remote.entity.AlertRecipientsResponse
import com.brinolix.opsgenie.data.remote.entity.CreateAlertResponse
import com.brinolix.opsgenie.data.util.IgnoreAuthError
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertNote
import com.brinolix.opsgenie.domain.model.Integration

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AlertApi {

    /**
     * All five query parameters are non-null, so every request carries limit, filter, expanded,
     * insertedAt and seeAllAlerts.
     */
    @GET("mobileApiV2/alert/list")
    fun alertList(
        @Query("limit") limit: Int, @Query("filter") filter: String,
        @Query("expanded") expanded: Boolean, @Query("insertedAt") insertedAt: String,
        @Query("seeAllAlerts") seeAllAlerts: Boolean
    ): Single<AlertListResponse>

    /**
     * Same response type as alertList, but the filter comes from savedSearchId rather than a
     * filter string.
     */
    @GET("mobileApiV2/alert/search")
    fun alertsFromSavedSearch(
        @Query("limit") limit: Int,
        @Query("expanded") expanded: Boolean,
        @Query("seeAllAlerts") seeAllAlerts: Boolean,
        @Query("insertedAt") insertedAt: String,
        @Query("savedSearchId") savedSearchId: String
    ): Single<AlertListResponse>

    @GET("mobileApiV2/alert/details")
    fun alertDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Single<Alert>

    /**
     * A null lastKey drops that query parameter from the URL entirely.
     */
    @GET("mobileApiV2/alert/getAlertAttachments")
    fun alertAttachments(
            @Query("alertId") alertId: String,
            @Query("lastKey") lastKey: String?
    ): Single<AlertAttachmentsResponse>

    /**
     * Takes the same alertId and nullable lastKey query pair as the attachments and logs calls.
     */
    @GET("mobileApiV2/alert/getAlertNotes")
    fun alertNotes(
            @Query("alertId") alertId: String,
            @Query("lastKey") lastKey: String?
    ): Single<AlertNotesResponse>

    /**
     * A null lastKey omits the parameter, just as in the attachments and notes calls.
     */
    @GET("mobileApiV2/alert/getAlertLogs")
    fun alertLogs(
            @Query("alertId") alertId: String,
            @Query("lastKey") lastKey: String?
    ): Single<AlertLogsResponse>

    @GET("mobileApiV2/alert/recipients")
    fun alertRecipients(@Query("alertId")  alertId: String) : Single<AlertRecipientsResponse>

    /**
     * The form body carries isBulk as its string form, for example isBulk=false&alertId=... .
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/acknowledge")
    fun acknowledge(@Field("isBulk") isBulk: Boolean, @Field("alertId") alertId: String) : Single<Alert>

    /**
     * Shares the acknowledge path and fields; only the declared return type changes, so the body
     * is decoded as ActionAsBulkResponse<Alert> instead of Alert.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/acknowledge")
    fun acknowledgeAsBulk(@Field("isBulk") isBulk: Boolean, @Field("alertId") alertId: String) : Single<ActionAsBulkResponse<Alert>>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/unacknowledge")
    fun unacknowledge(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String) : Single<Alert>

    /**
     * Bulk counterpart of unacknowledge: same request, body decoded as
     * ActionAsBulkResponse<Alert>.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/unacknowledge")
    fun unacknowledgeAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String) : Single<ActionAsBulkResponse<Alert>>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/takeOwnership")
    fun takeOwnership(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String) : Single<Alert>

    /**
     * Bulk counterpart of takeOwnership, differing only in the response type.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/takeOwnership")
    fun takeOwnershipAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String) : Single<ActionAsBulkResponse<Alert>>
    /**
     * ownerFullName is sent as a form field next to isBulk and alertId.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/assign")
    fun assign(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String, @Field("ownerFullName") ownerFullName: String) : Single<Alert>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/assign")
    fun assignAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String, @Field("ownerFullName") ownerFullName: String) : Single<ActionAsBulkResponse<Alert>>

    /**
     * The snooze time goes out as five separate integer form fields; for example, hour 14 and
     * minute 30 are sent as hour=14&minute=30.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/snooze")
    fun snooze(
        @Field("isBulk")isBulk: Boolean,
        @Field("alertId") alertId: String,
        @Field("year") year: Int,
        @Field("month") month: Int,
        @Field("day") day: Int,
        @Field("hour") hour: Int,
        @Field("minute") minute: Int
    ) : Single<Alert>

    /**
     * Sends the same fields as snooze, decoded into the bulk response wrapper.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/snooze")
    fun snoozeAsBulk(
        @Field("isBulk")isBulk: Boolean,
        @Field("alertId") alertId: String,
        @Field("year") year: Int,
        @Field("month") month: Int,
        @Field("day") day: Int,
        @Field("hour") hour: Int,
        @Field("minute") minute: Int
    )  : Single<ActionAsBulkResponse<Alert>>

    /**
     * Returns the raw ResponseBody without decoding, and the caller owns and must consume it.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/escalateToNext")
    fun escalateToNext(
        @Field("isBulk")isBulk: Boolean,
        @Field("alertId") alertId: String,
        @Field("escalationId") escalationId: String
    ) : Single<ResponseBody>

    /**
     * tags is one form field holding a single string, not a repeated field.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/addTags")
    fun addTags(@Field("alertId") alertId: String, @Field("tags") tags: String) : Single<Alert>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/removeTags")
    fun removeTags(@Field("alertId") alertId: String, @Field("tags") tags: String) : Single<Alert>

    /**
     * Unlike the other single actions, this one yields the created AlertNote rather than an Alert.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/addNote")
    fun addNote(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String, @Field("note") note: String): Single<AlertNote>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/addNote")
    fun addNoteAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String, @Field("note") note: String): Single<ActionAsBulkResponse<AlertNote>>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/delete")
    fun delete(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String) : Single<Alert>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/delete")
    fun deleteAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String) : Single<ActionAsBulkResponse<Alert>>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/close")
    fun close(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String): Single<Alert>

    @FormUrlEncoded
    @POST("mobileApiV2/alert/close")
    fun closeAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String): Single<ActionAsBulkResponse<Alert>>

    /**
     * Completable discards any response body and signals only completion or error.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/executeAction")
    fun executeAction(
        @Field("isBulk")isBulk: Boolean,
        @Field("alertId") alertId: String,
        @Field("alertAction") alertAction: String
    ) : Completable

    /**
     * The return type sits on the next line; the call decodes the updated Alert.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/updateAlertMessage")
    fun updateMessage(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String, @Field("message") message: String)
        : Single<Alert>


    @FormUrlEncoded
    @POST("mobileApiV2/alert/updateAlertMessage")
    fun updateMessageAsBulk(@Field("isBulk")isBulk: Boolean, @Field("alertId") alertId: String, @Field("message") message: String)
        : Single<ActionAsBulkResponse<Alert>>

    /**
     * Sends priority as a plain string with no isBulk field, and has no bulk variant.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/updatePriority")
    fun updatePriority(@Field("alertId") alertId: String, @Field("priority") priority: String)
        : Single<Alert>

    @IgnoreAuthError
    @GET
    @Streaming
    fun downloadAttachmentByUrl(@Url url: String): Observable<Response<ResponseBody>>

    @GET("mobileApiV2/alert/apiIntegrations")
    fun apiIntegrations(): Single<Integration>


    @POST("mobileApiV2/alert/responderAlerts")
    fun responderAlerts(@Body params: Map<String, @JvmSuppressWildcards Any>): Single<AlertListResponse>

    /**
     * Sends its fields as a body map in the same way as responderAlerts.
     */
    @POST("mobileApiV2/alert/create-alert")
    fun createAlert(@Body params: Map<String, @JvmSuppressWildcards Any>): Single<CreateAlertResponse>

    /**
     * Posts to checkAllAction and returns the undecoded body.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/checkAllAction")
    fun checkAllAction(@Field("alertAction") alertAction: String) : Single<okhttp3.ResponseBody>

    /**
     * Despite the method name, this posts to the startAllAction path.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/alert/startAllAction")
    fun confirmAllAction(@Field("alertAction") alertAction: String): Single<okhttp3.ResponseBody>

    /**
     * The only bulk-typed call that takes a body map instead of isBulk and alertId form fields.
     */
    @POST("mobileApiV2/alert/addResponder")
    fun addResponder(@Body params: Map<String, @JvmSuppressWildcards Any>): Single<ActionAsBulkResponse<Alert>>

}
