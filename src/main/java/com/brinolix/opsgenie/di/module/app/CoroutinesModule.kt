/*
 * Binds the three standard coroutine dispatchers under qualifiers. Classes inject a dispatcher
 * instead of naming Dispatchers directly, so another module can substitute different ones.
 */
package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.qualifier.DispatcherDefault
import com.brinolix.opsgenie.di.qualifier.DispatcherIO
import com.brinolix.opsgenie.di.qualifier.DispatcherMain
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@ContributesTo(AppScope::class)
@Module
class CoroutinesModule {

    /**
     * These providers are unscoped, but each returns the same Dispatchers object every time, so
     * adding a scope would change nothing.
     */
    @DispatcherIO
    @Provides
    fun provideDispatcherIO(): CoroutineDispatcher = Dispatchers.IO

    @DispatcherMain
    @Provides
    fun provideDispatcherMain(): CoroutineDispatcher = Dispatchers.Main

    @DispatcherDefault
    @Provides
    fun provideDispatcherDefault(): CoroutineDispatcher = Dispatchers.Default
}
