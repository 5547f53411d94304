/*
 * Sets up the Dagger bindings for the login activity's graph. It binds LoginActivity as the
 * SavedStateRegistryOwner and puts LoginViewModel's assisted factory into the ViewModel map under
 * its class key. It also generates an injector for each login step fragment. The companion
 * supplies simple values: null activity extras, the activity's login extras, the realm checker
 * config, a default LoginState, the ErrorEventLogger companion, and the geniebar provider.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.scope.ActivityScope
import com.brinolix.opsgenie.di.scope.FragmentScope
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.experiments.ExperimentsClient
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment
import com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion.SelectRegionFragment
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment
import com.brinolix.opsgenie.ui.screens.login.withaccount.LoginContinueWithAccountFragment
import com.brinolix.opsgenie.ui.screens.login.withprovider.LoginContinueWithProviderFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class LoginModule {

    /**
     * A Binds method lets LoginActivity fill any request for SavedStateRegistryOwner without a
     * provider body.
     */
    @Binds
    internal abstract fun bindSavedStateRegistryOwner(loginActivity: LoginActivity): SavedStateRegistryOwner

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(factory: LoginViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    /**
     * Each ContributesAndroidInjector generates a subcomponent for that fragment type, and
     * FragmentScope bindings inside it live as long as that injector.
     */
    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun loginEnterEmailFragment(): LoginEnterEmailFragment

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun selectRegionFragment(): SelectRegionFragment

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun loginEnterPasswordFragment(): LoginEnterPasswordFragment

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun loginContinueWithAccountFragment(): LoginContinueWithAccountFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun loginContinueWithSSOFragment(): LoginContinueWithProviderFragment

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun loginEnterCustomerFragment(): LoginEnterCustomerFragment

    companion object {

        /**
         * Any binding that reads the activity extras in this graph always gets null.
         */
        @Provides
        internal fun provideActivityExtras(activity: LoginActivity): Bundle? = null

        /**
         * ActivityScope means loginExtras is read from the activity once, and that same object is
         * reused within the activity component.
         */
        @ActivityScope
        @Provides
        fun provideLoginExtras(loginActivity: LoginActivity): LoginActivity.LoginExtras {
            return loginActivity.loginExtras
        }

        /**
         * The provider is built here directly from experimentsClient, not through its own injected
         * constructor.
         */
        @Provides
        fun provideRealmCheckerConfigProvider(experimentsClient: ExperimentsClient): RealmCheckerConfigProvider {
            return LoginRealmCheckerConfigProvider(experimentsClient)
        }

        /**
         * This is unscoped, so each request builds a fresh default state, including a new random
         * localAccountId.
         */
        @Provides
        fun provideInitialState(): LoginState = LoginState()

        @Provides
        fun provideErrorEventLogger(): ErrorEventLogger = ErrorEventLogger.Companion

        /**
         * This is unscoped, so the registry call is repeated for each injection, and it returns
         * whatever the registry gives back for the activity.
         */
        @Provides
        fun bindActivityAsGeniebarProvider(activity: LoginActivity): GeniebarProvider {
            return GeniebarProviderRegistry.Companion.registerGeniebarProvider(activity)
        }
    }
}
