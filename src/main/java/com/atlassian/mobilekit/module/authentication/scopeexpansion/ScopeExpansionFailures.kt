/*
 * Stored value for one id's failure counter, wrapping a plain count.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

internal data class ScopeExpansionFailures(val count: Int)
