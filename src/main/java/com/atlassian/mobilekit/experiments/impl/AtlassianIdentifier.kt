/*
 * Gives each identifier string a kind, as one data-class subtype per kind.
 */
package com.atlassian.mobilekit.experiments.impl

sealed class AtlassianIdentifier(open val value: String) {
    /**
     * Equality compares subtype and value, so the same string under two kinds counts twice in a
     * Set.
     */
    data class TenantId(override val value: String) : AtlassianIdentifier(value)
    data class AtlassianOrgId(override val value: String) : AtlassianIdentifier(value)
    data class AtlassianAccountId(override val value: String) : AtlassianIdentifier(value)
    data class AnalyticsAnonymousId(override val value: String) : AtlassianIdentifier(value)
    data class TransactionAccountUserId(override val value: String) : AtlassianIdentifier(value)
    data class TrelloUserId(override val value: String) : AtlassianIdentifier(value)
}
