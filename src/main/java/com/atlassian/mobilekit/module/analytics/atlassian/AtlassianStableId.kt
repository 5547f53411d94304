/*
 * Typed wrapper around a stable identifier string, kept inline at runtime.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.ExperimentalMobileKitApi

@JvmInline
@ExperimentalMobileKitApi
value class AtlassianStableId(val value: String)
