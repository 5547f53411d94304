/*
 * Dagger bindings for scope expansion: maps the interfaces to their implementations and supplies
 * the SharedPreferences-backed store that ScopeExpansionFailureStoreImpl receives through its
 * qualifier.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import android.content.Context
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import dagger.Module
import dagger.Provides

@Module
open class ScopeExpansionModule {
    @Provides
    open fun provideScopeExpansionRequired(impl: ScopeExpansionRequiredImpl): ScopeExpansionRequired = impl

    /**
     * ExpandScopesImpl is built through its Factory so the injected UpdateTokensForSignedInAccount
     * is passed in at creation.
     */
    @Provides
    open fun provideExpandScope(
        factory: ExpandScopesImpl.Factory,
        updateTokensForSignedInAccount: UpdateTokensForSignedInAccount,
    ): ExpandScope = factory.create(updateTokensForSignedInAccount)

    @Provides
    open fun provideScopeExpansionFailureStore(impl: ScopeExpansionFailureStoreImpl): ScopeExpansionFailureStore = impl

    /**
     * The qualifier must match the one on the store's constructor parameter, or Dagger cannot
     * resolve it; the preferences name keeps these counts apart from other stores.
     */
    @ScopeExpansionFailurePreferences
    @Provides
    open fun provideScopeExpansionFailurePreferences(context: Context): PreferenceStore = SharedPreferenceStore(context, "scope_expansion_failures")
}
