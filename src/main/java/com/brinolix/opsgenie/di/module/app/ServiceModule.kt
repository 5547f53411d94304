/*
 * Registers an injector for OGFirebaseMessagingService in the app graph, so the service gets its
 * own ServiceScope subcomponent when it is injected.
 */
package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.scope.ServiceScope
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.android.ContributesAndroidInjector

@ContributesTo(AppScope::class)
@Module
abstract class ServiceModule {

    @ServiceScope
    @ContributesAndroidInjector
    abstract fun firebaseMessagingService(): OGFirebaseMessagingService
}
