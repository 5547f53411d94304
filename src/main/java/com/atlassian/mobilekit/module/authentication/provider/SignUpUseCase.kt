/*
 * Wraps three sign-up REST calls (cloud name availability, starting site creation and polling its
 * status) as RxJava Singles that fail only with ValidationError. Each call maps the Retrofit
 * response with a converter that returns the body on success and throws on failure. Any error then
 * passes through mapToValidationError, which reaches toValidationErrorWithAnalyticsTracking and,
 * through it, the trackEvent override. Site creation requests are cached per cloud name in a
 * concurrent map, so repeat calls share one request and its result. Some failures remove the entry
 * so the next call can try again.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthActionSubjectId
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CnasIO
import com.atlassian.mobilekit.module.authentication.event.CnasNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.CnasTimeout
import com.atlassian.mobilekit.module.authentication.event.CnasUnknown
import com.atlassian.mobilekit.module.authentication.event.CreateSiteIO
import com.atlassian.mobilekit.module.authentication.event.CreateSiteNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.CreateSiteTimeout
import com.atlassian.mobilekit.module.authentication.event.CreateSiteUnknown
import com.atlassian.mobilekit.module.authentication.event.CreateSiteWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthRestApiErrorReason
import com.atlassian.mobilekit.module.authentication.event.SiteProgressIO
import com.atlassian.mobilekit.module.authentication.event.SiteProgressNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.SiteProgressTimeout
import com.atlassian.mobilekit.module.authentication.event.SiteProgressUnknown
import com.atlassian.mobilekit.module.authentication.event.SiteProgressWrongCredentials
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import retrofit2.Response
import rx.Single
import rx.functions.Func1
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

/**
 * Use Case for Site Creation
 * Handles process of site creation
 */
open class SignUpUseCase(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics
) : UseCase(networkManager, restClient, authAnalytics) {
    /**
     * Maps a cloud name to the cached Single of its creation request. An entry stays after success
     * and after most errors, so a later call with that name replays the stored result instead of
     * sending a new request. Only IO_ERROR, NO_CONNECTIVITY, TIMEOUT and WRONG_CREDENTIALS remove
     * it, for example when a 429 becomes TOO_MANY_REQUESTS the entry stays and that name keeps
     * replaying the error.
     */
    private val createSiteRequestMap =
        ConcurrentHashMap<String?, Single<COFSSiteCreationResponse>?>()

    /**
     * Checks the cloud name's availability for site creation
     * Errors will be instance of [ValidationError] with error code
     * Possible errors which can happen include
     * [ValidationError.Type.IO_ERROR] for IO errors
     * [ValidationError.Type.NO_CONNECTIVITY] for no connectivity to make cloud network call
     */
    open fun checkCloudNameAvailability(
        name: String,
        baseUrl: String,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<CNASResponse> =
        restClient.getNameAvailability(name, baseUrl)
            .map(fromResponseToCNASResponse())
            .onErrorResumeNext(
                mapToValidationError(SignUpRestCallType.CLOUD_NAME_AVAILABILITY, useCaseContext = useCaseContext)
            )

    /**
     * Starts the process of the site creation.
     * Requests for the same cloud name are shared while they are in flight or have succeeded.
     * Errors will be instance of [ValidationError] with error code
     * Possible errors which can happen include
     * [ValidationError.Type.TOO_MANY_REQUESTS] for too many requests
     * [ValidationError.Type.WRONG_CREDENTIALS] for wrong credentials (auth token)
     * [ValidationError.Type.IO_ERROR] for IO errors
     * [ValidationError.Type.NO_CONNECTIVITY] for no connectivity to make cloud network call
     */
    internal open fun startSiteCreation(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        products: List<String>,
        baseUrl: String,
        provisioningSource: String,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<COFSSiteCreationResponse> {
        // This guard runs before any request is built or stored in the map.
        AssertionUtils.checkNotEmpty(products, "Products must be supplied to create a site")
        // Computed once from the token and attached to every error event this creation request
        // tracks.
        val eventProperties = eventPropertiesForAnalytics(authToken)
        // cache the request so the same site isn't created multiple times
        val siteCreationRequest: Single<COFSSiteCreationResponse> =
            restClient.startSiteCreation(
                authToken, provisioningSource, siteUserProfile,
                createCOFSRequestProductList(products), baseUrl
            )
                .map(fromResposeToCOFSSiteCreationResponse())
                .doOnSuccess { siteCreationResponse ->
                    Sawyer.safe.d(
                        TAG,
                        "received create site result $siteCreationResponse"
                    )
                }
                .onErrorResumeNext(
                    mapToValidationError(
                        SignUpRestCallType.SITE_CREATION,
                        eventProperties,
                        useCaseContext
                    )
                )
                .doOnError { error ->
                    if (error is ValidationError &&
                        (
                            error.errorType == ValidationError.Type.IO_ERROR ||
                                error.errorType == ValidationError.Type.NO_CONNECTIVITY ||
                                error.errorType == ValidationError.Type.TIMEOUT ||
                                error.errorType == ValidationError.Type.WRONG_CREDENTIALS
                            )
                    ) {
                        // allow repeats if the validation error is not because of user error
                        createSiteRequestMap.remove(
                            siteUserProfile.cloudName
                        )
                    }
                }
                .doOnSubscribe {
                    // Because cache() follows, this runs only when the upstream request is
                    // actually subscribed, which is on the first subscription to the cached
                    // Single. Callers that share the entry later do not log again.
                    Sawyer.safe.d(
                        TAG,
                        "Making a request to create site: " + siteUserProfile.cloudName
                    )
                }
                .cache()
        // putIfAbsent returns null when the name is new, so the new Single is stored and returned.
        // When an entry exists it is returned, and the Single built above is dropped without ever
        // being subscribed. The chain is cached before the doOnError removal can run, so
        // subscribers already holding the old Single still get its error replayed, while the next
        // call builds a fresh request.
        return createSiteRequestMap.putIfAbsent(siteUserProfile.cloudName, siteCreationRequest)
            ?: siteCreationRequest
    }

    /**
     * Gets the status of the site creation (async process). This method has to be called for checking
     * the status of a site which is created sooner
     * Calling this method multiple time would result in multiple restcall made to get status
     * Errors will be instance of [ValidationError] with error code
     * Possible errors which can happen include
     * [ValidationError.Type.WRONG_CREDENTIALS] for wrong credentials (auth token)
     * [ValidationError.Type.IO_ERROR] for IO errors
     * [ValidationError.Type.NO_CONNECTIVITY] for no connectivity to make cloud network call
     */
    internal open fun getSiteStatus(
        authToken: AuthToken,
        trackStatusUrl: String,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<COFSSiteCreationTrackingResponse> {
        // The tracking URL is checked before any request is made.
        AssertionUtils.checkNotEmpty(
            trackStatusUrl,
            "Site Tracking Url is needed to get the status"
        )
        val eventProperties = eventPropertiesForAnalytics(authToken)
        // Not cached, so every subscription to the returned Single sends a new status request.
        return restClient.getSiteCreationStatus(trackStatusUrl)
            .map(fromResposeToCOFSSiteTrackingResponse())
            .onErrorResumeNext(
                mapToValidationError(
                    SignUpRestCallType.SITE_CREATION_PROGRESS,
                    eventProperties,
                    useCaseContext
                )
            )
    }

    /**
     * Adds one case to the base conversion: NoSuchAlgorithmException or
     * UnsupportedEncodingException becomes XSRF_TOKEN_GENERATION_FAILURE. Every other throwable,
     * including a ValidationError already thrown by a response converter, goes to the superclass.
     */
    override fun toValidationErrorWithAnalyticsTracking(
        e: Throwable,
        serviceCall: String,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ): ValidationError {
        val validationError: ValidationError
        if (e is NoSuchAlgorithmException || e is UnsupportedEncodingException) {
            validationError = ValidationError(
                ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE,
                e,
                "XSRF token parsing failed"
            )
            // This branch skips the superclass, so it must track the event itself. Its error type
            // is not one of the four handled types in trackEvent, so it is reported with the
            // Unknown subject id for the call and the UNKNOWN reason.
            trackEvent(validationError, serviceCall, properties, useCaseContext)
        } else {
            validationError =
                super.toValidationErrorWithAnalyticsTracking(e, serviceCall, properties, useCaseContext)
        }
        return validationError
    }

    /**
     * Pairs each product key with the free edition and keeps the input order, for example ["a",
     * "b"] gives Product("a", "free") and Product("b", "free").
     */
    private fun createCOFSRequestProductList(products: List<String>): List<COFSSiteCreationRequest.Product> {
        val productList = ArrayList<COFSSiteCreationRequest.Product>()
        for (productKey in products) {
            productList.add(COFSSiteCreationRequest.Product(productKey, FREE_EDITION))
        }
        return productList
    }

    /**
     * Builds the onErrorResumeNext handler shared by all three calls. It turns any throwable into
     * a failed Single that holds the converted ValidationError, tagged with the call's type
     * string. properties defaults to null, which is how the name availability check sends no token
     * properties.
     */
    private fun <T> mapToValidationError(
        restCallType: SignUpRestCallType,
        properties: Map<String, Any?>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Single<out T>> {
        return Func1<Throwable, Single<out T>> { throwable ->
            Single.error(
                toValidationErrorWithAnalyticsTracking(
                    throwable, restCallType.type,
                    properties, useCaseContext
                )
            )
        }
    }

    /**
     * A non-success response is turned into an error with no default type. A successful response
     * yields its body, which may be null.
     */
    private fun fromResponseToCNASResponse(): Func1<Response<CNASResponse?>?, CNASResponse?> {
        return Func1<Response<CNASResponse?>?, CNASResponse?> { response ->
            if (!response!!.isSuccessful()) {
                throw toError(
                    response,
                    null,
                    SignUpRestCallType.CLOUD_NAME_AVAILABILITY
                )
            }
            response.body()
        }
    }

    /**
     * Success yields the body. A 429 is checked before the generic path so it becomes
     * TOO_MANY_REQUESTS directly rather than going through toError. Any other failure status goes
     * to toError. The thrown error then reaches mapToValidationError further down the chain.
     */
    private fun fromResposeToCOFSSiteCreationResponse(): Func1<Response<COFSSiteCreationResponse?>, COFSSiteCreationResponse?> {
        return Func1<Response<COFSSiteCreationResponse?>, COFSSiteCreationResponse?> { response ->
            if (response.isSuccessful) {
                response.body()
            } else if (response.code() == TOO_MANY_REQUEST_RESPONSE_CODE) {
                throw ValidationError(ValidationError.Type.TOO_MANY_REQUESTS)
            } else {
                throw toError(response, null, SignUpRestCallType.SITE_CREATION)
            }
        }
    }

    /**
     * Same pattern as the name availability converter, tagged with the progress call type.
     */
    private fun fromResposeToCOFSSiteTrackingResponse(): Func1<Response<COFSSiteCreationTrackingResponse?>, COFSSiteCreationTrackingResponse?> {
        return Func1<Response<COFSSiteCreationTrackingResponse?>, COFSSiteCreationTrackingResponse?> { response ->
            if (!response.isSuccessful) {
                throw toError(
                    response,
                    null,
                    SignUpRestCallType.SITE_CREATION_PROGRESS
                )
            }
            response.body()
        }
    }

    /**
     * Passes the enum's string type to the base toValidationError, because analytics matches on
     * that string.
     */
    private fun toError(
        response: Response<*>,
        defaultType: ValidationError.Type?,
        restCallType: SignUpRestCallType
    ): ValidationError {
        return toValidationError(response, defaultType, restCallType.type)
    }

    /**
     * Sends at most one error event. The call type string selects the action subject, and the
     * error type selects the reason and, together with the call type, the subject id. If no
     * subject id is found, nothing is sent. An unrecognised call type leaves the id null, so the
     * null subject below never reaches tracking.
     */
    override fun trackEvent(
        error: ValidationError,
        restCallType: String,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ) {
        val authActionSubject: AuthActionSubject? = when (restCallType) {
            SITE_CREATION_TYPE -> AuthActionSubject.CREATE_CLOUD_REST_API
            CLOUD_NAME_AVAILABILITY_TYPE -> AuthActionSubject.CLOUD_NAME_AVAILABILITY_REST_API
            SITE_CREATION_PROGRESS_TYPE -> AuthActionSubject.CREATE_CLOUD_PROGRESS_REST_API
            else -> null
        }
        var authActionSubjectId: AuthActionSubjectId? = null
        val errorCode = error.errorCode
        val errorReason: AuthRestApiErrorReason
        val type = error.errorType
        // Any error type other than these four is reported with the UNKNOWN reason.
        when (type) {
            ValidationError.Type.NO_CONNECTIVITY -> errorReason = AuthRestApiErrorReason.NO_CONNECTIVITY
            ValidationError.Type.TIMEOUT -> errorReason = AuthRestApiErrorReason.TIMEOUT
            ValidationError.Type.IO_ERROR -> errorReason = AuthRestApiErrorReason.IO
            ValidationError.Type.WRONG_CREDENTIALS -> errorReason = AuthRestApiErrorReason.WRONG_CREDENTIALS
            else -> errorReason = AuthRestApiErrorReason.UNKNOWN
        }
        when (type) {
            ValidationError.Type.NO_CONNECTIVITY -> when (restCallType) {
                SITE_CREATION_TYPE -> authActionSubjectId = CreateSiteNoConnectivity
                CLOUD_NAME_AVAILABILITY_TYPE -> authActionSubjectId = CnasNoConnectivity
                SITE_CREATION_PROGRESS_TYPE -> authActionSubjectId = SiteProgressNoConnectivity
            }
            ValidationError.Type.TIMEOUT -> when (restCallType) {
                SITE_CREATION_TYPE -> authActionSubjectId = CreateSiteTimeout
                CLOUD_NAME_AVAILABILITY_TYPE -> authActionSubjectId = CnasTimeout
                SITE_CREATION_PROGRESS_TYPE -> authActionSubjectId = SiteProgressTimeout
            }
            ValidationError.Type.IO_ERROR -> when (restCallType) {
                SITE_CREATION_TYPE -> authActionSubjectId = CreateSiteIO
                CLOUD_NAME_AVAILABILITY_TYPE -> authActionSubjectId = CnasIO
                SITE_CREATION_PROGRESS_TYPE -> authActionSubjectId = SiteProgressIO
            }
            // There is no branch for the name availability check here, so a WRONG_CREDENTIALS
            // error from that call leaves the id null and is never tracked.
            ValidationError.Type.WRONG_CREDENTIALS -> when (restCallType) {
                SITE_CREATION_TYPE -> authActionSubjectId = CreateSiteWrongCredentials
                SITE_CREATION_PROGRESS_TYPE -> authActionSubjectId = SiteProgressWrongCredentials
            }
            else -> when (restCallType) {
                SITE_CREATION_TYPE -> authActionSubjectId = CreateSiteUnknown
                CLOUD_NAME_AVAILABILITY_TYPE -> authActionSubjectId = CnasUnknown
                SITE_CREATION_PROGRESS_TYPE -> authActionSubjectId = SiteProgressUnknown
            }
        }
        if (authActionSubjectId != null) {
            // A new map is filled so the caller's properties map is not changed by the keys added
            // below.
            val errorProperties: MutableMap<String, Any?> = LinkedHashMap()
            if (properties != null) {
                errorProperties.putAll(properties)
            }
            if (errorCode != null) {
                // Added only when the error carries a code, converted with toInt().
                errorProperties["error_code"] = errorCode.toInt()
            }
            errorProperties["error_reason"] = errorReason.reason
            // The third argument is true whenever the caller passed a context that is not equal to
            // defaultContext, so defaultContext doubles as the marker for calls made outside a
            // screen.
            authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                    useCaseContext.authScreen,
                    authActionSubjectId,
                    useCaseContext != defaultContext,
                    authActionSubject
                ),
                errorProperties
            )
        }
    }

    companion object {
        /**
         * Used when callers pass no context. It is also the reference value that trackEvent
         * compares against.
         */
        val defaultContext: UseCaseContext =
            UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN)

        /**
         * These three strings must match the SignUpRestCallType values, because trackEvent chooses
         * its subjects by comparing these strings.
         */
        const val CLOUD_NAME_AVAILABILITY_TYPE: String = "CLOUD_NAME_AVAILABILITY"
        const val SITE_CREATION_TYPE: String = "SITE_CREATION"
        const val SITE_CREATION_PROGRESS_TYPE: String = "SITE_CREATION_PROGRESS"
        const val TAG = "SignUpUseCase"
        private const val FREE_EDITION = "free"
        /**
         * HTTP status code 429, which the site creation converter turns into TOO_MANY_REQUESTS.
         */
        const val TOO_MANY_REQUEST_RESPONSE_CODE = 429

        /**
         * Binds each call to the string passed as serviceCall or restCallType through the error
         * and analytics path.
         */
        enum class SignUpRestCallType(val type: String) {
            CLOUD_NAME_AVAILABILITY(CLOUD_NAME_AVAILABILITY_TYPE),
            SITE_CREATION(SITE_CREATION_TYPE),
            SITE_CREATION_PROGRESS(SITE_CREATION_PROGRESS_TYPE);
        }
    }
}
