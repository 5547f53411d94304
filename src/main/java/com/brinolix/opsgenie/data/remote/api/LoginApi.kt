/*
 * Maps sign-in operations onto Retrofit calls: realm lookup, authentication type lookup, password
 * or token sign-in, id-token and code exchanges, logout, and reading the account. Several calls
 * take an optional og-realm header that Retrofit omits when null, so the same methods work with or
 * without a known realm. The interface does not apply any returned credentials to later calls, and
 * getAccountInfo takes its headers explicitly.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.AccountInfo
import com.brinolix.opsgenie.domain.model.AuthenticationCodeInfo
import com.brinolix.opsgenie.domain.model.AuthenticationInfo
import com.brinolix.opsgenie.domain.model.RealmInfo
import com.brinolix.opsgenie.domain.model.TokenAtlassianCloud
import com.brinolix.opsgenie.domain.model.TokenWithCustomer

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginApi {
    /**
     * Sent as form fields: Booleans are written as true or false, and a null customerName drops
     * that field from the form.
     */
    @POST("mobileApiV2/auth/v2/signIn")
    @FormUrlEncoded
    fun customerBaseUrlAndCode(
        @Field("login") username: String,
        @Field("password") password: String,
        @Field("token") isToken: Boolean,
        @Field("customerName") customerName: String?,
        @Field("actionSource") actionSource: String,
        @Field("mobile") isMobile: Boolean,
        @Field("remember") isRemember: Boolean,
        @Header("og-realm") realmHeader: String?
    ): Single<AuthenticationCodeInfo>

    @POST("mobileApiV2/auth/logout")
    fun logout(): Completable

    @GET("mobileApiV2/realm")
    fun realmInfo(@Query("username") username: String, @Query("domainName") customerName: String?): Single<RealmInfo>

    @GET("mobileApiV2/auth/v2/{username}/type")
    fun authenticationType(
        @Path("username") username: String,
        @Header("og-realm") realmHeader: String?
    ): Single<AuthenticationInfo>

    /**
     * Overload of the method above that adds a customerName path segment before the username.
     */
    @GET("mobileApiV2/auth/v2/{customerName}/{username}/type")
    fun authenticationType(
        @Path("username") username: String,
        @Path("customerName") customerName: String?,
        @Header("og-realm") realmHeader: String?
    ): Single<AuthenticationInfo>

    @POST("mobileApiV2/auth/v2/{username}/id-token")
    fun atlassianIdToken(
        @Path("username") username: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
        @Header("og-realm") realmHeader: String?
    ): Single<TokenAtlassianCloud>

    @POST("mobileApiV2/auth/v2/code")
    @FormUrlEncoded
    fun codeToToken(
        @Field("code") code: String,
        @Field("remember") isRemember: Boolean,
        @Header("og-realm") realmHeader: String?
    ): Single<TokenWithCustomer>

    /**
     * The headers come only from the map passed on each call.
     */
    @GET("mobileApiV2/me")
    fun getAccountInfo(@HeaderMap headers: Map<String, String?>): Single<AccountInfo>

}
