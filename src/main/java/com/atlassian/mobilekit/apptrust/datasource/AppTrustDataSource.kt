/*
 * Calls the app trust backend for three operations: fetching a challenge, exchanging that
 * challenge plus an integrity token for an app trust token, and validating device integrity. Each
 * public method builds a Retrofit service for a base URL, records a task start in analytics, sends
 * the request, and maps the HTTP response or any thrown exception to a result type. Success and
 * failure are recorded in analytics under the same task id that was used for the start. Failed
 * responses and exceptions both become AppTrustAPIError through shared converters, which set the
 * error type and retriable flag from the HTTP code or the exception class.
 */
package com.atlassian.mobilekit.apptrust.datasource

import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.DeviceIntegrityCompromised
import com.atlassian.mobilekit.apptrust.DeviceIntegrityResult
import com.atlassian.mobilekit.apptrust.DeviceIntegritySafe
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalyticEvent
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.analytics.AppTrustTaskId
import com.atlassian.mobilekit.apptrust.analytics.GASAppTrustEvents
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory
import com.atlassian.mobilekit.apptrust.network.request.AppTrustValidationRequest
import com.atlassian.mobilekit.apptrust.network.request.DeviceInfo
import com.atlassian.mobilekit.apptrust.network.request.DeviceIntegrityValidationRequest
import com.atlassian.mobilekit.apptrust.network.response.AppTrustChallengeResponse
import com.atlassian.mobilekit.apptrust.network.response.AppTrustTokenResponse
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.apptrust.result.AppTrustChallengeResult
import com.atlassian.mobilekit.apptrust.result.AppTrustTokenValidationResult
import com.atlassian.mobilekit.apptrust.result.ChallengeFailure
import com.atlassian.mobilekit.apptrust.result.ChallengeSuccess
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationFailure
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationSuccess
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Holds no per-call state; every method creates its own service, so calls for different
 * environments can run side by side. The buildInfo default supplies the device fields sent with
 * the token and integrity requests.
 */
internal class AppTrustDataSource(
    private val serviceFactory: AppTrustServiceFactory,
    private val appTrustAnalytics: AppTrustAnalytics,
    private val buildInfo: BuildInfo = DefaultBuildInfo(),
) : AppTrustDataSourceApi {
    companion object {
        /**
         * Compared for exact equality with the error message of a 400 response to tell an
         * integrity failure apart from an ordinary bad request.
         */
        const val ATTEST_SERVICE_INTEGRITY_FAILURE = "integrity_failure"
        private const val TAG = "AppTrustDataSource"
        private const val ATTEST_SERVICE_UNKNOWN_ERROR_MESSAGE = "Unknown error for integrity token validation service"
        private const val CHALLENGE_SERVICE_UNKNOWN_ERROR_MESSAGE = "Unknown error for Challenge service"

        /**
         * These three tags are only written to the debug log, to mark the outcome of a device
         * integrity check.
         */
        private const val VALIDATION_SUCCESS = "validationSuccess"
        private const val VALIDATION_DENIED = "validationDenied"
        private const val VALIDATION_FAILED = "validationFailed"
        /**
         * Keys read from the JSON error body, where message, advice and evaluationType sit inside
         * a nested context object.
         */
        private const val JSON_KEY_CONTEXT = "context"
        private const val JSON_KEY_ADVICE = "advice"
        private const val JSON_KEY_MESSAGE = "message"
        private const val JSON_KEY_EVALUATION_TYPE = "evaluationType"
        private const val UNKNOWN_EVALUATION_TYPE = "unknown"
    }

    override suspend fun getChallenge(
        environment: AppTrustEnvironment,
        enableLogging: Boolean,
    ): AppTrustChallengeResult {
        // The service is created outside the try, so an exception thrown while creating it
        // propagates to the caller instead of becoming a ChallengeFailure.
        val service = serviceFactory.createService(getBaseUrl(environment), enableLogging)
        return try {
            appTrustAnalytics.taskStart(
                GASAppTrustEvents.challengeAPIStartEvent,
                AppTrustTaskId.CHALLENGE_REST_API
            )
            // A successful response with no body throws AppTrustAPIError inside this try; the
            // catch below hands it back unchanged through convertExceptionToAppTrustAPIError.
            val response = service.getChallenge()
            if (response.isSuccessful) {
                handleAppTrustChallengeResponse(response)
            } else {
                val error = convertErrorToAppTrustAPIError(response)
                trackErrorEvent(
                    GASAppTrustEvents.challengeAPIFailEvent,
                    AppTrustTaskId.CHALLENGE_REST_API,
                    error.errorMessage,
                    error.errorCode
                )
                ChallengeFailure(error)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of turning
            // into a failure result. Kotlin's coroutine CancellationException is this same Java
            // class.
            if (e is CancellationException) throw e
            val error = convertExceptionToAppTrustAPIError(e)
            trackErrorEvent(
                GASAppTrustEvents.challengeAPIFailEvent,
                AppTrustTaskId.CHALLENGE_REST_API,
                error.errorMessage,
                error.errorCode
            )
            ChallengeFailure(error)
        }
    }

    override suspend fun getAppTrustToken(
        packageName: String,
        nonce: String,
        integrityToken: String,
        environment: AppTrustEnvironment,
        oauthClientId: String,
        enableLogging: Boolean,
    ): AppTrustTokenValidationResult {
        val service = serviceFactory.createService(getBaseUrl(environment), enableLogging)
        return try {
            appTrustAnalytics.taskStart(
                GASAppTrustEvents.assertAPIStartEvent,
                AppTrustTaskId.ASSERT_REST_API
            )
            // The device details come from buildInfo and go to the server along with the raw
            // nonce; only analytics and error messages get the hashed form.
            val deviceInfo = getDeviceInfo()
            val request = AppTrustValidationRequest(
                packageName = packageName,
                challenge = nonce,
                integrityToken = integrityToken,
                oauthClientId = oauthClientId,
                deviceDetails = deviceInfo,
            )
            val response = service.getAppTrustToken(request)
            if (response.isSuccessful) {
                // The nonce is passed through so the success event can include its hash.
                handleIntegrityTokenValidationResponse(response, nonce)
            } else {
                // Passing the nonce means that a 400 error message will also carry the nonce's
                // hash.
                val error = convertErrorToAppTrustAPIError(response, nonce)
                trackErrorEvent(
                    GASAppTrustEvents.assertAPIFailEvent,
                    AppTrustTaskId.ASSERT_REST_API,
                    error.errorMessage,
                    error.errorCode
                )
                IntegrityTokenValidationFailure(error)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val error = convertExceptionToAppTrustAPIError(e)
            trackErrorEvent(
                GASAppTrustEvents.assertAPIFailEvent,
                AppTrustTaskId.ASSERT_REST_API,
                error.errorMessage,
                error.errorCode
            )
            IntegrityTokenValidationFailure(error)
        }
    }

    override suspend fun validateDeviceIntegrity(
        packageName: String,
        nonce: String,
        integrityToken: String,
    ): com.atlassian.mobilekit.model.Result<DeviceIntegrityResult> {
        // Always targets production with logging off, whatever environment the other calls use,
        // because this method takes no environment or logging parameter.
        val service = serviceFactory.createService(
            baseUrl = getBaseUrl(AppTrustEnvironment.PROD),
            enableLogging = false
        )
        return try {
            appTrustAnalytics.taskStart(
                GASAppTrustEvents.deviceIntegrityAssertAPIStartEvent,
                AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API
            )
            val deviceIntegrityRequest =
                buildDeviceIntegrityRequest(integrityToken, nonce, packageName)
            val response = service.getDeviceIntegrity(deviceIntegrityRequest)
            if (response.isSuccessful) {
                // The event carries only the SHA-256 hash of the nonce, so the value itself never
                // reaches analytics.
                appTrustAnalytics.taskSuccess(
                    event = GASAppTrustEvents.deviceIntegrityAssertAPISuccessEvent,
                    taskId = AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
                    map = mapOf(
                        "hashedNonce" to nonce.toSHA256Hash()
                    )
                )
                Sawyer.safe.d(TAG, VALIDATION_SUCCESS)
                com.atlassian.mobilekit.model.Result.Success(DeviceIntegritySafe)
            } else {
                val errorResponseBody = response.errorBody()
                // A 403 is treated as a verdict rather than a failure. It becomes Result.Success
                // carrying DeviceIntegrityCompromised, while any other non-2xx code becomes
                // Result.Error.
                if (response.code() == 403) {
                    // The error body is read only once on either branch: here by
                    // extractErrorDetails, or in the else branch by getErrorResponseMessage.
                    getDeviceIntegrityValidationDeniedInfo(errorResponseBody, nonce)
                } else {
                    Sawyer.safe.d(TAG, VALIDATION_FAILED)
                    val error = convertErrorToAppTrustAPIError(response, nonce)
                    trackErrorEvent(
                        GASAppTrustEvents.deviceIntegrityAssertAPIFailEvent,
                        AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
                        error.errorMessage,
                        error.errorCode
                    )
                    com.atlassian.mobilekit.model.Result.Error(error)
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Sawyer.safe.d(TAG, VALIDATION_FAILED)
            val error = convertExceptionToAppTrustAPIError(e)
            trackErrorEvent(
                GASAppTrustEvents.deviceIntegrityAssertAPIFailEvent,
                AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
                error.errorMessage,
                error.errorCode
            )
            com.atlassian.mobilekit.model.Result.Error(error)
        }
    }

    /**
     * Turns a 2xx challenge response into ChallengeSuccess, or records a failure and throws when
     * the body is null. The HTTP code is still attached to the thrown error.
     */
    private fun handleAppTrustChallengeResponse(
        response: Response<AppTrustChallengeResponse>
    ): AppTrustChallengeResult {
        val httpCode = response.code()
        return when (val body = response.body()) {
            null -> {
                appTrustAnalytics.taskFail(
                    event = GASAppTrustEvents.challengeAPIFailEvent,
                    taskId = AppTrustTaskId.CHALLENGE_REST_API,
                    errorMessage = CHALLENGE_SERVICE_UNKNOWN_ERROR_MESSAGE,
                    errorCode = httpCode,
                )
                throw AppTrustAPIError(
                    AppTrustAPIError.Type.UNKNOWN_ERROR,
                    CHALLENGE_SERVICE_UNKNOWN_ERROR_MESSAGE,
                    httpCode
                )
            }

            else -> {
                appTrustAnalytics.taskSuccess(
                    GASAppTrustEvents.challengeAPISuccessEvent,
                    AppTrustTaskId.CHALLENGE_REST_API
                )
                ChallengeSuccess(body.challenge)
            }
        }
    }

    /**
     * Works like handleAppTrustChallengeResponse for the token call, and also adds the hashed
     * nonce to the success event.
     */
    private fun handleIntegrityTokenValidationResponse(
        response: Response<AppTrustTokenResponse>,
        nonce: String,
    ): AppTrustTokenValidationResult {
        val httpCode = response.code()
        return when (val body = response.body()) {
            null -> {
                appTrustAnalytics.taskFail(
                    event = GASAppTrustEvents.assertAPIFailEvent,
                    taskId = AppTrustTaskId.ASSERT_REST_API,
                    errorMessage = ATTEST_SERVICE_UNKNOWN_ERROR_MESSAGE,
                    errorCode = httpCode,
                )
                throw AppTrustAPIError(
                    AppTrustAPIError.Type.UNKNOWN_ERROR,
                    ATTEST_SERVICE_UNKNOWN_ERROR_MESSAGE,
                    httpCode
                )
            }

            else -> {
                appTrustAnalytics.taskSuccess(
                    event = GASAppTrustEvents.assertAPISuccessEvent,
                    taskId = AppTrustTaskId.ASSERT_REST_API,
                    map = mapOf("hashedNonce" to nonce.toSHA256Hash())
                )
                IntegrityTokenValidationSuccess(body.appTrustToken)
            }
        }
    }

    /**
     * Puts the caller's token, package and nonce together with fresh device details; the nonce
     * goes out in the challenge field.
     */
    private fun buildDeviceIntegrityRequest(
        integrityToken: String,
        nonce: String,
        packageName: String,
    ): DeviceIntegrityValidationRequest {
        val deviceInfo = getDeviceInfo()

        return DeviceIntegrityValidationRequest(
            integrityToken = integrityToken,
            packageName = packageName,
            challenge = nonce,
            deviceDetails = deviceInfo,
        )
    }

    /**
     * The device field takes deviceName, build takes deviceModel, and manufacturer takes
     * deviceManufacturer.
     */
    private fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        device = buildInfo.deviceName,
        build = buildInfo.deviceModel,
        manufacturer = buildInfo.deviceManufacturer,
    )

    private fun getDeviceIntegrityValidationDeniedInfo(
        errorResponseBody: ResponseBody?,
        nonce: String
    ): com.atlassian.mobilekit.model.Result<DeviceIntegrityResult> {
        Sawyer.safe.d(TAG, VALIDATION_DENIED)
        // Recorded as task success, because the service gave a definite answer about the device.
        appTrustAnalytics.taskSuccess(
            event = GASAppTrustEvents.deviceIntegrityAssertAPISuccessEvent,
            taskId = AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
            map = mapOf(
                "hashedNonce" to nonce.toSHA256Hash()
            )
        )

        val (advice, evaluationType) =
            extractErrorDetails(errorResponseBody)
        // The evaluation type comes first, followed by each advice entry. For example, type E with
        // advice A1 and A2 gives the message "[E, A1, A2]". A missing or unparseable body gives
        // "[unknown]".
        val combinedList = listOf(evaluationType) + advice
        val errorMessage = combinedList.toString()
        return com.atlassian.mobilekit.model.Result.Success(
            DeviceIntegrityCompromised(errorMessage)
        )
    }

    /**
     * Reads the advice list and evaluation type from the context object of the error body. It
     * never throws: parse errors are logged, and whatever was gathered before the error is
     * returned.
     */
    private fun extractErrorDetails(errorResponseBody: ResponseBody?): Pair<List<String>, String> {
        val adviceList = mutableListOf<String>()
        var evaluationType = UNKNOWN_EVALUATION_TYPE

        // Reading the body consumes it, so it cannot be read again later in the same call.
        errorResponseBody?.string()?.let { errorBody ->
            try {
                val jsonObject = JSONObject(errorBody)
                val context = jsonObject.optJSONObject(JSON_KEY_CONTEXT)
                context?.let {
                    // A missing advice array is treated as empty, so the loop simply does nothing.
                    val advice = it.optJSONArray(JSON_KEY_ADVICE) ?: JSONArray()
                    for (i in 0 until advice.length()) {
                        adviceList.add(advice.getString(i))
                    }
                    evaluationType = it.optString(JSON_KEY_EVALUATION_TYPE) ?: UNKNOWN_EVALUATION_TYPE
                }
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Error extracting advice")
            }
        }

        return Pair(adviceList, evaluationType)
    }

    /**
     * The order of the branches matters. UnknownHostException and SocketTimeoutException both
     * extend IOException, so they must be checked before the general IOException branch or they
     * would be reported as IO_ERROR. An AppTrustAPIError passes through unchanged, and only the
     * three network cases are marked retriable.
     */
    private fun convertExceptionToAppTrustAPIError(throwable: Throwable): AppTrustAPIError {
        return when (throwable) {
            is AppTrustAPIError -> throwable
            is UnknownHostException -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.NO_CONNECTIVITY,
                errorMessage = throwable.message ?: "no connectivity",
                error = throwable,
                errorRetriable = true
            )
            is SocketTimeoutException -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.TIMEOUT,
                errorMessage = throwable.message ?: "request timeout",
                error = throwable,
                errorRetriable = true
            )
            is IOException -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.IO_ERROR,
                errorMessage = throwable.message ?: "io exception",
                error = throwable,
                errorRetriable = true
            )
            else -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.UNKNOWN_ERROR,
                errorMessage = throwable.message ?: "unknown error from retrofit",
                error = throwable
            )
        }
    }

    /**
     * Maps an HTTP status to an error type. For example, 401 or 403 gives WRONG_CREDENTIALS, 400
     * is passed to getAppAttestBadRequestError, 503 gives a retriable IO_ERROR, and 404 gives
     * UNKNOWN_ERROR. The message comes from the error body when one can be found.
     */
    private fun convertErrorToAppTrustAPIError(
        response: Response<*>,
        nonce: String? = null,
    ): AppTrustAPIError {
        val errorCode = response.code()
        val errorMessage = getErrorResponseMessage(response)

        return when {
            (errorCode == 401 || errorCode == 403) -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.WRONG_CREDENTIALS,
                errorMessage = errorMessage,
                errorCode = errorCode
            )
            // getChallenge passes no nonce, so its 400 message is left unchanged; the two token
            // calls add the nonce's hash.
            errorCode == 400 -> getAppAttestBadRequestError(errorMessage, errorCode, nonce)
            // Any code of 500 or more counts as a retriable IO_ERROR.
            errorCode >= 500 -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.IO_ERROR,
                errorMessage = errorMessage,
                errorCode = errorCode,
                errorRetriable = true
            )
            else -> AppTrustAPIError(
                errorType = AppTrustAPIError.Type.UNKNOWN_ERROR,
                errorMessage = errorMessage,
                errorCode = errorCode
            )
        }
    }

    /**
     * Every failure path sends its event through here, using the message and code already stored
     * on the converted error.
     */
    private fun trackErrorEvent(
        event: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId,
        errorMessage: String?,
        errorCode: Int?,
    ) {
        appTrustAnalytics.taskFail(
            event = event,
            taskId = taskId,
            errorMessage = errorMessage,
            errorCode = errorCode
        )
    }

    /**
     * Chooses APP_TRUST_VALIDATION_FAILED only when the message exactly equals
     * ATTEST_SERVICE_INTEGRITY_FAILURE; any other 400 message gives APP_TRUST_BAD_REQUEST. With a
     * nonce, the message becomes, for example, "integrity_failure and hashed nonce is: <sha256>".
     */
    private fun getAppAttestBadRequestError(
        errorMessage: String,
        errorCode: Int?,
        nonce: String?,
    ): AppTrustAPIError {
        val type = when (errorMessage) {
            ATTEST_SERVICE_INTEGRITY_FAILURE -> AppTrustAPIError.Type.APP_TRUST_VALIDATION_FAILED
            else -> AppTrustAPIError.Type.APP_TRUST_BAD_REQUEST
        }
        val finalMessage = if (nonce != null) {
            "$errorMessage and hashed nonce is: ${nonce.toSHA256Hash()}"
        } else {
            errorMessage
        }
        return AppTrustAPIError(
            errorType = type,
            errorMessage = finalMessage,
            errorCode = errorCode
        )
    }

    /**
     * Returns context.message from a JSON error body. It falls back to the HTTP status message
     * when the body is absent, is not JSON, or has no context object.
     */
    private fun getErrorResponseMessage(response: Response<*>): String {
        val errorBody = response.errorBody()?.string()
        var message: String? = null
        if (errorBody != null) {
            try {
                val jsonObject = JSONObject(errorBody)
                val context = jsonObject.optJSONObject(JSON_KEY_CONTEXT)
                message = context?.optString(JSON_KEY_MESSAGE)
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Error retrieving message")
            }
        }
        return message ?: response.message() // Fallback to response message if the message is missing in the body
    }

    /**
     * An exhaustive when over the environments, so adding an enum value will not compile until it
     * is given a base URL here.
     */
    private fun getBaseUrl(environment: AppTrustEnvironment): String =
        when (environment) {
            AppTrustEnvironment.PROD -> "https://api-private.example"
            AppTrustEnvironment.STG -> "https://api-private.stg.example"
            AppTrustEnvironment.DEV -> "https://api-private.dev.example"
        }
}
