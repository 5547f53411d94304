/*
 * Exposes AuthenticatedRetrofitFactory in AppScope. App-scoped code can then get an account's
 * authenticated Retrofit without living inside the authenticated component.
 */
package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.component.AuthenticatedComponent
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provides a way to create authenticated component dependencies
 * in [AppScope] via [AuthenticatedRetrofitFactory].
 */
@ContributesTo(AppScope::class)
@Module
class AuthenticatedElevationModule {

    @Provides
    @Singleton
    fun provideAuthenticatedRetrofitCreator(
        authenticatedComponentFactory: AuthenticatedComponent.Factory,
    ): AuthenticatedRetrofitFactory = AuthenticatedRetrofitFactory {
        // Each create call builds a fresh AuthenticatedComponent for that account and returns its
        // Retrofit. Nothing is cached per account here.
        authenticatedComponentFactory.create(it).retrofit()
    }

}
