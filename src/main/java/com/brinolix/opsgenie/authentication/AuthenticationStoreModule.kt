/*
 * Contributes a Dagger module to the app-scoped graph that supplies one AuthenticationStore, built
 * as a DefaultAuthenticationStore.
 */
package com.brinolix.opsgenie.authentication

import androidx.lifecycle.LifecycleCoroutineScope
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.di.component.AuthenticatedComponent
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycleCoroutineScope
import com.brinolix.opsgenie.di.scopes.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@ContributesTo(AppScope::class)
open class AuthenticationStoreModule {

  /**
   * The scope is the binding qualified with GlobalLifecycleCoroutineScope, not any plain
   * LifecycleCoroutineScope. The constructor takes the component factory last, unlike the
   * parameter order here.
   */
  @Provides
  @Singleton
  open fun provideAuthenticationStore(
    authenticatedComponentFactory: AuthenticatedComponent.Factory,
    accountProvider: AccountProvider,
    @GlobalLifecycleCoroutineScope coroutineScope: LifecycleCoroutineScope,
  ): AuthenticationStore = DefaultAuthenticationStore(
    accountProvider,
    coroutineScope,
    authenticatedComponentFactory,
  )
}
