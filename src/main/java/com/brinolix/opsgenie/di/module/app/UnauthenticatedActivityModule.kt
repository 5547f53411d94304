/*
 * Declares dagger-android injectors for the splash, login, deep link and push navigation
 * activities. Each activity gets its own ActivityScope subcomponent under the app graph, so
 * activity-scoped objects live as long as that one activity instance.
 */
package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.scope.ActivityScope
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import com.brinolix.opsgenie.ui.screens.login.LoginModule
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import com.brinolix.opsgenie.ui.screens.splash.SplashModule
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Activities that run before an account is signed in, so they are injected from the app graph.
 */
@ContributesTo(AppScope::class)
@Module
abstract class UnauthenticatedActivityModule {

    /**
     * SplashModule's bindings exist only inside the splash activity's subcomponent, not in the app
     * graph.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            SplashModule::class
        ]
    )
    internal abstract fun splashActivity(): SplashActivity

    /**
     * In the same way, LoginModule is visible only to the login activity's subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            LoginModule::class
        ]
    )
    internal abstract fun loginActivity(): LoginActivity

    /**
     * No extra modules: this activity sees only the app-graph bindings plus its own instance.
     */
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun deepLinkHandlerActivity(): DeepLinkHandlerActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun pushNavigationHandlerActivity(): PushNavigationHandlerActivity
}
