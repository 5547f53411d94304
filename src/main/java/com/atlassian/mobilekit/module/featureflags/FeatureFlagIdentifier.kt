/*
 * Tags a raw string id with its kind through five sealed subclasses, each exposing the string as
 * value.
 */
package com.atlassian.mobilekit.module.featureflags

/**
 * Each case is a data class, so two ids are equal only when both kind and string match.
 */
sealed class FeatureFlagIdentifier(open val value: String) {
    data class ClientAnonymousId(override val value: String) : FeatureFlagIdentifier(value)
    data class AtlassianAccountId(override val value: String) : FeatureFlagIdentifier(value)
    data class TenantId(override val value: String) : FeatureFlagIdentifier(value)
    data class TrelloAnonymousUserId(override val value: String) : FeatureFlagIdentifier(value)
    data class TrelloUserId(override val value: String) : FeatureFlagIdentifier(value)
}
