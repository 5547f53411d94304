/*
 * Starts provisioning a new site through the signup service and returns a record of the site
 * pending creation. It checks the consent, refreshes the account token, reads the stored profile,
 * builds an activate-product request, sends it, parses the provisioning id and status URL from the
 * reply, and saves a pending record. The order is fixed: the request needs the token and profile,
 * and the record needs the parsed reply. Every failure path shown logs a PROVISION_SITE task
 * failure before throwing a ValidationError tagged with the dependency at fault.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.Consent
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.impl.Bxp
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement

import retrofit2.Response

/**
 * Collaborators are injected; the class holds no mutable state, so each invoke call is independent
 * apart from what the repository stores.
 */
class ProvisionSiteBxpImpl @Inject constructor(
    private val authConfig: AuthConfig,
    @Bxp private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val authInternalApi: AuthInternalApi,
    private val serviceApiFactory: BxpSignupServiceApi.Factory,
    private val parseProvisioningResponse: ParseProvisioningResponse,
    private val repository: ProvisioningStateRepository,
    private val createSiteExperiment: CreateSiteExperiment
) : ProvisionSite {
    /**
     * These are attached as attributes only to failures from the token refresh step.
     */
    companion object {
        const val ATTR_KEY_IMPL = "impl"
        const val ATTR_VALUE_IMPL = "bxp-signup"
    }

    override suspend operator fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: LocalAccountId,
        authEnvironment: AuthEnvironment,
    ): SitePendingCreation {
        // The task start is logged first, so every later fail, abort or success event pairs with
        // it.
        authAnalytics.taskStart(taskId = AuthTaskId.PROVISION_SITE)

        // A null consent fails here, before any token refresh or network call, and is attributed
        // to consentHub.
        val consent = consent.requireNotNull()
        val authToken = getFreshTokenIfRequired(localAccountId.value)
        val userProfile = getProfile(localAccountId.value)
        val platform = createSiteExperiment.configuration.platform
        // The display name is normalized from the profile: "Ada Lovelace King" becomes "Ada
        // Lovelace King" (first word, then the rest), and "Ada" becomes "Ada .". Every product id
        // is sent with the plan string "free".
        val activateProductRequestDto = ActivateProductRequestDto(
            platform = platform,
            email = userProfile.email,
            displayName = userProfile.getNormalizedName(),
            siteName = siteName,
            ccpProducts = authConfig.getCcPProductIds().map { CcpProductDto(it.value, "free") },
            consent = ActivateProductConsentDto(
                site = consent.site,
                locale = consent.locale,
                formUrl = consent.formUrl,
                consents = consent.consents.map { it.toDto() }
            )
        )
        // Failures from the call that come out of throwIfCancelled are wrapped as a bxpSignup
        // ValidationError with the network manager's context, logged, and rethrown; the abort hook
        // logs a task abort.
        val response = throwIfCancelled(
            runCatching { activateProduct(authEnvironment, authToken, activateProductRequestDto) },
            onCancelled = { authAnalytics.taskAbort(AuthTaskId.PROVISION_SITE) }
        )
            .recoverCatching { throwable ->
                throw ValidationError(networkManager, throwable, Dependency.bxpSignup)
            }
            .onFailure { authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, throwable = it) }
            .getOrThrow()
        // A reply with a non-success HTTP code is not parsed; fail logs it and throws, attributing
        // it to consentHub.
        if (response !in Success) fail(response)

        // Reached only for a successful reply; parseResponse throws if the body is missing or
        // can't be parsed.
        val (provisioningId, statusUrl) = response.parseResponse()
        // Save failures are tagged with dataKit. The success event is logged only after the record
        // is stored.
        return throwIfCancelled(
            runCatching { saveSitePendingCreation(localAccountId, provisioningId, statusUrl, siteName) }
        )
            .recoverCatching { failure ->
                throw ValidationError(networkManager, failure, Dependency.dataKit)
            }
            .onFailure { authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, throwable = it) }
            .onSuccess {
                // This is the only place the task is marked successful.
                authAnalytics.taskSuccess(taskId = AuthTaskId.PROVISION_SITE)
            }
            .getOrThrow()
    }

    /**
     * Every new record starts in Creating status, and the returned object is the one passed to the
     * repository.
     */
    private suspend fun saveSitePendingCreation(
        localAccountId: LocalAccountId,
        provisioningId: ProvisioningId,
        statusUrl: String,
        siteName: String,
    ) = SitePendingCreation(
        localAccountId = localAccountId,
        siteName = siteName,
        provisioningId = provisioningId,
        status = ProvisioningStatus.Creating,
        statusUrl = statusUrl,
    )
        .also { repository.save(it) }

    /**
     * A null body fails the requireNotNull check. The body's own Result is unwrapped with
     * getOrThrow, so a failure carried inside it also takes the failParsing path. The task failure
     * is logged before rethrowing.
     */
    private fun Response<Result<JsonElement>>.parseResponse(): ParseProvisioningResponse.Result =
        runCatching { requireNotNull(this.body()) { "provision site response cannot be null" } }
            .mapCatching { parseProvisioningResponse.invoke(it.getOrThrow()) }
            .recoverCatching { throwable -> failParsing(throwable, this) }
            .onFailure { authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, throwable = it) }
            .getOrThrow()

    /**
     * Parse errors are treated as a contract break by bxpSignup and carry the HTTP code and trace
     * ids from the response.
     */
    private fun failParsing(error: Throwable, response: Response<Result<JsonElement>>): Nothing =
        throw ValidationError(
            errorType = ValidationError.Type.UNKNOWN_ERROR,
            error = error,
            nullableHtml = null,
            errorCode = response.code(),
            traceIds = TraceIds(response),
            errorCategory = ErrorCategory.Contract(Dependency.bxpSignup)
        )

    /**
     * Builds the error from the response itself, logs it, and then throws that same instance.
     */
    private fun fail(response: Response<Result<JsonElement>>): Nothing {
        val error = ValidationError(response, Dependency.consentHub)
        authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, throwable = error)
        throw error
    }

    /**
     * A service client is created for the given environment on each call, and the token supplies
     * the authentication headers.
     */
    private suspend fun activateProduct(
        environment: AuthEnvironment,
        tokens: AuthToken,
        request: ActivateProductRequestDto
    ): Response<Result<JsonElement>> =
        serviceApiFactory.create(environment)
            .activateProduct(
                headers = tokens.authenticationHeaders,
                activateProductRequest = request
            )

    /**
     * Refresh failures are tagged oauthRefreshTokenRest, and their failure event also carries the
     * impl attribute pair.
     */
    private suspend fun getFreshTokenIfRequired(userId: String): AuthToken =
        throwIfCancelled(
            runCatching { getFreshTokenIfRequired(authInternalApi, userId) },
            onCancelled = { authAnalytics.taskAbort(AuthTaskId.PROVISION_SITE) }
        )
            .recoverCatching { throwable ->
                throw ValidationError(networkManager, throwable, Dependency.oauthRefreshTokenRest)
            }
            .onFailure {
                authAnalytics.taskFail(
                    taskId = AuthTaskId.PROVISION_SITE,
                    throwable = it,
                    attributes = mapOf(ATTR_KEY_IMPL to ATTR_VALUE_IMPL)
                )
            }
            .getOrThrow()

    /**
     * The Rx result of the token refresh is suspended on through the rx1 await bridge.
     */
    private suspend fun getFreshTokenIfRequired(authInternalApi: AuthInternalApi, accountId: String): AuthToken =
        authInternalApi.getFreshTokenIfRequiredForStoredAccount(accountId, "ProvisionSiteImpl").await()

    /**
     * A missing account fails inside getAccount first; this branch handles an account that exists
     * but has no profile.
     */
    private fun getProfile(localAccountId: String): AuthAccountProfile =
        getAccount(authInternalApi, localAccountId)
            .userProfile
            ?: run {
                // Both missing-data cases are internal contract errors and have no underlying
                // throwable.
                val category = ErrorCategory.Contract(Dependency.internal)
                authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "No user profile", category)
                throw ValidationError(ValidationError.Type.UNKNOWN_ERROR, null, "No user profile", errorCategory = category)
            }

    private fun getAccount(authInternalApi: AuthInternalApi, localAccountId: String): AuthAccount =
        authInternalApi.getAccount(localAccountId)
            ?: run {
                // The lookup uses the local account id, so an id with no stored account ends the
                // flow here.
                val category = ErrorCategory.Contract(Dependency.internal)
                authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "Account not found", category)
                throw ValidationError(ValidationError.Type.UNKNOWN_ERROR, null, "Account not found", errorCategory = category)
            }

    // "First Last" form; a name without a space gets "." as its last part
    private fun AuthAccountProfile.getNormalizedName(): String =
        name
            ?.trim()
            ?.let { it.substringBefore(' ', missingDelimiterValue = it) + " " + it.substringAfter(' ', missingDelimiterValue = ".") }
            ?: run {
                // Reached only when the name is null. A name made only of spaces is trimmed, not
                // rejected, so it does not reach this branch.
                val category = ErrorCategory.Contract(Dependency.internal)
                authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "No user name not available", category)
                throw ValidationError(
                    ValidationError.Type.UNKNOWN_ERROR,
                    null,
                    "No user name not available",
                    errorCategory = category
                )
            }

    private fun ProvisioningConsent?.requireNotNull(): ProvisioningConsent =
        this ?: run {
            // Attributed to consentHub rather than internal, which matches the category used for a
            // failed activation reply.
            val category = ErrorCategory.Contract(Dependency.consentHub)
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "Consent is null", category)
            throw ValidationError(ValidationError.Type.UNKNOWN_ERROR, null, "Consent is null", errorCategory = category)
        }

    /**
     * Uses the provisioning-specific ids when they are present and non-empty; otherwise it falls
     * back to productIds. For example, an empty provisioning list sends productIds.
     */
    private fun AuthConfig.getCcPProductIds() = this.provisioningProductIds?.takeIf { it.isNotEmpty() } ?: this.productIds

    /**
     * Maps each consent one-to-one into the request DTO, keeping its key, text and granted flag.
     */
    private fun Consent.toDto() = ConsentDto(key, displayText, granted)

    /**
     * The contains operator lets the invoke code write "response !in Success", which is true for
     * any non-successful HTTP status.
     */
    private object Success {
        operator fun contains(response: Response<*>): Boolean = response.isSuccessful
    }
}
