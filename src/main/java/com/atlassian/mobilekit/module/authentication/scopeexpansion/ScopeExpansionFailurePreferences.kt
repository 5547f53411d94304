/*
 * Dagger qualifier that marks the PreferenceStore kept for scope-expansion failure counts.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import javax.inject.Qualifier

@Qualifier
annotation class ScopeExpansionFailurePreferences
