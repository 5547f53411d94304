/*
 * Exposes the process-wide lifecycle, and a coroutine scope tied to it, as qualified singletons
 * for code that must follow the app's foreground and background state.
 */
package com.brinolix.opsgenie.di.module.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycle
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycleCoroutineScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@ContributesTo(AppScope::class)
@Module
class LifecycleModule {

    @GlobalLifecycle
    @Provides
    @Singleton
    fun provideGlobalLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * The process lifecycle never reaches DESTROYED, so this scope is not cancelled by it.
     * Coroutines launched here outlive any single screen.
     */
    @GlobalLifecycleCoroutineScope
    @Provides
    @Singleton
    fun provideGlobalLifecycleCoroutineScope(): CoroutineScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope
}
