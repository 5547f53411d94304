/*
 * Provides the signed-in account's Atlassian identifiers, meaning the JSM status, account id,
 * cloud id and data-use policy identifier, to Dagger. Each provider tries one source and falls
 * back to another. Each successful source is recorded through an anonymous tracker as Database or
 * RuntimeStorage. The data-use policy provider takes the JsmStatus result as input and is
 * AuthenticatedScope-bound, so it is built once per scope. The other providers are unscoped and
 * run again on every injection.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.WorkspaceAri
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.track
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.db.MigratedString
import com.brinolix.opsgenie.base.internal.user.UserProvider
import com.brinolix.opsgenie.domain.model.JsmStatus
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@Module
class AuthenticatedAtlassianIdentifiersModule {

    @Provides
    fun getJsmStatus(
        account: Account,
        localUserProvider: LocalUserProvider,
        userProvider: UserProvider,
        opsgenieAnonymousTracker: OpsgenieAnonymousTracker
    ): JsmStatus? {
        // The in-memory local user is tried first; the non-local return inside let means the run
        // block below executes only when this chain yields null.
        localUserProvider.get()?.userInformation?.customerInfo?.jsmStatus?.let {
            opsgenieAnonymousTracker.track {
                at { AnalyticScreenType.RuntimeStorage }.did { AnalyticActionType.Provide.a(AnalyticSubjectType.JsmStatus) }
            }
            return it
        } ?: run {
            // runBlocking stalls the injecting thread until the IO lookup finishes. runCatching
            // turns any thrown exception into null, so a failed lookup falls through to the error
            // log instead of crashing injection.
            val jsmStatus = runBlocking(Dispatchers.IO) {
                runCatching {
                    userProvider.getUser(account.userId).jsmStatus
                }.getOrNull()?.let { JsmStatus.getType(it) }
            }
            // Null here means the lookup threw, the user had no jsmStatus, or getType mapped it to
            // null.
            if (jsmStatus != null) {
                opsgenieAnonymousTracker.track {
                    at { AnalyticScreenType.Database }.did { AnalyticActionType.Provide.a(AnalyticSubjectType.JsmStatus) }
                }
                return jsmStatus
            }
        }
        // Reached only when neither the local user nor the user lookup produced a status; callers
        // must handle the null result.
        ErrorEventLogger.logError("Failed to find the jsmStatus")
        return null
    }

    @Provides
    @Named("atlassianAccountId")
    fun getAtlassianAccountId(
        account: Account,
        localUserProvider: LocalUserProvider,
        opsgenieAnonymousTracker: OpsgenieAnonymousTracker,
    ): String? {
        // Only a MigratedString.Value is read from the account itself. Every other MigratedString
        // case falls back to the local user, which may also give null.
        return when (val value = account.atlassianAccountId) {
            is MigratedString.Value -> {
                opsgenieAnonymousTracker.track {
                    at { AnalyticScreenType.Database }.did { AnalyticActionType.Provide.an(AnalyticSubjectType.AtlassianAccountId) }
                }
                value.value
            }

            else -> {
                opsgenieAnonymousTracker.track {
                    at { AnalyticScreenType.RuntimeStorage }.did { AnalyticActionType.Provide.an(AnalyticSubjectType.AtlassianAccountId) }
                }
                localUserProvider.get()?.userInformation?.userInfo?.atlassianAccountId
            }
        }
    }

    @Provides
    @Named("atlassianCloudId")
    fun getAtlassianCloudId(
        account: Account,
        localUserProvider: LocalUserProvider,
        opsgenieAnonymousTracker: OpsgenieAnonymousTracker,
    ): String? {
        // Mirrors the account-id provider but reads the customer's cloud id. The fallback comes
        // from customerInfo rather than userInfo.
        return when (val value = account.customer.atlassianCloudId) {
            is MigratedString.Value -> {
                opsgenieAnonymousTracker.track {
                    at { AnalyticScreenType.Database }.did { AnalyticActionType.Provide.an(AnalyticSubjectType.AtlassianCloudId) }
                }
                value.value
            }

            else -> {
                opsgenieAnonymousTracker.track {
                    at { AnalyticScreenType.RuntimeStorage }.did { AnalyticActionType.Provide.an(AnalyticSubjectType.AtlassianCloudId) }
                }
                localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudId
            }
        }
    }

    @AuthenticatedScope
    @Provides
    @Named("atlassianDataUsePolicyIdentifier")
    fun getDataUsePolicyIdentifier(
        jsmStatus: JsmStatus?,
        localUserProvider: LocalUserProvider,
    ): DataUsePolicyIdentifier {

        // Returns EmptyDataUsePolicyIdentifier when the user is not on JSM or has no activationId.
        val activationId = localUserProvider.get()?.userInformation?.customerInfo?.activationId

        // Branch order matters. JsmNotPresent wins even when an activationId exists. A null
        // jsmStatus from a failed lookup does not match the first branch, so the activationId
        // alone decides.
        return when {
            jsmStatus == JsmStatus.JsmNotPresent -> {
                EmptyDataUsePolicyIdentifier
            }

            // Both null and empty activation ids skip this branch and yield the empty identifier.
            !activationId.isNullOrEmpty() -> {
                ErrorEventLogger.recordBreadcrumb("Providing activationId successfully for user")
                WorkspaceAri(activationId)
            }

            else -> {
                ErrorEventLogger.recordBreadcrumb("Providing empty data policy identifier for user as activationId is null")
                EmptyDataUsePolicyIdentifier
            }
        }
    }
}
