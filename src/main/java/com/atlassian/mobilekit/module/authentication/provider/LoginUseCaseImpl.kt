/*
 * Wraps RestClient calls for sign-in, site joining, profile and token lookups, and account
 * can-close and delete checks. Each HTTP response becomes either a domain value or a typed
 * ValidationError. The RxJava methods throw inside map for known status codes, then pass every
 * error through onErrorResumeNext into a tracked ValidationError. The two suspend methods run on
 * the IO dispatcher and return a DeleteAccountAPIResult instead of throwing. Error analytics for
 * these REST dependencies are built in trackEvent, which uses the dependency and the error type to
 * pick an action subject, subject id and reason. joinSite retries 500 responses a bounded number
 * of times, with a delay between attempts.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.ErrorCategory.Contract
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseResponseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult.CanCloseSuccess
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult.DeleteAccountSuccess
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult.EmptyErrorsWarnings
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.CAN_CLOSE_FORBIDDEN
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.JOINABLE_SITES_BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TOO_MANY_REQUESTS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.*
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinSiteException
import com.atlassian.mobilekit.module.authentication.joinablesites.RetryJoinSiteTimeOutException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import dagger.Reusable
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import org.json.JSONObject
import retrofit2.Response
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Func1
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase.Companion.defaultContext

/**
 * restClient, networkManager and authAnalytics are passed to the UseCase base class, and this
 * class reads restClient and authAnalytics as inherited members. dispatcherProvider only supplies
 * the IO dispatcher for the suspend methods. siteJoiningRetryTimeoutInSeconds is the delay before
 * each joinSite retry.
 */
@Reusable
open class LoginUseCaseImpl(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val siteJoiningRetryTimeoutInSeconds: Long = SITE_JOINING_WAIT_TIME_IN_SECONDS
) : UseCase(networkManager, restClient, authAnalytics), LoginUseCase {

    /**
     * Constructor used for injection. It supplies the default DispatcherProvider and the default
     * two-second join retry delay, so the dependency graph only has to provide the three
     * collaborators.
     */
    @Inject
    constructor(
        restClient: RestClient,
        networkManager: NetworkManager,
        authAnalytics: AuthAnalytics
    ) : this(
        restClient,
        networkManager,
        authAnalytics,
        DispatcherProvider(),
        SITE_JOINING_WAIT_TIME_IN_SECONDS
    )

    /**
     * Emits the list of accessible products for the token. Empty productIds throws
     * IllegalArgumentException at call time, before any Observable exists, so callers get an
     * exception rather than an error item. An empty or missing body is reported to analytics but
     * still emits an empty list. Every failure in the chain reaches onErrorResumeNext and comes
     * out as a tracked ValidationError.
     */
    override fun getAccessibleProductsForUser(
        baseUrl: String,
        authToken: AuthToken,
        productIds: List<String>,
        permissions: List<String>,
        useCaseContext: UseCaseContext
    ) =
        if (productIds.isNotEmpty()) {
            // Only this branch builds the request, so an empty productIds never reaches the
            // network.
            restClient
                .getAccessibleProducts(baseUrl, authToken, productIds, permissions)
                .map { response ->
                    if (response.isSuccessful) {
                        // Rebuilds a successful Response with the body mapped to the domain model
                        // while keeping the raw response. Later steps can then still read headers
                        // through TraceIds(it). A null body stays null here.
                        Response.success(response.body()?.toDomainModel(), response.raw())
                    } else {
                        // A non-2xx status becomes a ValidationError through toError. It is thrown
                        // inside map so that onErrorResumeNext below handles it.
                        throw response.toError(Dependency.accessibleProductsRest)
                    }
                }
                .doOnNext {
                    // An empty result is not an error for the stream but is still logged as
                    // siteNoSites with error_reason EMPTY_RESULT and trace ids. The properties are
                    // combined with +, so a later pair overrides an earlier key of the same name.
                    if (it.body().isNullOrEmpty()) {
                        // The boolean argument is whether the caller's context differs from
                        // defaultContext.
                        authAnalytics.trackEvent(
                            GASAuthEvents.getErrorEvent(
                                useCaseContext.authScreen,
                                siteNoSites,
                                useCaseContext != defaultContext,
                                GASAuthEvents.AuthActionSubject.ACCESSIBLE_PRODUCTS_REST_API
                            ),
                            eventPropertiesForAnalytics(authToken) +
                                    ("error_reason" to GASAuthEvents.AuthRestApiErrorReason.EMPTY_RESULT.reason) +
                                    TraceIds(it).toAttributes()
                        )
                    }
                }
                .map {
                    // Replaces a null body with an empty list so subscribers always receive a
                    // non-null list.
                    it.body() ?: listOf()
                }
                .onErrorResumeNext {
                    // Converts any throwable from the chain, including the ValidationError thrown
                    // above, with the accessibleProductsRest dependency and the token's analytics
                    // properties.
                    Observable.error<List<AuthProductV2>>(
                        toValidationErrorWithAnalyticsTracking(it, Dependency.accessibleProductsRest,
                            eventPropertiesForAnalytics(authToken),
                            useCaseContext
                        )
                    )
                }
        } else {
            // Thrown when productIds is empty.
            throw IllegalArgumentException("product ids cannot be null")
        }

    /**
     * check throws IllegalStateException at call time when products is empty. Otherwise let runs
     * the request chain and returns its Single. Non-2xx responses are mapped by
     * fromResponseToJoinableSites, and any error is converted by mapToSingleValidationError.
     */
    override fun getJoinableSites(
        baseUrl: String,
        authToken: AuthToken,
        products: List<String>,
        useCaseContext: UseCaseContext
    ) = check(products.isNotEmpty()).let {
        // The request is created only after check has passed.
        restClient
            .getJoinableSites(baseUrl, authToken, products)
            .map(fromResponseToJoinableSites())
            .onErrorResumeNext(
                mapToSingleValidationError(
                    Dependency.joinableSitesRest,
                    eventPropertiesForAnalytics(authToken),
                    useCaseContext
                )
            )
    }

    /**
     * Joins the site identified by cloudId and completes with no value on 204. A 500 throws
     * RetryJoinSiteTimeOutException, which retryWhen resubscribes on the given scheduler. 400, 403
     * and 412 throw specific ValidationErrors, parsed from the JSON error body where possible. Any
     * other code, including other 2xx codes, goes through toError. All failures end in
     * mapToSingleValidationError.
     */
    override fun joinSite(
        baseUrl: String,
        authToken: AuthToken,
        cloudId: String,
        scheduler: Scheduler,
        useCaseContext: UseCaseContext
    ) =
        restClient
            .joinSite(baseUrl, authToken, cloudId)
            .map { response ->
                return@map when (response.code()) {
                    // A 500 is treated as a time-out that can be retried. It is the only exception
                    // type the retry filter below lets through.
                    500 -> {
                        Sawyer.unsafe.d(TAG, "Join Site throwing 500 Time Out")
                        throw RetryJoinSiteTimeOutException(response)
                    }
                    // Only 204 counts as success. The true value is discarded by toCompletable.
                    204 -> true
                    // A 400 body is read as JSON. For example,
                    // {"errorKey":"licence-exceeded","errorDetail":"x"} gives
                    // Pair("licence-exceeded","x"), which matches ERROR_KEY_LICENSE_EXCEEDED and
                    // produces JOIN_SITE_LICENSES_EXCEEDED with html "licence-exceeded - x".
                    400 -> {
                        // getJssError returns null for an absent body or a body that is not valid
                        // JSON.
                        val errorPair = getJssError(response.errorBody()?.string())
                        if (errorPair?.first == ERROR_KEY_LICENSE_EXCEEDED) {
                            throw ValidationError(
                                JOIN_SITE_LICENSES_EXCEEDED,
                                error = null,
                                nullableHtml = "${errorPair.first} - ${errorPair.second}",
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = Contract(Dependency.joinSitesRest)
                            )
                        } else {
                            // Every other 400, including one with an unreadable body, becomes
                            // BAD_REQUEST. The html is "" when no pair was parsed. In trackEvent
                            // this is the joinSitesRest BAD_REQUEST path that goes to
                            // trackJoinSiteFailed with error.html.
                            throw ValidationError(
                                BAD_REQUEST,
                                error = null,
                                nullableHtml = if (errorPair != null) {
                                    "${errorPair.first} - ${errorPair.second}"
                                } else "",
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = Contract(Dependency.joinSitesRest)
                            )
                        }
                    }
                    // 412 carries the HttpError as its error and a fixed html naming JOIN_SITE.
                    PRECONDITION_FAILED_RESPONSE_CODE -> {
                        throw ValidationError(
                            JOIN_SITE_PRECONDITION_FAILED,
                            error = HttpError(response),
                            nullableHtml = "Precondition failed[$JOIN_SITE]",
                            errorCode = response.code(),
                            traceIds = TraceIds(response),
                            errorCategory = Contract(Dependency.joinSitesRest)
                        )
                    }
                    // A 403 is split three ways on the parsed body.
                    403 -> {
                        val errorPair = getJssError(response.errorBody()?.string())
                        // The "verification-required" key maps to JOIN_SITE_VERIFICATION_REQUIRED,
                        // which trackEvent hands to trackJoinSiteVerificationRequiredError.
                        if (errorPair?.first == ERROR_KEY_VERIFICATION_REQUIRED) {
                            throw ValidationError(
                                JOIN_SITE_VERIFICATION_REQUIRED,
                                error = HttpError(response),
                                nullableHtml = "Server error[$JOIN_SITE]",
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = Contract(Dependency.joinSitesRest)
                            )
                        } else if (errorPair != null) {
                            // Any other parsed JSON body becomes WRONG_CREDENTIALS. This holds
                            // even when both keys are missing: optString then gives empty strings,
                            // so the html is " - ".
                            throw ValidationError(
                                WRONG_CREDENTIALS,
                                error = null,
                                nullableHtml = "${errorPair.first} - ${errorPair.second}",
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = Contract(Dependency.joinSitesRest)
                            )
                        } else {
                            // A 403 whose body is absent or not valid JSON falls back to the
                            // generic conversion.
                            throw response.toError(Dependency.joinSitesRest)
                        }
                    }
                    else -> throw response.toError(Dependency.joinSitesRest)
                }
            }
            .retryWhen { errors ->
                // Only time-outs are retried, a limited number of times and with a delay between attempts
                errors.filter {
                    // Each error is classified. A retryable time-out passes the filter. Any other
                    // RuntimeException is rethrown as is, which ends retrying. A checked throwable
                    // is wrapped in JoinSiteException, which mapToSingleValidationError unwraps.
                    // Each passing error is zipped with the next index from 1 to
                    // MAX_NUMBER_OF_RETRIES and delayed on the given scheduler. With the defaults
                    // that allows at most 15 retries of 2 seconds each, about 30 seconds of
                    // waiting.
                    when (it) {
                        is RetryJoinSiteTimeOutException -> true
                        is RuntimeException -> throw it
                        else -> throw JoinSiteException(it)
                    }
                }.zipWith(
                    Observable.range(1, MAX_NUMBER_OF_RETRIES),
                    { _, i -> i }
                ).delay(
                        siteJoiningRetryTimeoutInSeconds,
                        TimeUnit.SECONDS,
                        scheduler
                    )
            }
            .onErrorResumeNext(
                mapToSingleValidationError(
                    Dependency.joinSitesRest,
                    eventPropertiesForAnalytics(authToken),
                    useCaseContext
                )
            )
            .toCompletable()

    /**
     * Emits the user profile. fromResponseToUserProfileResponse throws for non-2xx responses, and
     * mapToValidationError turns any error into a tracked ValidationError with the userProfileRest
     * dependency and the token's properties.
     */
    override fun getProfileForUser(
        baseUrl: String,
        authToken: AuthToken,
        useCaseContext: UseCaseContext
    ) =
        restClient
            .getUserProfile(baseUrl, authToken)
            .map(fromResponseToUserProfileResponse())
            .onErrorResumeNext(
                mapToValidationError(
                    Dependency.userProfileRest,
                    eventPropertiesForAnalytics(authToken),
                    useCaseContext
                )
            )

    /**
     * Looks up token info for a raw token string and turns the Observable into a Single. No
     * analytics properties are passed, so the error is tracked with only the dependency and the
     * context. Success and failure are also reported as the GET_TOKEN_INFO task inside
     * fromResponseToTokenInfoResponse.
     */
    override fun getTokenInfo(baseUrl: String, token: String, useCaseContext: UseCaseContext) =
        restClient
            .getTokenInfo(baseUrl, token)
            .map(fromResponseToTokenInfoResponse())
            .onErrorResumeNext(
                mapToValidationError<TokenInfoResponse>(
                    Dependency.tokenInfoRest,
                    useCaseContext = useCaseContext
                )
            )
            .toSingle()

    /**
     * Asks whether the account can be closed, on the IO dispatcher. This method does not throw
     * Exceptions to its caller. Any Exception raised in the try block, including the ones thrown
     * there on purpose, is converted with analytics tracking and returned as
     * DeleteAccountAPIResult.Error.
     */
    override suspend fun canCloseAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        locale: String,
        useCaseContext: UseCaseContext
    ): DeleteAccountAPIResult {
        // withContext switches to dispatcherProvider.io for both the blocking call and the
        // conversion of the response.
        return withContext(dispatcherProvider.io) {
            try {
                // restClient.canCloseAccount is called directly from this suspend block and
                // returns a Response here.
                val response = restClient.canCloseAccount(baseUrl, accountId, authToken, locale)
                // A 2xx response is interpreted by handleCanCloseSuccessResponse. That method can
                // itself throw for an empty body, which the catch block below converts.
                when {
                    response.isSuccessful -> handleCanCloseSuccessResponse(response)
                    // A 403 becomes CAN_CLOSE_FORBIDDEN, with the response message as html and a
                    // Contract category.
                    response.code() == 403 -> {
                        throw ValidationError(
                            CAN_CLOSE_FORBIDDEN,
                            error = HttpError(response),
                            nullableHtml = response.message(),
                            errorCode = response.code(),
                            traceIds = TraceIds(response),
                            errorCategory = Contract(Dependency.canCloseRest)
                        )
                    }
                    else -> throw response.toError(Dependency.canCloseRest)
                }
            } catch (e: Exception) {
                // The catch passes null properties, so tracked events carry no token properties,
                // and tags the conversion with canCloseRest.
                val error = toValidationErrorWithAnalyticsTracking(e, Dependency.canCloseRest,
                    null,
                    useCaseContext
                )
                // Converted errors are returned inside the result, not thrown.
                DeleteAccountAPIResult.Error(
                    error
                )
            }
        }
    }

    /**
     * Deletes the account on the IO dispatcher and reports the outcome as a
     * DeleteAccountAPIResult. Any 2xx gives DeleteAccountSuccess. 403 and 429 get specific types,
     * and anything else goes through toError. As in canCloseAccount, every Exception raised in the
     * try block becomes DeleteAccountAPIResult.Error after tracked conversion.
     */
    override suspend fun performDeleteAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        useCaseContext: UseCaseContext
    ): DeleteAccountAPIResult {
        // Runs on the IO dispatcher.
        return withContext(dispatcherProvider.io) {
            // Exceptions thrown in this block are caught below.
            try {
                // The delete call itself; its status decides the result below.
                val response = restClient.performDeleteAccount(baseUrl, accountId, authToken)
                // Any 2xx status counts as a successful delete.
                if (response.isSuccessful) {
                    DeleteAccountSuccess
                } else {
                    // Non-2xx statuses: 403, 429 and everything else.
                    when (response.code()) {
                        // 403 becomes DELETE_ACCOUNT_FORBIDDEN with no html. trackEvent records it
                        // as deleteAccountForbidden with no error_reason.
                        403 -> {
                            throw ValidationError(
                                DELETE_ACCOUNT_FORBIDDEN,
                                error = HttpError(response),
                                nullableHtml = null,
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = Contract(Dependency.deleteAccountRest)
                            )
                        }
                        // 429 is categorised as a network Dependency error, not a Contract error
                        // like the other specific statuses. In trackEvent, TOO_MANY_REQUESTS is
                        // tracked only for deleteAccountRest.
                        TOO_MANY_REQUEST_RESPONSE_CODE -> {
                            throw ValidationError(
                                TOO_MANY_REQUESTS,
                                error = HttpError(response),
                                nullableHtml = null,
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = ErrorCategory.Dependency(Dependency.network)
                            )
                        }
                        else -> {
                            // Any other non-2xx status goes through toError with the
                            // deleteAccountRest dependency.
                            throw response.toError(Dependency.deleteAccountRest)
                        }
                    }
                }
            } catch (e: Exception) {
                // The catch tags the conversion with deleteAccountRest and passes null properties.
                val error = toValidationErrorWithAnalyticsTracking(e, Dependency.deleteAccountRest,
                    null,
                    useCaseContext
                )
                // The converted ValidationError is returned inside the result, not thrown.
                DeleteAccountAPIResult.Error(
                    error
                )
            }
        }
    }

    /**
     * Tracks a ValidationError the caller already holds, without converting it. The screen in the
     * context decides which endpoint it is charged to: the can-close screen uses canCloseRest, and
     * every other screen uses deleteAccountRest. No extra properties are sent.
     */
    override fun reportDeleteAccountError(
        validationError: ValidationError,
        useCaseContext: UseCaseContext
    ) {
        // Chooses the dependency that decides the analytics subject in trackEvent.
        val dependency =
            if (useCaseContext.authScreen == MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN) {
                Dependency.canCloseRest
            } else {
                Dependency.deleteAccountRest
            }
        // Properties are null, so the event carries only error_code and error_reason when they
        // apply.
        trackEvent(validationError, dependency, null, useCaseContext)
    }

    /**
     * Interprets a 2xx can-close response. A null body throws UNKNOWN_ERROR with a Dependency
     * category rather than a Contract one. When both lists are empty the result is
     * EmptyErrorsWarnings. Otherwise the lists are returned in CanCloseSuccess: for example, no
     * errors and one warning gives CanCloseSuccess([], [warning]). This method is internal and is
     * called from inside canCloseAccount's try block.
     */
    internal fun handleCanCloseSuccessResponse(response: Response<CanCloseResponseModel>):
        DeleteAccountAPIResult {
        // An empty body is thrown, not returned, so canCloseAccount's catch turns it into an Error
        // result.
        val body =
            response.body() ?: throw ValidationError(
                UNKNOWN_ERROR,
                error = null,
                nullableHtml = "Empty message body CAN_CLOSE",
                errorCode = response.code(),
                traceIds = TraceIds(response),
                errorCategory = ErrorCategory.Dependency(Dependency.canCloseRest)
            )
        // The errors and warnings lists are read from the body as they are.
        val errorMessages = body.errors
        // Warnings alone are enough to make the result CanCloseSuccess.
        val warningMessages = body.warnings
        // Only the case with neither errors nor warnings yields EmptyErrorsWarnings.
        return if (errorMessages.isEmpty() && warningMessages.isEmpty()) {
            // Neither list has entries.
            EmptyErrorsWarnings
        } else {
            // At least one list has entries; both are passed through.
            CanCloseSuccess(errorMessages, warningMessages)
        }
    }

    /**
     * Mapper for token info, where the body is a Kotlin Result produced by deserialisation.
     * getOrThrow rethrows a stored failure. A SerializationException becomes UNKNOWN_ERROR
     * carrying the original exception, and other failures are rethrown unchanged. The outer
     * runCatching reports GET_TOKEN_INFO success or failure to analytics and then rethrows, so the
     * Observable still errors. A 2xx with a null body returns null and counts as a success.
     */
    private fun fromResponseToTokenInfoResponse(): Func1<Response<Result<TokenInfoResponse>>, TokenInfoResponse> =
        Func1 { response ->
            runCatching {
                // Only 2xx responses are unpacked.
                if (response.isSuccessful) {
                    // The inner runCatching isolates deserialisation failures so that only
                    // SerializationException is rewrapped.
                    runCatching {
                        // A stored failure is rethrown here.
                        response.body()?.getOrThrow()
                    }.recover {
                        // Only SerializationException is rewrapped, as UNKNOWN_ERROR with the
                        // exception as its error.
                        if (it is SerializationException) {
                            // Thrown from recover, so the outer runCatching catches it and reports
                            // a task failure.
                            throw ValidationError(
                                UNKNOWN_ERROR,
                                nullableHtml = null,
                                error = it,
                                errorCode = response.code(),
                                traceIds = TraceIds(response),
                                errorCategory = Contract(Dependency.tokenInfoRest)
                            )
                        } else {
                            // Other failures are rethrown unchanged.
                            throw it
                        }
                    }.getOrThrow()
                } else {
                    // A non-2xx status also passes through the outer runCatching, so it is
                    // reported as a task failure before propagating.
                    throw response.toError(Dependency.tokenInfoRest)
                }
            }.onSuccess {
                // Runs only when no throwable escaped the block.
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_TOKEN_INFO)
            }.onFailure {
                // The throwable is sent with the failure, then getOrThrow rethrows it into the
                // stream.
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_TOKEN_INFO, throwable = it)
            }.getOrThrow()
        }

    /**
     * Mapper for the user profile. A 2xx returns the body, which may be null. Any other status
     * throws through toError with the userProfileRest dependency.
     */
    private fun fromResponseToUserProfileResponse
    (): Func1<Response<UserProfileResponse>, UserProfileResponse> =
        Func1 {
            // Only 2xx responses return the body.
            if (it.isSuccessful) {
                // The body may be null.
                it.body()
            } else {
                // The thrown error reaches onErrorResumeNext in getProfileForUser.
                throw (it.toError(Dependency.userProfileRest))
            }
        }

    /**
     * Mapper for joinable sites. A 2xx returns the body. A 400 throws JOINABLE_SITES_BAD_REQUEST
     * carrying an HttpError, whose errorBodyString trackEvent parses for the server's errorKey.
     * Other statuses go through toError.
     */
    private fun fromResponseToJoinableSites(): Func1<Response<JoinableSites>, JoinableSites> =
        Func1 {
            // Only 2xx responses return the body.
            if (it.isSuccessful) {
                // The body may be null.
                it.body()
            } else {
                // Non-2xx statuses: 400 and everything else.
                when (it.code()) {
                    // 400 is the only status given its own error type for this endpoint.
                    400 -> {
                        // The HttpError is attached so trackEvent can hand its error body to
                        // trackJoinableSitesError.
                        throw ValidationError(
                            JOINABLE_SITES_BAD_REQUEST,
                            error = HttpError(it),
                            nullableHtml = null,
                            errorCode = it.code(),
                            traceIds = TraceIds(it),
                            errorCategory = Contract(Dependency.joinableSitesRest)
                        )
                    }
                    else -> {
                        // Any other status goes through toError with the joinableSitesRest
                        // dependency.
                        throw it.toError(Dependency.joinableSitesRest)
                    }
                }
            }
        }

    /**
     * Sends one analytics error event for a ValidationError. actionSubject comes from the
     * dependency alone. A second when on the error type sets authActionSubjectId and the reason.
     * Some branches send a dedicated event and return early. Nothing is sent when
     * authActionSubjectId ends up null. Example: TIMEOUT with joinSitesRest gives joinSiteTimeout,
     * reason TIMEOUT and subject JOIN_SITE_REST_API.
     */
    override fun trackEvent(
        error: ValidationError,
        dependency: Dependency,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ) {
        // Declared without a value. Every non-returning branch below assigns it exactly once, and
        // a new branch must do the same or return.
        val authActionSubjectId: AuthActionSubjectId?
        val errorEvent = error.errorType
        // actionSubject is null for any dependency not listed. The event is still sent with a null
        // subject if an id was chosen.
        val actionSubject = when {
            dependency == Dependency.accessibleProductsRest -> {
                GASAuthEvents.AuthActionSubject.ACCESSIBLE_PRODUCTS_REST_API
            }
            dependency == Dependency.userProfileRest -> {
                GASAuthEvents.AuthActionSubject.USER_PROFILE_REST_API
            }
            dependency == Dependency.tokenInfoRest -> {
                GASAuthEvents.AuthActionSubject.TOKEN_INFO_REST_API
            }
            dependency == Dependency.joinableSitesRest -> {
                GASAuthEvents.AuthActionSubject.JOINABLE_SITES_REST_API
            }
            dependency == Dependency.joinSitesRest -> {
                GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            }
            dependency == Dependency.canCloseRest -> {
                GASAuthEvents.AuthActionSubject.CAN_CLOSE_REST_API
            }
            dependency == Dependency.deleteAccountRest -> {
                GASAuthEvents.AuthActionSubject.DELETE_ACCOUNT_REST_API
            }
            else -> {
                null
            }
        }
        // May be null, in which case no error_code is added.
        val errorCode =
            error.errorCode
        // This value is the error_reason property. null means the key is left out, as for the
        // precondition, licence, forbidden and too-many-requests types.
        val authApiErrorReason =
            when (errorEvent) {
                // Connectivity failures get one subject id per dependency.
                ValidationError.Type.NO_CONNECTIVITY -> {
                    // Dependencies not listed get null, so nothing is tracked.
                    authActionSubjectId = when {
                        dependency == Dependency.accessibleProductsRest -> {
                            siteNoConnectivity
                        }
                        dependency == Dependency.userProfileRest -> {
                            userProfileNoConnectivity
                        }
                        dependency == Dependency.tokenInfoRest -> {
                            tokenInfoNoConnectivity
                        }
                        dependency == Dependency.joinableSitesRest -> {
                            joinableSitesNoConnectivity
                        }
                        dependency == Dependency.joinSitesRest -> {
                            joinSiteNoConnectivity
                        }
                        dependency == Dependency.canCloseRest -> {
                            canCloseNoConnectivity
                        }
                        dependency == Dependency.deleteAccountRest -> {
                            deleteAccountNoConnectivity
                        }
                        else -> {
                            null
                        }
                    }
                    // Reason for all connectivity failures.
                    GASAuthEvents.AuthRestApiErrorReason.NO_CONNECTIVITY
                }
                // Time-outs follow the same per-dependency pattern.
                ValidationError.Type.TIMEOUT -> {
                    // Dependencies not listed get null, so nothing is tracked.
                    authActionSubjectId = when {
                        dependency == Dependency.accessibleProductsRest -> {
                            siteTimeOut
                        }
                        dependency == Dependency.userProfileRest -> {
                            userProfileTimeout
                        }
                        dependency == Dependency.tokenInfoRest -> {
                            tokenInfoTimeOut
                        }
                        dependency == Dependency.joinableSitesRest -> {
                            joinableSitesTimeout
                        }
                        dependency == Dependency.joinSitesRest -> {
                            joinSiteTimeout
                        }
                        dependency == Dependency.canCloseRest -> {
                            canCloseTimeout
                        }
                        dependency == Dependency.deleteAccountRest -> {
                            deleteAccountTimeout
                        }
                        else -> {
                            null
                        }
                    }
                    // Reason for all time-outs.
                    GASAuthEvents.AuthRestApiErrorReason.TIMEOUT
                }
                // IO failures follow the same per-dependency pattern.
                ValidationError.Type.IO_ERROR -> {
                    // Dependencies not listed get null, so nothing is tracked.
                    authActionSubjectId = when {
                        dependency == Dependency.accessibleProductsRest -> {
                            siteIO
                        }
                        dependency == Dependency.userProfileRest -> {
                            userProfileIO
                        }
                        dependency == Dependency.tokenInfoRest -> {
                            tokenInfoIO
                        }
                        dependency == Dependency.joinableSitesRest -> {
                            joinableSitesIO
                        }
                        dependency == Dependency.joinSitesRest -> {
                            joinSiteIO
                        }
                        dependency == Dependency.canCloseRest -> {
                            canCloseIO
                        }
                        dependency == Dependency.deleteAccountRest -> {
                            deleteAccountIO
                        }
                        else -> {
                            null
                        }
                    }
                    // Reason for all IO failures.
                    GASAuthEvents.AuthRestApiErrorReason.IO
                }
                // BAD_REQUEST follows the per-dependency pattern except for joinSitesRest.
                ValidationError.Type.BAD_REQUEST -> {
                    // Dependencies not listed get null, so nothing is tracked.
                    authActionSubjectId = when {
                        dependency == Dependency.accessibleProductsRest -> {
                            siteBadRequest
                        }
                        dependency == Dependency.userProfileRest -> {
                            userProfileBadRequest
                        }
                        dependency == Dependency.tokenInfoRest -> {
                            tokenInfoBadRequest
                        }
                        dependency == Dependency.joinableSitesRest -> {
                            joinableSitesBadRequest
                        }
                        dependency == Dependency.joinSitesRest -> {
                            // For joinSitesRest the event is sent by trackJoinSiteFailed, which
                            // adds error_str from error.html, for example "someKey - someDetail"
                            // or "" from the joinSite 400 branch.
                            trackJoinSiteFailed(
                                joinSiteBadRequest,
                                GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST,
                                error.html,
                                errorCode,
                                properties,
                                useCaseContext
                            )
                            // Returns so the generic event at the end is not sent as well.
                            return
                        }
                        dependency == Dependency.canCloseRest -> {
                            canCloseBadRequest
                        }
                        dependency == Dependency.deleteAccountRest -> {
                            deleteAccountBadRequest
                        }
                        else -> {
                            null
                        }
                    }
                    // Reason for the other dependencies.
                    GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST
                }
                // UNKNOWN_ERROR follows the per-dependency pattern.
                ValidationError.Type.UNKNOWN_ERROR -> {
                    // Dependencies not listed get null, so nothing is tracked.
                    authActionSubjectId =
                        when {
                            dependency == Dependency.accessibleProductsRest -> {
                                siteUnknown
                            }
                            dependency == Dependency.userProfileRest -> {
                                userProfileUnknown
                            }
                            dependency == Dependency.tokenInfoRest -> {
                                tokenInfoUnknown
                            }
                            dependency == Dependency.joinableSitesRest -> {
                                joinableSitesUnknown
                            }
                            dependency == Dependency.joinSitesRest -> {
                                joinSiteUnknown
                            }
                            dependency == Dependency.canCloseRest -> {
                                canCloseUnknown
                            }
                            dependency == Dependency.deleteAccountRest -> {
                                deleteAccountUnknown
                            }
                            else -> {
                                null
                            }
                        }
                    // Reason for all unknown errors.
                    GASAuthEvents.AuthRestApiErrorReason.UNKNOWN
                }
                // WRONG_CREDENTIALS follows the per-dependency pattern except for joinSitesRest.
                ValidationError.Type.WRONG_CREDENTIALS -> {
                    // Dependencies not listed get null, so nothing is tracked.
                    authActionSubjectId = when {
                        dependency == Dependency.accessibleProductsRest -> {
                            siteWrongCredentials
                        }
                        dependency == Dependency.userProfileRest -> {
                            userProfileWrongCredentials
                        }
                        dependency == Dependency.tokenInfoRest -> {
                            tokenInfoWrongCredentials
                        }
                        dependency == Dependency.joinableSitesRest -> {
                            joinableSitesWrongCredentials
                        }
                        dependency == Dependency.joinSitesRest -> {
                            // For joinSitesRest the event goes through trackJoinSiteFailed with
                            // error.html as error_str, as for BAD_REQUEST.
                            trackJoinSiteFailed(
                                joinSiteWrongCredentials,
                                GASAuthEvents.AuthRestApiErrorReason.WRONG_CREDENTIALS,
                                error.html,
                                errorCode,
                                properties,
                                useCaseContext
                            )
                            // Prevents a second, generic event.
                            return
                        }
                        dependency == Dependency.canCloseRest -> {
                            canCloseWrongCredentials
                        }
                        dependency == Dependency.deleteAccountRest -> {
                            deleteAccountWrongCredentials
                        }
                        else -> {
                            null
                        }
                    }
                    // Reason for the other dependencies.
                    GASAuthEvents.AuthRestApiErrorReason.WRONG_CREDENTIALS
                }
                // The id is assigned before the check because the fall-through path still needs
                // it.
                ValidationError.Type.JOINABLE_SITES_BAD_REQUEST -> {
                    authActionSubjectId = joinableSitesServer
                    // The cause decides between the detailed and the generic event.
                    val cause = error.cause
                    // When the cause is an HttpError, its raw body is parsed for the server
                    // errorKey and sent by trackJoinableSitesError, which then ends this call.
                    // Otherwise the generic event goes out with joinableSitesServer and reason
                    // BAD_REQUEST.
                    if (cause is HttpError) {
                        trackJoinableSitesError(cause.errorBodyString, errorCode, properties, useCaseContext)
                        return
                    }
                    // Reason for the generic event.
                    GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST
                }
                // Tracked with no error_reason key.
                ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED -> {
                    authActionSubjectId = joinSitePreconditionFailed
                    null
                }
                // Tracked with no error_reason key.
                ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED -> {
                    authActionSubjectId = joinSiteLicenseExceeded
                    null
                }
                // Sent only through the dedicated tracker, which adds errorKey
                // "verification-required". authActionSubjectId is left unassigned because the
                // branch returns.
                ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED -> {
                    trackJoinSiteVerificationRequiredError(errorCode, properties, useCaseContext)
                    return
                }
                // Tracked with no error_reason key.
                ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN -> {
                    authActionSubjectId = deleteAccountForbidden
                    null
                }
                // Only a deleteAccountRest 429 produces an event. For other dependencies the id is
                // null and nothing is sent. The reason is null in both cases.
                ValidationError.Type.TOO_MANY_REQUESTS -> {
                    authActionSubjectId = if (dependency == Dependency.deleteAccountRest) {
                        deleteAccountTooManyRequests
                    } else {
                        null
                    }
                    null
                }
                else -> {
                    authActionSubjectId = null
                    null
                }
            }

        // The generic event is sent only when a subject id was chosen.
        if (authActionSubjectId != null) {
            // Caller properties go in first, so error_code and error_reason written afterwards
            // replace any caller value under the same key. The dedicated trackers below do the
            // opposite.
            val eventProperties = LinkedHashMap<String, Any?>()
            if (properties != null) {
                eventProperties.putAll(properties)
            }
            if (errorCode != null) {
                eventProperties["error_code"] = errorCode
            }
            if (authApiErrorReason != null) {
                eventProperties["error_reason"] = authApiErrorReason.reason
            }
            authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                    useCaseContext.authScreen,
                    authActionSubjectId,
                    useCaseContext != defaultContext,
                    actionSubject
                ),
                eventProperties
            )
        }
    }

    /**
     * Event for a joinable-sites 400 whose cause is an HttpError. The server errorKey is reported,
     * or "unknown" when the body has no key, is not JSON or is absent. error_reason is always
     * UNKNOWN. Caller properties are applied last and so override errorKey, error_code and
     * error_reason.
     */
    private fun trackJoinableSitesError(
        errorBody: String?,
        errorCode: Int?,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ) {
        // getJssError returns null for an absent or unparsable body.
        val errorPair = getJssError(errorBody)
        val errorTag = errorPair?.first
        val eventProperties = HashMap<String, Any?>().apply {
            // optString yields "" for a missing key, and that case is reported as "unknown" too.
            put("errorKey", if (errorTag.isNullOrEmpty()) "unknown" else errorTag)
            errorCode?.let { put("error_code", it) }
            put("error_reason", GASAuthEvents.AuthRestApiErrorReason.UNKNOWN.reason)
            properties?.let { putAll(it) }
        }
        authAnalytics.trackEvent(
            GASAuthEvents.getErrorEvent(
                useCaseContext.authScreen,
                joinableSitesServer,
                useCaseContext != defaultContext,
                GASAuthEvents.AuthActionSubject.JOINABLE_SITES_REST_API
            ),
            eventProperties
        )
    }

    /**
     * Event for JOIN_SITE_VERIFICATION_REQUIRED. The errorKey is fixed to the verification
     * constant, whatever the body said. error_reason is UNKNOWN, and caller properties are applied
     * last.
     */
    private fun trackJoinSiteVerificationRequiredError(
        errorCode: Int?,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ) {
        val eventProperties = HashMap<String, Any?>().apply {
            put("errorKey", ERROR_KEY_VERIFICATION_REQUIRED)
            errorCode?.let { put("error_code", it) }
            put("error_reason", GASAuthEvents.AuthRestApiErrorReason.UNKNOWN.reason)
            properties?.let { putAll(it) }
        }
        authAnalytics.trackEvent(
            GASAuthEvents.getErrorEvent(
                useCaseContext.authScreen,
                joinSiteVerificationRequired,
                useCaseContext != defaultContext,
                GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            ),
            eventProperties
        )
    }

    /**
     * Event for join-site BAD_REQUEST and WRONG_CREDENTIALS. It records the given reason, the
     * error code when present and errorStr as error_str. Caller properties are applied last and
     * override those keys. actionSubjectId is always non-null here, so unlike trackEvent's generic
     * path this event is always sent.
     */
    private fun trackJoinSiteFailed(
        actionSubjectId: AuthActionSubjectId,
        apiErrorReason: GASAuthEvents.AuthRestApiErrorReason,
        errorStr: String,
        errorCode: Int?,
        properties: Map<String, Any?>?,
        useCaseContext: UseCaseContext
    ) {
        // Caller properties are added after the built-in keys and override them.
        val eventProperties = HashMap<String, Any?>().apply {
            errorCode?.let { put("error_code", it) }
            put("error_str", errorStr)
            put("error_reason", apiErrorReason.reason)
            properties?.let { putAll(it) }
        }
        // The subject is always JOIN_SITE_REST_API.
        authAnalytics.trackEvent(
            GASAuthEvents.getErrorEvent(
                useCaseContext.authScreen,
                actionSubjectId,
                useCaseContext != defaultContext,
                GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            ),
            eventProperties
        )
    }

    /**
     * Reads errorKey and errorDetail from a JSON error body. A null body or invalid JSON gives
     * null, and the parse failure is logged. A valid object missing either key yields "" for that
     * key, so a non-null pair does not mean the server sent a key.
     */
    private fun getJssError(errorBody: String?): Pair<String?, String?>? {
        return if (errorBody != null) {
            try {
                // Throws for a body that is not a JSON object; caught below.
                val jsonObject = JSONObject(errorBody)
                // Missing keys become "".
                val errorTag = jsonObject.optString("errorKey")
                val errorDetail = jsonObject.optString("errorDetail")
                return Pair(errorTag, errorDetail)
            } catch (e: Exception) {
                // Parse failures are logged and end in a null result.
                Sawyer.safe.wtf(TAG, e, "JSON exception while parsing error body")
                null
            }
        } else {
            null
        }
    }

    /**
     * Builds an Observable error resumer for onErrorResumeNext. It converts any throwable with the
     * given dependency, properties and context, using the inherited tracking conversion.
     * properties defaults to null and the context to defaultContext.
     */
    private fun <T> mapToValidationError(
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Observable<out T>> = Func1 { e ->
        Observable.error<T>(
            toValidationErrorWithAnalyticsTracking(e, dependency,
                properties,
                useCaseContext = useCaseContext
            )
        )
    }

    /**
     * Single version of mapToValidationError. It also unwraps JoinSiteException, which joinSite's
     * retry filter wraps around checked throwables, so the conversion sees the original throwable.
     */
    private fun <T> mapToSingleValidationError(
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Single<out T>> = Func1 { e ->
        Single.error<T>(
            if (e is JoinSiteException) {
                // The wrapped throwable is converted, not the JoinSiteException itself.
                toValidationErrorWithAnalyticsTracking(e.throwable, dependency,
                    properties,
                    useCaseContext = useCaseContext
                )
            } else {
                // Every other throwable is converted as is.
                toValidationErrorWithAnalyticsTracking(e, dependency,
                    properties,
                    useCaseContext = useCaseContext
                )
            }
        )
    }

    /**
     * Shorthand for the inherited toValidationError on a Response, used for status codes this
     * class does not map to a specific error type.
     */
    private fun Response<*>.toError(dependency: Dependency) =
        toValidationError(dependency)

    companion object {
        // Default delay in seconds before each joinSite retry.
        private const val SITE_JOINING_WAIT_TIME_IN_SECONDS = 2L
        // Upper bound of the index range zipped with retryable errors, so joinSite retries at most
        // this many times.
        private const val MAX_NUMBER_OF_RETRIES = 15
        private const val TAG = "LoginUseCase"
        // HTTP status mapped to JOIN_SITE_PRECONDITION_FAILED.
        private const val PRECONDITION_FAILED_RESPONSE_CODE = 412
        // HTTP status mapped to TOO_MANY_REQUESTS in performDeleteAccount.
        private const val TOO_MANY_REQUEST_RESPONSE_CODE = 429
        // errorKey value in a joinSite 400 body that selects JOIN_SITE_LICENSES_EXCEEDED.
        private const val ERROR_KEY_LICENSE_EXCEEDED = "licence-exceeded"
        // errorKey value in a joinSite 403 body that selects JOIN_SITE_VERIFICATION_REQUIRED; it
        // is also reported as errorKey by trackJoinSiteVerificationRequiredError.
        private const val ERROR_KEY_VERIFICATION_REQUIRED = "verification-required"
        // Tag embedded in joinSite error html strings.
        private const val JOIN_SITE = "JOIN_SITE"
        private const val CAN_CLOSE = "CAN_CLOSE"
    }
}
