package com.brinolix.opsgenie.featureflag

import com.brinolix.opsgenie.di.scopes.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Binds DefaultFeatures as the singleton Features implementation, contributed to the AppScope
 * component through Anvil.
 */
@ContributesTo(scope = AppScope::class)
@Module
abstract class FeatureFlagModule {
    @Singleton
    @Binds
    abstract fun features(impl: DefaultFeatures): Features
}
