/*
 * Contributes a Dagger module to the app-scoped graph that supplies the one
 * AuthenticationDelegate, a DefaultAuthenticationDelegate built from the application, account
 * provider, authentication store, PiP manager, preference manager and app lock provider.
 */
package com.brinolix.opsgenie.authentication

import android.app.Application
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.di.scopes.AppScope
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@ContributesTo(AppScope::class)
open class AuthenticationDelegateModule {

  /**
   * Marked Singleton, so every injection site shares one delegate. Dagger resolves each parameter
   * from the graph, so each of these types must have a binding there.
   */
  @Provides
  @Singleton
  open fun provideAuthenticationDelegate(
    app: Application,
    accountProvider: AccountProvider,
    authenticationStore: AuthenticationStore,
    pipManager: PiPManager,
    preferenceManager: PreferenceManager,
    appLockProvider: AppLockProvider,
  ): AuthenticationDelegate = DefaultAuthenticationDelegate(app, accountProvider, authenticationStore, pipManager, preferenceManager, appLockProvider)
}
