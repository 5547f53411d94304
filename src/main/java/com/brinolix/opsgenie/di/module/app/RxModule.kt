package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.di.qualifier.Computation
import com.brinolix.opsgenie.di.qualifier.Io
import com.brinolix.opsgenie.di.qualifier.Main
import com.brinolix.opsgenie.di.qualifier.VolumeControl
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unscoped: each provider returns one of RxJava's shared schedulers.
 */
@ContributesTo(AppScope::class)
@Module
class RxModule {

    @Computation
    @Provides
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    @Io
    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Main
    @Provides
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * One shared thread, so volume changes and their resets run one after another.
     */
    @VolumeControl
    @Provides
    fun provideVolumeControlScheduler(): Scheduler = Schedulers.single()
}
