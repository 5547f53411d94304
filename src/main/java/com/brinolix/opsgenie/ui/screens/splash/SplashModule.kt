/*
 * Binds SplashViewModel into the multibound ViewModel map under its class key. Also provides the
 * SplashExtras read from the SplashActivity instance, cached per activity scope.
 */
package com.brinolix.opsgenie.ui.screens.splash

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.scope.ActivityScope
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class SplashModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    internal abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    companion object {

        @Provides
        @ActivityScope
        fun provideSplashExtras(splashActivity: SplashActivity) = splashActivity.splashExtras
    }
}
