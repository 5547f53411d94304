/*
 * Declares the Retrofit endpoints for the user's own settings: call forwardings, the paged user
 * directory, notification destinations, rules and sounds, muting, registering a device as a mobile
 * destination, and user and account information. Most writes go as form-encoded POSTs whose fields
 * map one to one to the method parameters, and reads are GETs with query parameters. Nothing is
 * sent until a caller subscribes to the returned Single or Completable.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.data.remote.entity.AccountsResponse
import com.brinolix.opsgenie.domain.model.Destination
import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.opsgenie.domain.model.ForwardingList
import com.brinolix.opsgenie.domain.model.ListDestinationsAndRules
import com.brinolix.opsgenie.domain.model.MobileDestination
import com.brinolix.opsgenie.domain.model.Mute
import com.brinolix.opsgenie.domain.model.Preference
import com.brinolix.opsgenie.domain.model.UserInfo
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.domain.model.UserList
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * The forwardings the user added and the forwardings added to the user come from two paths but
     * share the ForwardingList shape.
     */
    @GET("mobileApiV2/user/forwardings/list")
    fun forwardingsAddedByMe(): Single<ForwardingList>

    @GET("mobileApiV2/user/forwardings/incoming/list")
    fun forwardingsAddedToMe(): Single<ForwardingList>

    /**
     * forwardingId is nullable, and Retrofit leaves a null field out of the form body, so passing
     * null sends only the target user and the ten time fields, each as its own string.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/saveForwarding")
    @JvmSuppressWildcards
    fun addForwarding(@Field("forwardingId") forwardingId: String?,
                      @Field("toUser") toUser: String,
                      @Field("startYear") startYear: String,
                      @Field("startMonth") startMonth: String,
                      @Field("startDay") startDay: String,
                      @Field("startHour") startHour: String,
                      @Field("startMinute") startMinute: String,
                      @Field("endYear") endYear: String,
                      @Field("endMonth") endMonth: String,
                      @Field("endDay") endDay: String,
                      @Field("endHour") endHour: String,
                      @Field("endMinute") endMinute: String): Single<Forwarding>

    @FormUrlEncoded
    @POST("mobileApiV2/user/deleteForwarding")
    fun deleteForwarding(@Field("forwardingId") forwardingId: String): Completable

    /**
     * limit is always sent, while a null offset or keyword is left out of the query.
     */
    @GET("mobileApiV2/user/listUsersPaginated")
    fun listUsersPaginated(@Query("limit") limit: Int, @Query("offset") offset: Int?, @Query("keyword") keyword: String?): Single<UserList>

    @GET("mobileApiV2/user/listDestinationsAndRules")
    fun listDestinationsAndRules(@Query("contactId") contactId: String): Single<ListDestinationsAndRules>

    /**
     * Retrofit writes the Boolean enabled field as the text true or false.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/enablePreference")
    fun enablePreference(@Field("enabled")enabled: Boolean, @Field("preferenceId")preferenceId: String): Completable

    /**
     * A rule is addressed by its own id together with the id of the preference that holds it.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/enableRule")
    fun enableRule(@Field("ruleId")ruleId: String, @Field("enabled")enabled: Boolean, @Field("preferenceId")preferenceId: String): Completable

    @FormUrlEncoded
    @POST("mobileApiV2/user/enableDestination")
    fun enableDestination(@Field("enabled")enabled: Boolean, @Field("destinationId")destinationId: String): Single<Destination>

    /**
     * Sends the sound name along with the rule, contact and preference ids, and parses the reply
     * as a Preference.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/updateMobileSoundOfRule")
    fun updateMobileSoundOfRule(@Field("sound") sound: String,
                                @Field("ruleId") ruleId: String,
                                @Field("contactId") contactId: String,
                                @Field("preferenceId") preferenceId: String): Single<Preference>

    /**
     * The Kotlin parameter is named contactId but is sent as the form field id.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/updateMobileDestinationSound")
    fun setMobileDestinationSound(@Field("id") contactId: String, @Field("sound")sound: String): Completable

    /**
     * The mute length goes as a whole number of minutes, and the reply is parsed into Mute.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/mute")
    fun mute(@Field("minutes") minutes: Int): Single<Mute>

    /**
     * Sends no fields, so it has no FormUrlEncoded annotation, and the reply is kept as a raw map.
     */
    @POST("mobileApiV2/user/unmute")
    fun unmute(): Single<Map<String, Any>>

    /**
     * Every device field except platform is nullable and is left out of the form when null. The
     * names _appPackage and _appEnv keep their leading underscore in the form body.
     */
    @FormUrlEncoded
    @POST("mobileApiV2/user/addMobileDestination")
    @JvmSuppressWildcards
    fun addMobileDestination(@Field("deviceOs") os: String?,
                             @Field("_appPackage") packageName: String?,
                             @Field("deviceName")deviceName: String?,
                             @Field("devicePlatform")platform: String,
                             @Field("devicePushToken")pushToken: String?,
                             @Field("_appEnv")environment: String?): Single<MobileDestination>

    @GET("mobileApiV2/user/userInfo")
    fun userInfo(@Query("userId") userId: String): Single<UserInfo>

    /**
     * Takes no id, unlike userInfo above, which looks up the given userId.
     */
    @GET("mobileApiV2/userInformation")
    fun userInformation(): Single<UserInformation>

    @GET("mobileApiV2/user/accounts")
    fun accounts(): Single<AccountsResponse>
}
