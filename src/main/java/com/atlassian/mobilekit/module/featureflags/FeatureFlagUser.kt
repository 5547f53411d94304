/*
 * Describes whom flags are evaluated for: one main identifier, optional extra identifiers, custom
 * attributes, device details and an anonymous marker. Both factory methods set anonymous to true
 * and differ only in where the ClientAnonymousId comes from.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context

/**
 * JvmOverloads lets Java callers omit trailing arguments; everything after identifier defaults to
 * null, or false for anonymous.
 */
data class FeatureFlagUser @JvmOverloads constructor(
    val identifier: FeatureFlagIdentifier,
    val additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
    val anonymous: Boolean = false,
    val customAttributes: Map<String, Any>? = null,
    val deviceDetailsAttributes: List<DeviceDetail>? = null
) {
    companion object {
        /**
         * The Context is used only to reach the shared store, whose sharedUUID becomes the
         * ClientAnonymousId value.
         */
        fun createAnonymous(
            context: Context,
            additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
            customAttributes: Map<String, Any>? = null,
            deviceDetailsAttributes: List<DeviceDetail>? = null
        ) = FeatureFlagUser(
            FeatureFlagIdentifier.ClientAnonymousId(
                value = Dependencies.getSharedFeatureFlagStore(context).sharedUUID
            ),
            additionalIdentifiers = additionalIdentifiers,
            anonymous = true,
            customAttributes = customAttributes,
            deviceDetailsAttributes = deviceDetailsAttributes
        )

        /**
         * For callers that already hold an anonymous id; the parameter type admits only the
         * ClientAnonymousId kind as the main identifier.
         */
        fun createAnonymous(
            identifier: FeatureFlagIdentifier.ClientAnonymousId,
            additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
            customAttributes: Map<String, Any>? = null,
            deviceDetailsAttributes: List<DeviceDetail>? = null
        ) = FeatureFlagUser(
            identifier = identifier,
            additionalIdentifiers = additionalIdentifiers,
            anonymous = true,
            customAttributes = customAttributes,
            deviceDetailsAttributes = deviceDetailsAttributes
        )
    }
}
