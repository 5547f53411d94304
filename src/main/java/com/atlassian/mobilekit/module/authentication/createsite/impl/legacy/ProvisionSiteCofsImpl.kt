/*
 * Starts creating a cloud site for a stored account and saves the pending site so its progress can
 * be polled later. The suspending invoke runs on the IO dispatcher through a fixed chain: find the
 * domain entry, refresh the token, build the signup profile, call startSiteCreation, wrap the
 * response as a Creating SitePendingCreation, and save it. All analytics go through one wrapper
 * tagged impl=cofs, under the PROVISION_SITE task with CREATE_CLOUD_REST_API nested inside it.
 * Failures along the way are reported and thrown as ValidationError.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Appends "/" only when it is missing, so "a/b" becomes "a/b/" and "a/b/" stays as it is.
 */
private fun String.withTrailingSlash() = if (!endsWith("/")) "$this/" else this

public class ProvisionSiteCofsImpl @Inject constructor(
    private val authAnalytics: AuthAnalytics,
    private val authInternal: AuthInternalApi,
    private val signUpUseCase: SignUpUseCases,
    private val authConfig: AuthConfig,
    private val repo: ProvisioningStateRepository,
    private val networkManager: NetworkManager,
    @Io private val ioDispatcher: CoroutineDispatcher,
) : ProvisionSite {

    /**
     * Built on first use and then reused, so every event from this class carries the impl=cofs
     * attribute.
     */
    private val analyticsWithContext: AuthAnalytics
        by lazy {
            authAnalytics.addingAttributes(
                mapOf("impl" to "cofs"),
            )
        }

    /**
     * The steps run in order, each feeding the next. The domain config is checked before any
     * network call, and the helpers report their own PROVISION_SITE fail or abort before throwing.
     */
    override suspend operator fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: LocalAccountId,
        authEnvironment: AuthEnvironment,
    ): SitePendingCreation = withContext(ioDispatcher) {
        analyticsWithContext.taskStart(GASAuthEvents.AuthTaskId.PROVISION_SITE)
        val entry = getDomainEntry(authEnvironment)
        val token = getFreshToken(localAccountId)
        val profile = buildProfile(localAccountId, siteName)
        val creationResponse = startSiteCreation(token, profile, entry)
        val sitePendingCreation = buildPendingSite(creationResponse, localAccountId, siteName)
        // PROVISION_SITE success is recorded only after the repository save returns, so a site
        // that was created but never saved is reported as a failure.
        saveSite(sitePendingCreation)
        return@withContext sitePendingCreation.also {
            analyticsWithContext.taskSuccess(GASAuthEvents.AuthTaskId.PROVISION_SITE)
        }
    }

    /**
     * Cancellation records a PROVISION_SITE abort. Any other refresh error is rethrown as a
     * ValidationError tagged oauthRefreshTokenRest, because throwing inside recoverCatching
     * replaces the failure, and is then reported as a fail.
     */
    private suspend fun getFreshToken(localAccountId: LocalAccountId): AuthToken = runCatching {
        authInternal
            .getFreshTokenIfRequiredForStoredAccount(localAccountId.value)
            .await()
    }.throwIfCancelled {
        analyticsWithContext.taskAbort(GASAuthEvents.AuthTaskId.PROVISION_SITE)
    }.recoverCatching { t ->
        throw ValidationError(
            networkManager,
            t,
            Dependency.oauthRefreshTokenRest,
        )
    }.onFailure { error ->
        analyticsWithContext.taskFail(
            taskId = GASAuthEvents.AuthTaskId.PROVISION_SITE,
            throwable = error,
        )
    }.getOrThrow()

    /**
     * Needs an account with a user profile and a name. Missing data is reported as an internal
     * contract failure and thrown rather than sent with blanks.
     */
    private fun buildProfile(localAccountId: LocalAccountId, siteName: String): SiteUserProfile {
        val account = authInternal.getAccount(localAccountId.value)
        val userProfile = account?.userProfile
        val name = userProfile?.name
        if (account == null || userProfile == null || name == null) {
            // The description names the first piece found missing, checking account, then profile,
            // then name.
            val description = when {
                account == null -> "Account not found for local account id: $localAccountId"
                userProfile == null ->
                    "User profile not found for local account id: $localAccountId"

                else -> "Name not available for local account id: $localAccountId"
            }

            val errorCategory = ErrorCategory.Contract(Dependency.internal)
            analyticsWithContext.taskFail(
                GASAuthEvents.AuthTaskId.PROVISION_SITE,
                description,
                errorCategory,
            )
            throw ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                error = null,
                nullableHtml = description,
                errorCategory = errorCategory,
            )
        }

        // The name is trimmed, then split at the first space: "First Middle Last" gives "First"
        // and "Middle Last", while a single word "First" gives "First" with "." as the last name.
        val (firstName, lastName) = name.trim().run {
            substringBefore(' ', missingDelimiterValue = this) to
                substringAfter(' ', missingDelimiterValue = ".")
        }

        // Both nulls fill the optional profile fields, and the time zone is the device's default
        // zone id.
        val profile = SiteUserProfile(
            siteName,
            userProfile.email,
            firstName,
            lastName,
            null,
            null,
            TimeZone.getDefault().id,
        )
        return profile
    }

    private fun getDomainEntry(authEnvironment: AuthEnvironment): DomainEntry {
        // Takes the first configured domain whose authEnvironment matches. If none matches, the
        // config is treated as invalid and a ValidationError is thrown.
        return authConfig.domains.find {
            it.authEnvironment == authEnvironment
        } ?: run {
            val message = "No domain entry found for env: $authEnvironment"
            val errorCategory = ErrorCategory.Contract(Dependency.invalidConfiguration)
            analyticsWithContext.taskFail(
                GASAuthEvents.AuthTaskId.PROVISION_SITE,
                message,
                errorCategory,
            )
            throw ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                error = null,
                nullableHtml = message,
                errorCategory = errorCategory,
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun startSiteCreation(
        freshToken: AuthToken,
        profile: SiteUserProfile,
        domainEntry: DomainEntry,
    ): COFSSiteCreationResponse {
        // The REST subtask starts inside PROVISION_SITE, so the cancellation and failure paths
        // below close both tasks.
        analyticsWithContext.taskStart(GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API)
        // Provisioning-specific products take precedence when configured
        val provisioningProductIds = authConfig.provisioningProductIds
        // A null or empty provisioningProductIds falls back to productIds. A non-empty list
        // replaces productIds entirely rather than merging with it.
        val productIds = if (provisioningProductIds.isNullOrEmpty()) {
            authConfig.productIds
        } else {
            provisioningProductIds
        }
        return runCatching {
            // The request goes to the domain's apiPrivateHostname, and a missing
            // provisioningSource is sent as an empty string.
            signUpUseCase.startSiteCreation(
                authToken = freshToken,
                siteUserProfile = profile,
                products = productIds.map { it.value },
                baseUrl = domainEntry.apiPrivateHostname,
                provisioningSource = authConfig.provisioningSource.orEmpty(),
                useCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_CREATE_SITE_SCREEN),
            ).await()
        }.throwIfCancelled {
            analyticsWithContext.taskAbort(
                GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API,
            )
            analyticsWithContext.taskAbort(
                GASAuthEvents.AuthTaskId.PROVISION_SITE,
            )
        }.recoverCatching { t ->
            throw ValidationError(
                networkManager,
                t,
                Dependency.siteCreationRest,
            )
        }.onSuccess {
            // Only the REST subtask is marked successful here; PROVISION_SITE success is recorded
            // in invoke after the save.
            analyticsWithContext.taskSuccess(GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API)
        }.onFailure { error ->
            analyticsWithContext.taskFail(
                taskId = GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API,
                throwable = error,
            )
            analyticsWithContext.taskFail(
                taskId = GASAuthEvents.AuthTaskId.PROVISION_SITE,
                throwable = error,
            )
        }.getOrThrow()
    }

    /**
     * The cloudId from the response becomes the COFS provisioning id, the status always starts as
     * Creating, and progressUri gets a trailing slash.
     */
    private fun buildPendingSite(
        creationResponse: COFSSiteCreationResponse,
        localAccountId: LocalAccountId,
        siteName: String,
    ): SitePendingCreation = SitePendingCreation(
        localAccountId = localAccountId,
        siteName = siteName,
        provisioningId = ProvisioningId.COFSProvisioningId(CloudId(creationResponse.cloudId)),
        status = ProvisioningStatus.Creating,
        creationResponse.progressUri.withTrailingSlash(),
    )

    /**
     * throwIfCancelled takes no block here, so a cancelled save records no abort event. Other
     * repository errors are thrown as a ValidationError tagged dataKit and reported as a
     * PROVISION_SITE fail.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun saveSite(
        pendingCreation: SitePendingCreation,
    ) = runCatching {
        repo.save(pendingCreation)
    }.throwIfCancelled()
        .recoverCatching { t ->
            throw ValidationError(
                networkManager,
                t,
                Dependency.dataKit,
            )
        }.onFailure { error ->
            analyticsWithContext.taskFail(
                taskId = GASAuthEvents.AuthTaskId.PROVISION_SITE,
                throwable = error,
            )
        }.getOrThrow()
}
