/*
 * Contributes an app-scope binding so that any request for ViewModelProvider.Factory receives the
 * ViewModelFactory that Dagger builds.
 */
package com.brinolix.opsgenie.di.module.app

import androidx.lifecycle.ViewModelProvider

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module

@Module
@ContributesTo(AppScope::class)
internal abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
