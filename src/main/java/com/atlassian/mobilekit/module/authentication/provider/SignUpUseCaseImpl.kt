/*
 * Wraps the sign-up REST calls (cloud name availability, site creation and site creation status)
 * as rx Singles and turns failed responses and thrown errors into ValidationError. Each public
 * method maps the Retrofit Response through a Func1 that returns the body or throws. Then
 * onErrorResumeNext passes any error to toValidationErrorWithAnalyticsTracking, and trackEvent
 * builds the analytics event for it. startSiteCreation keeps one cached Single per cloud name in a
 * concurrent map, so repeat calls for the same name share one request and its result. IO,
 * connectivity, timeout and wrong-credential errors remove that entry so a later call can try
 * again.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TOO_MANY_REQUESTS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.AuthActionSubjectId
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.ioError
import com.atlassian.mobilekit.module.authentication.event.noConnectivity
import com.atlassian.mobilekit.module.authentication.event.timeout
import com.atlassian.mobilekit.module.authentication.event.unknown
import com.atlassian.mobilekit.module.authentication.event.wrongCredentials
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import retrofit2.Response

import rx.Single
import rx.functions.Func1

open class SignUpUseCaseImpl @Inject constructor(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics
) : UseCase(networkManager, restClient, authAnalytics), SignUpUseCases {

    /**
     * Keyed by cloud name. Because putIfAbsent keeps the first Single stored for a name, later
     * callers reuse it. An entry is removed only on the four error types checked in
     * startSiteCreation, so successes and other failures stay cached for the life of this object.
     */
    private val createSiteRequestMap = ConcurrentHashMap<String, Single<COFSSiteCreationResponse>>()

    override fun checkCloudNameAvailability(
        name: String,
        baseUrl: String,
        useCaseContext: UseCaseContext
    ): Single<CNASResponse> =
        restClient.getNameAvailability(name, baseUrl)
            .map(fromResponseToCNASResponse())
            .onErrorResumeNext(mapToValidationError(Dependency.cloudNameAvailabilityRest, useCaseContext = useCaseContext))

    override fun startSiteCreation(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        products: List<String>,
        baseUrl: String,
        provisioningSource: String,
        useCaseContext: UseCaseContext
    ): Single<COFSSiteCreationResponse> {
        // This fails synchronously with IllegalArgumentException when called, before any Single is
        // built, rather than as an error in the stream.
        require(products.isNotEmpty()) { "Products must be supplied to create a site" }

        val properties = mutableMapOf<String, Any>().apply {
            putAll(eventPropertiesForAnalytics(authToken))
        }

        val cloudName = siteUserProfile.cloudName

        // Nothing is sent until subscription, so if the map already holds a Single for this cloud
        // name, this one is dropped without ever making a request.
        val createSiteRequest = restClient.startSiteCreation(authToken, provisioningSource, siteUserProfile, createCOFSRequestProductList(products), baseUrl)
            .map(fromResponseToCOFSSiteCreationResponse())

        val cachedRequest = createSiteRequest
            .doOnSuccess { Sawyer.safe.d(TAG, "received create site result $it") }
            .onErrorResumeNext(mapToValidationError(Dependency.siteCreationRest, properties, useCaseContext))
            .doOnError {
                // This runs after onErrorResumeNext, so it sees the converted ValidationError.
                // TOO_MANY_REQUESTS, XSRF and other types leave the failed Single in the map, and
                // later calls for that name replay the same error.
                if (it is ValidationError && (it.errorType == IO_ERROR
                            || it.errorType == NO_CONNECTIVITY
                            || it.errorType == TIMEOUT
                            || it.errorType == WRONG_CREDENTIALS)) {
                    createSiteRequestMap.remove(siteUserProfile.cloudName)
                }
            }
            .doOnSubscribe { Sawyer.safe.d(TAG, "Making a request to create site: ${siteUserProfile.cloudName}") }
            .cache() // cache result to de-duplicate create site requests

        // putIfAbsent is atomic on ConcurrentHashMap. It returns the Single already stored, or
        // null after storing cachedRequest. Example: two concurrent calls for "acme" both get the
        // same Single, and only one HTTP request is made.
        return createSiteRequestMap.putIfAbsent(cloudName, cachedRequest) ?: cachedRequest
    }

    override fun toValidationErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ): ValidationError {
        // These two checked exceptions become XSRF_TOKEN_GENERATION_FAILURE with an internal
        // contract category and are tracked here directly. Every other error is handled by
        // UseCase.
        return if (e is NoSuchAlgorithmException || e is UnsupportedEncodingException) {
            ValidationError(
                XSRF_TOKEN_GENERATION_FAILURE, e, "XSRF token parsing failed",
                errorCategory = ErrorCategory.Contract(Dependency.internal)
            ).also { trackEvent(it, dependency, properties, useCaseContext) }
        } else {
            super.toValidationErrorWithAnalyticsTracking(e, dependency, properties, useCaseContext)
        }
    }

    override fun getSiteStatus(
        authToken: AuthToken,
        trackStatusUrl: String,
        useCaseContext: UseCaseContext
    ): Single<COFSSiteCreationTrackingResponse> = restClient.getSiteCreationStatus(trackStatusUrl)
        .map(fromResposeToCOFSSiteTrackingResponse())
        .onErrorResumeNext(mapToValidationError(Dependency.siteCreationProgressRest, eventPropertiesForAnalytics(authToken), useCaseContext))

    /**
     * Each product name becomes one Product with the free edition, in the same order as the input
     * list.
     */
    private fun createCOFSRequestProductList(strings: List<String>): List<COFSSiteCreationRequest.Product> {
        val returnVal = ArrayList<COFSSiteCreationRequest.Product>()
        strings.forEach {
            returnVal.add(COFSSiteCreationRequest.Product(it, FREE_EDITION))
        }
        return returnVal
    }

    /**
     * Maps an error to a [ValidationError] with attached trace IDs and reports it to analytics.
     */
    private fun <T> mapToValidationError(
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ) = Func1<Throwable, Single<out T>> { e ->
        Single.error(toValidationErrorWithAnalyticsTracking(e, dependency, properties, useCaseContext))
    }

    /**
     * A non-2xx response is thrown inside map, so it reaches the onErrorResumeNext handler like
     * any other error.
     */
    private fun fromResponseToCNASResponse() = Func1<Response<CNASResponse>, CNASResponse> { response ->
        if (response.isSuccessful) {
            response.body()
        } else {
            throw response.toError(Dependency.cloudNameAvailabilityRest)
        }
    }

    private fun fromResponseToCOFSSiteCreationResponse() = Func1<Response<COFSSiteCreationResponse>, COFSSiteCreationResponse> { response ->
        when {
            response.isSuccessful -> response.body()
            // A 429 response becomes TOO_MANY_REQUESTS, with a network dependency category and
            // with the trace IDs and status code from the response. Since this type is not
            // evicted, the throttled result stays cached for that cloud name.
            response.code() == TOO_MANY_REQUEST_RESPONSE_CODE -> throw ValidationError(
                errorType = TOO_MANY_REQUESTS,
                error = HttpError(response),
                traceIds = TraceIds(response),
                errorCode = response.code(),
                errorCategory = ErrorCategory.Dependency(Dependency.network)
            )
            else -> throw response.toError(Dependency.siteCreationRest)
        }
    }

    private fun fromResposeToCOFSSiteTrackingResponse() = Func1<Response<COFSSiteCreationTrackingResponse>, COFSSiteCreationTrackingResponse> { response ->
        if (response.isSuccessful) {
            response.body()
        } else {
            throw response.toError(Dependency.siteCreationProgressRest)
        }
    }

    private fun Response<*>.toError(dependency: Dependency): ValidationError = toValidationError(dependency)

    override fun trackEvent(
        error: ValidationError,
        dependency: Dependency,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ) {
        // Trace IDs are added first, so caller properties, error_code and API overwrite any key
        // that clashes with them.
        val traceIds = error.traceIds.toAttributes()
        val eventProps = mutableMapOf<String, Any?>().apply {
            putAll(traceIds)
            properties?.let { putAll(properties) }
            if (error.errorCode != null) {
                this["error_code"] = error.errorCode
            }
            // Only the three sign-up dependencies map to an API name. For any other dependency the
            // attribute is left out.
            apiName(dependency)?.let { this["API"] = it.id }
        }
        authAnalytics.trackPlatformEvent(
            event = GASAuthEvents.getErrorEvent(
                screen = useCaseContext.authScreen,
                actionSubjectId = getActionSubjectId(error),
                isDisplayedToUser = useCaseContext != defaultContext,
                actionSubject = getActionSubject(dependency)
            ),
            attributes = eventProps
        )
    }

    private fun getActionSubjectId(error: ValidationError): AuthActionSubjectId {
        // TOO_MANY_REQUESTS, XSRF_TOKEN_GENERATION_FAILURE and any other type are reported as
        // unknown.
        return when (error.errorType) {
            NO_CONNECTIVITY -> noConnectivity
            TIMEOUT -> timeout
            IO_ERROR -> ioError
            WRONG_CREDENTIALS -> wrongCredentials
            else -> unknown
        }
    }

    private fun apiName(dependency: Dependency): GASAuthEvents.SignupApi? {
        return when (dependency) {
            Dependency.siteCreationRest -> GASAuthEvents.SignupApi.CREATE_SITE
            Dependency.siteCreationProgressRest -> GASAuthEvents.SignupApi.CREATE_SITE_PROGRESS
            Dependency.cloudNameAvailabilityRest -> GASAuthEvents.SignupApi.CLOUD_NAME_AVAILABILITY
            else -> null
        }
    }

    /**
     * For dependencies outside the three sign-up APIs this yields null, and that null is passed on
     * as the event's actionSubject.
     */
    private fun getActionSubject(dependency: Dependency) =
        when (dependency) {
            Dependency.siteCreationRest -> GASAuthEvents.AuthActionSubject.CREATE_CLOUD_REST_API
            Dependency.siteCreationProgressRest -> GASAuthEvents.AuthActionSubject.CREATE_CLOUD_PROGRESS_REST_API
            Dependency.cloudNameAvailabilityRest -> GASAuthEvents.AuthActionSubject.CLOUD_NAME_AVAILABILITY_REST_API
            else -> null
        }

    companion object {
        /**
         * This is the default context for SignUpUseCases methods and mapToValidationError.
         * trackEvent reads it as meaning no user-facing screen.
         */
        val defaultContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN)

        private const val FREE_EDITION = "free"
        /**
         * HTTP 429 Too Many Requests.
         */
        const val TOO_MANY_REQUEST_RESPONSE_CODE = 429
        const val TAG = "SignUpUseCase"
    }
}
