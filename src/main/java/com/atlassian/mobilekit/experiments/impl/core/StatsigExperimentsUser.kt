/*
 * Builds a StatsigUser from a set of Atlassian identifiers, an optional app version and optional
 * custom attributes. Each identifier type is stored under its own fixed custom-ID key, and the
 * Atlassian account ID also becomes the user ID.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.experiments.impl.AtlassianIdentifier
import com.statsig.androidsdk.StatsigUser

private const val TRANSACTION_ACCOUNT_ID = "transactionAccountId"
private const val ATLASSIAN_ACCOUNT_ID = "atlassianAccountId"
private const val ANALYTICS_ANONYMOUS_ID = "analyticsAnonymousId"
private const val ATLASSIAN_ORG_ID = "atlassianOrgId"
private const val TRELLO_USER_ID = "trelloUserId"
private const val TENANT_ID = "tenantId"

fun statsigExperimentsUser(
    identifiers: Set<AtlassianIdentifier>,
    appVersion: String? = null,
    customAttributes: Map<String, Any>? = null
): StatsigUser {
    return StatsigUser().apply {
        // find takes the first matching account ID in the set's iteration order; if there is none,
        // the user ID is left unset.
        identifiers.find { it is AtlassianIdentifier.AtlassianAccountId }?.also { setUserID(it.value) }
        customIDs = identifiers.toMap()
        setAppVersion(appVersion)
        custom = customAttributes
    }
}

/**
 * If two identifiers of the same type are present, the one iterated later overwrites the earlier
 * one under the shared key.
 */
fun Set<AtlassianIdentifier>.toMap(): Map<String, String> =
    mutableMapOf<String, String>().apply {
        forEach {
            val value = it.value
            when (it) {
                is AtlassianIdentifier.AtlassianAccountId -> put(ATLASSIAN_ACCOUNT_ID, value)
                is AtlassianIdentifier.AnalyticsAnonymousId -> put(ANALYTICS_ANONYMOUS_ID, value)
                is AtlassianIdentifier.AtlassianOrgId -> put(ATLASSIAN_ORG_ID, value)
                is AtlassianIdentifier.TenantId -> put(TENANT_ID, value)
                is AtlassianIdentifier.TransactionAccountUserId -> put(TRANSACTION_ACCOUNT_ID, value)
                is AtlassianIdentifier.TrelloUserId -> put(TRELLO_USER_ID, value)
            }
        }
    }
