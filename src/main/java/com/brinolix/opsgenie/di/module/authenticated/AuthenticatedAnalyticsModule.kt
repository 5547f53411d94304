/*
 * Builds the analytics identity for a logged-in account: a user identifier, a tenant identifier
 * and an attribute map for UI-viewed events, each chosen by JsmStatus. Only OgSubordinate switches
 * to the Atlassian account and cloud ids, and only when those ids are non-empty; otherwise the
 * Opsgenie user and customer ids are used, and the mismatch is logged. The user and tenant
 * identifiers are then combined with the anonymous tracker into one AtlassianUserTracking per
 * authenticated scope.
 */
package com.brinolix.opsgenie.di.module.authenticated

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.CustomNonPIIAccountId
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule
import com.brinolix.opsgenie.domain.model.JsmStatus
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(
    includes = [AuthenticatedAtlassianIdentifiersModule::class]
)
@ContributesTo(AuthScope::class)
class AuthenticatedAnalyticsModule {
    /**
     * Unscoped, so Dagger reruns this, including any error log in it, on every injection of
     * UserIdentifier.
     */
    @Provides
    fun provideGASv3UserIdentifier(
        account: Account,
        jsmStatus: JsmStatus?,
        @Named("atlassianAccountId") atlassianAccountId: String?,
    ): UserIdentifier {
        val defaultIdentifier = CustomNonPIIAccountId(
            nonPIIIdentifier = account.userId,
            userIdType = "opsgenie"
        )
        // For example, OgSubordinate with atlassianAccountId "abc" yields
        // AtlassianAccountId("abc") with the account's username as email. A null status, any other
        // status, or OgSubordinate with a null or empty id falls back to the Opsgenie user id.
        return when (jsmStatus) {
            JsmStatus.OgSubordinate -> {
                if (atlassianAccountId.isNullOrEmpty()) {
                    ErrorEventLogger.logError("Jsm Status is ${JsmStatus.OgSubordinate} but atlassianAccountId is null or empty")
                    defaultIdentifier
                } else {
                    AtlassianAccountId(
                        identifier = atlassianAccountId,
                        email = account.username
                    )
                }
            }

            else -> defaultIdentifier
        }
    }

    @Provides
    fun provideGASv3TenantIdentifier(
        account: Account,
        jsmStatus: JsmStatus?,
        @Named("atlassianCloudId") atlassianCloudId: String?,
    ): GASv3TenantIdentifier {
        val defaultIdentifier = GASv3TenantIdentifier.customId(
            tenantId = account.customer.id,
            tenantIdType = "opsgenieCustomerId"
        )
        // Same selection as the user identifier: only OgSubordinate with a non-empty cloud id
        // yields a cloud-id tenant, and every other case uses the customer id.
        return when (jsmStatus) {
            JsmStatus.OgSubordinate -> {
                if (atlassianCloudId.isNullOrEmpty()) {
                    ErrorEventLogger.logError("Jsm Status is ${JsmStatus.OgSubordinate} but atlassianCloudId is null or empty")
                    defaultIdentifier
                } else {
                    GASv3TenantIdentifier.cloudId(atlassianCloudId)
                }
            }

            else -> defaultIdentifier
        }
    }

    @Provides
    @UIViewedEventAttributes
    fun provideUIViewedEventAttributes(
        account: Account,
        jsmStatus: JsmStatus?,
        @Named("atlassianAccountId") atlassianAccountId: String?,
        @Named("atlassianCloudId") atlassianCloudId: String?,
    ): Map<String, Any?> {
        // A null status yields an empty map. JsmNotPresent and OgStandalone report both Atlassian
        // ids, while OgSubordinate reports only status and solutions and leaves the ids out.
        return when (jsmStatus) {
            null -> mapOf()

            // With atlassianCloudId "" this branch ends as a map without atlassianCloudId, because
            // the blank-string filter below removes it.
            JsmStatus.JsmNotPresent, JsmStatus.OgStandalone -> {
                mapOf(
                    "atlassianAccountId" to atlassianAccountId,
                    "atlassianCloudId" to atlassianCloudId,
                    "jsmStatus" to jsmStatus.value
                )
            }

            JsmStatus.OgSubordinate -> {
                mapOf(
                    "jsmStatus" to jsmStatus.value,
                    "solutions" to listOf("jiraServiceManagement")
                )
            }
        }.filterNotNullValues()
            // Drops blank string values; other values are kept
            .filterValues { !(it is String && it.isBlank()) }
    }

    /**
     * Scoped to the authenticated graph, so every injection within one scope shares the tracker
     * made by attaching the identifiers above to the anonymous tracker.
     */
    @Provides
    @AuthenticatedScope
    fun provideAtlassianUserTracking(
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        userIdentifier: UserIdentifier,
        gaSv3TenantIdentifier: GASv3TenantIdentifier,
        @Named("atlassianDataUsePolicyIdentifier") dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): AtlassianUserTracking {
        return atlassianAnonymousTracking.addUser(
            userIdentifier = userIdentifier,
            tenant = "",
            gasV3TenantIdentifier = gaSv3TenantIdentifier,
            dataUsePolicyIdentifier = dataUsePolicyIdentifier
        )
    }
}
