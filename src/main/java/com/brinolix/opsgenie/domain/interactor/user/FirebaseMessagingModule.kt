/*
 * Dagger module, added to AppScope through Anvil, that provides FirebaseMessaging by returning
 * FirebaseMessaging.getInstance() each time the graph asks for it.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.google.firebase.messaging.FirebaseMessaging
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
open class FirebaseMessagingModule {
    @Provides
    open fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }
}
