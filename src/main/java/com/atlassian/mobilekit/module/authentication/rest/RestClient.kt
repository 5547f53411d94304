/*
 * Puts a set of remote endpoints behind open methods that each take a base URL, build a fresh
 * Retrofit API through the inherited createApi, hand it to a small typed client and make one call.
 * Nothing is cached between calls, so every request builds its own Retrofit instance. Most
 * Rx-based calls are resubscribed on error, while the name-availability call, the site-creation
 * start and the two suspend account-deletion calls run once. The token-info path swaps the JSON
 * converter for a custom one, and the deletion path gets its own OkHttpClient carrying auth
 * headers.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseResponseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountApi
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountService
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.HeadersInterceptor
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.api.AaApiInterface
import com.atlassian.mobilekit.module.authentication.rest.api.AaApiPrivateInterface
import com.atlassian.mobilekit.module.authentication.rest.api.CNASApiInterface
import com.atlassian.mobilekit.module.authentication.rest.api.CNASApiRestClient
import com.atlassian.mobilekit.module.authentication.rest.api.COFSSiteCreationApiInterface
import com.atlassian.mobilekit.module.authentication.rest.api.COFSSiteCreationRestClient
import com.atlassian.mobilekit.module.authentication.rest.api.COFSSiteCreationStatusRestClient
import com.atlassian.mobilekit.module.authentication.rest.api.COFSSiteStatusInterface
import com.atlassian.mobilekit.module.authentication.rest.bean.AccessibleProductsResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.rest.clients.AaApiPrivateRestClient
import com.atlassian.mobilekit.module.authentication.rest.clients.AaRestClient
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.Single

/**
 * Members are open so subclasses can override them; the class holds no mutable state of its own,
 * so Dagger's Reusable scope may hand out a shared or a new instance.
 */
@Reusable
@Suppress("TooManyFunctions")
open class RestClient @Inject constructor(
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn
) : AuthBaseRestClient(tracker, dynamicConfig, isConnectedToVpn) {

    /**
     * retry(2) resubscribes after each of the first two errors, so the request is attempted at
     * most three times before the error reaches the subscriber.
     */
    open fun getAccessibleProducts(baseUrl: String, authToken: AuthToken, productIds: List<String>, permissions: List<String>): Observable<out Response<out AccessibleProductsResponse>> =
        createAaApiPrivateRestClient(baseUrl)
            .getAccessibleProducts(authToken, productIds, permissions)
            .retry(DEFAULT_RETRY_COUNT.toLong())

    open fun getTokenInfo(baseUrl: String, token: String): Observable<Response<Result<TokenInfoResponse>>> =
        createAaRestClient(baseUrl)
            .getTokenInfo(token)
            .retry { integer, e -> if (e is SerializationException) false else integer < DEFAULT_RETRY_COUNT }

    /**
     * No retry: a single attempt, and any error goes straight to the subscriber.
     */
    open fun getNameAvailability(name: String, baseUrl: String): Single<Response<CNASResponse>> =
        createCNASAPIRestClient(baseUrl)
            .getNameAvailability(name)

    open fun startSiteCreation(
        authToken: AuthToken,
        xatlSource: String,
        siteUserProfile: SiteUserProfile,
        cofsProducts: List<COFSSiteCreationRequest.Product>,
        baseUrl: String
    ): Single<Response<COFSSiteCreationResponse>> {
        // Copies the profile's cloud name, email, names and time zone into the request in
        // constructor order; the two arguments after the product list are sent as null.
        val request = COFSSiteCreationRequest(
            siteUserProfile.cloudName,
            siteUserProfile.email,
            siteUserProfile.firstName,
            siteUserProfile.lastName,
            cofsProducts,
            null,
            null,
            siteUserProfile.timeZone
        )
        return createCOFSSiteCreationAPIRestClient(baseUrl).startSiteCreation(authToken, xatlSource, request)
    }

    /**
     * The full tracking URL serves as the Retrofit base URL, and the status call takes no
     * arguments; up to three attempts.
     */
    open fun getSiteCreationStatus(trackStatusUrl: String): Single<Response<COFSSiteCreationTrackingResponse>> =
        createCOFSSiteStatusTrackingAPIRestClient(trackStatusUrl)
            .getSiteCreationStatus()
            .retry(DEFAULT_RETRY_COUNT.toLong())

    private fun createAaRestClient(baseUrl: String): AaRestClient {
        // Replace the Gson converter with the ID response body converter
        val api = createApi(baseUrl, AaApiInterface::class) {
            // Retrofit uses the first converter that accepts a type, so the Gson factory is
            // removed rather than just outranked; if none is present, indexOfFirst gives -1 and
            // the list is left as is.
            converterFactories().indexOfFirst { it is GsonConverterFactory }
                .let { if (it != -1) converterFactories().removeAt(it) }
            addConverterFactory(IdResponseBodyConverterFactory())
        }
        return AaRestClient(api)
    }

    open fun getUserProfile(baseUrl: String, authToken: AuthToken): Observable<Response<UserProfileResponse>> =
        createAaApiPrivateRestClient(baseUrl).getUserProfile(authToken).retry(DEFAULT_RETRY_COUNT.toLong())

    open fun getJoinableSites(baseUrl: String, authToken: AuthToken, productKeys: List<String>):
        Single<Response<JoinableSites>> =
        createAaApiPrivateRestClient(baseUrl).getJoinableSites(authToken, productKeys)
            .retry(DEFAULT_RETRY_COUNT.toLong())

    /**
     * Void body: callers can read only status and headers; retried like the other private-API
     * calls.
     */
    open fun joinSite(baseUrl: String, authToken: AuthToken, cloudId: String): Single<Response<Void>> =
        createAaApiPrivateRestClient(baseUrl).joinSite(authToken, cloudId)
            .retry(DEFAULT_RETRY_COUNT.toLong())

    /**
     * Builds a deletion service per call; the locale is forwarded to HeadersInterceptor as given,
     * null included, alongside the token's authentication headers.
     */
    open suspend fun canCloseAccount(baseUrl: String, accountId: String, authToken: AuthToken, locale: String?): Response<CanCloseResponseModel> {
        return createDeleteAccountService(baseUrl, authToken, locale).checkAccountEligibleForDelete(accountId)
    }

    /**
     * Omits the locale, so the default null reaches the interceptor.
     */
    open suspend fun performDeleteAccount(baseUrl: String, accountId: String, authToken: AuthToken): Response<Unit> {
        return createDeleteAccountService(baseUrl, authToken).performDelete(accountId)
    }

    private fun createAaApiPrivateRestClient(baseUrl: String): AaApiPrivateRestClient =
        AaApiPrivateRestClient(createApi(baseUrl, AaApiPrivateInterface::class))

    private fun createCNASAPIRestClient(baseUrl: String): CNASApiRestClient =
        CNASApiRestClient(createApi(baseUrl, CNASApiInterface::class))

    private fun createCOFSSiteCreationAPIRestClient(baseUrl: String): COFSSiteCreationRestClient =
        COFSSiteCreationRestClient(createApi(baseUrl, COFSSiteCreationApiInterface::class))

    private fun createCOFSSiteStatusTrackingAPIRestClient(baseUrl: String): COFSSiteCreationStatusRestClient =
        COFSSiteCreationStatusRestClient(createApi(baseUrl, COFSSiteStatusInterface::class))

    /**
     * Unlike the other factories, this one installs a new OkHttpClient whose only added
     * interceptor is HeadersInterceptor, so the headers come from the token passed to this call.
     */
    private fun createDeleteAccountService(baseUrl: String, authToken: AuthToken, locale: String? = null): DeleteAccountService {
        return DeleteAccountService(createApi(baseUrl, DeleteAccountApi::class) {
            client(OkHttpClient.Builder().addInterceptor(HeadersInterceptor(authToken.authenticationHeaders, locale)).build())
        })
    }

    companion object {
        /**
         * Used both as the count for retry(long) and as the threshold in the token-info predicate,
         * where it yields one fewer attempt.
         */
        private const val DEFAULT_RETRY_COUNT = 2
    }
}
