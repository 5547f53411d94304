package com.brinolix.opsgenie.di.module.app

import android.app.Application
import android.content.Context

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Binds Context to the Application, so app-wide bindings never hold an Activity.
 */
@ContributesTo(AppScope::class)
@Module
class ContextModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application
}
