/*
 * Fetches the consent form configuration for a stored account, reports the task to analytics, and
 * turns the HTTP outcome into a result or a thrown error. The suspend invoke gets a fresh token
 * first. It then calls the consent hub service built for the given environment, passing that
 * token's headers, and branches on the response. A successful response is unwrapped into Success,
 * a 404 becomes NotFound, and any other status is thrown as a ValidationError. Each failing step
 * records taskFail before it throws, so taskSuccess is recorded only when a result is returned,
 * NotFound included.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfigResult
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await

import javax.inject.Inject

import retrofit2.Response

class GetConsentFormConfigurationImpl @Inject constructor(
    private val authInternalApi: AuthInternalApi,
    private val serviceApiFactory: ConsentHubServiceApi.Factory,
    private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager
) : GetConsentFormConfiguration {

    override suspend fun invoke(
        userId: String,
        env: AuthEnvironment
    ): GetConsentFormConfiguration.Result {
        // The start event is logged before any work, so the abort, failure and success events
        // below each follow it.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION)

        // Any failure getting the token, other than the cancellation path given to
        // throwIfCancelled, is passed through the NetworkManager-context mapper. An existing
        // ValidationError comes out unchanged, while an UnknownHostException becomes
        // NO_CONNECTIVITY or IO_ERROR depending on network state.
        val token = kotlin.runCatching { getFreshTokenIfRequired(userId) }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION)
        }.recoverCatching {
            throw with(networkManager) { ValidationError(it, Dependency.consentHub) }
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION,
                throwable = it)
        }.getOrThrow()

        val response = kotlin.runCatching {
            // A new service is created on each call from the given environment. Exceptions raised
            // here get the same wrapping and reporting as the token step.
            serviceApiFactory.create(env).getFormConfig(token.authenticationHeaders)
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION)
        }.recoverCatching {
            throw with(networkManager) { ValidationError(it, Dependency.consentHub) }
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION,
                throwable = it)
        }.getOrThrow()

        // Success is tested first. A 404 is never successful, so it falls to the inner branch,
        // while a status such as 500 reaches fail, which throws instead of returning.
        val ret = when {
            response in Success -> success(response)
            else -> when {
                response in NotFound -> GetConsentFormConfiguration.Result.NotFound
                else -> fail(response)
            }
        }
        // Reached only for Success or NotFound, since every other path has already thrown.
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION)
        return ret
    }

    /**
     * These objects let the branch above read as "response in Success"; each contains operator
     * holds the actual test.
     */
    private object Success {
        operator fun contains(response: Response<*>): Boolean = response.isSuccessful
    }

    private object NotFound {
        operator fun contains(response: Response<*>): Boolean = response.code() == 404
    }

    /**
     * Unwraps in two stages, each reporting taskFail before it throws. A null body, an inner
     * kotlin.Result that is a failure, or a failed conversion becomes an UNKNOWN_ERROR
     * ValidationError carrying the HTTP code and trace ids. For example, a 200 with a null body
     * fails requireNotNull and is thrown with errorCode 200.
     */
    private fun success(
        response: Response<kotlin.Result<GetConsentFormConfigResult>>
    ): GetConsentFormConfiguration.Result.Success {
        return kotlin.runCatching {
            requireNotNull(response.body()) { "consent form config response cannot be null" }
        }.recoverCatching {
            failParsing(it, response)
        }.onFailure {
            authAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION,
                throwable = it
            )
        }.getOrThrow()
            .mapCatching {
                GetConsentFormConfiguration.Result.Success(
                    it.ConsentConfiguration()
                )
            }.recoverCatching {
                failParsing(it, response)
            }.onFailure {
                authAnalytics.taskFail(
                    GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION,
                    throwable = it
                )
            }.getOrThrow()
    }


    /**
     * Returns Nothing so that it can end a recoverCatching block. The error is classed as a
     * Contract error of the consent hub.
     */
    private fun failParsing(it: Throwable, response: Response<kotlin.Result<GetConsentFormConfigResult>>): Nothing {
        throw ValidationError(
            errorType = ValidationError.Type.UNKNOWN_ERROR,
            error = it,
            nullableHtml = null,
            errorCode = response.code(),
            traceIds = TraceIds(response),
            errorCategory = ErrorCategory.Contract(Dependency.consentHub)
        )
    }

    /**
     * Declared to return a result but always throws. The status-code table in the response
     * overload picks the type, so a 401, for example, gives WRONG_CREDENTIALS.
     */
    private fun fail(response: Response<kotlin.Result<GetConsentFormConfigResult>>): GetConsentFormConfiguration.Result {
        throw ValidationError(response, Dependency.consentHub).also {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION, throwable = it)
        }
    }

    /**
     * Suspends on the Rx call through the rx1 await bridge; callerName tags the request with this
     * caller.
     */
    private suspend fun getFreshTokenIfRequired(userId: String) =
        authInternalApi.getFreshTokenIfRequiredForStoredAccount(userId, callerName = "GetConsentImpl")
            .await()

    /**
     * Copies the four consent fields one to one into ConsentConfiguration.
     */
    private fun GetConsentFormConfigResult.ConsentConfiguration(): ConsentConfiguration =
        ConsentConfiguration(
            locale = locale,
            localeRequiresMarketingCommunicationOptIn = localeRequiresMarketingCommunicationOptIn,
            hasUserMadeChoiceOnMarketingCommunicationOptIn = hasUserMadeChoiceOnMarketingCommunicationOptIn,
            usersChoiceOnMarketingCommunicationOptIn = usersChoiceOnMarketingCommunicationOptIn
        )
}
