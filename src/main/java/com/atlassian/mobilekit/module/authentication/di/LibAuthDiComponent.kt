/*
 * Declares the Dagger graph for the authentication library. Ten modules are combined into one
 * singleton-scoped component, built through its Factory. Once built, it fills the @Inject members
 * of framework-created objects through the inject overloads and hands out top-level services
 * through its properties. The Factory must run first, since nothing can be injected or provided
 * until a component instance exists, and all @Singleton bindings are shared only within that one
 * instance.
 */
package com.atlassian.mobilekit.module.authentication.di

import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsModule
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenter
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSModule
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.help.HelpBottomSheetDialog
import com.atlassian.mobilekit.module.authentication.help.HelpModule
import com.atlassian.mobilekit.module.authentication.initialize.InitializeAsync
import com.atlassian.mobilekit.module.authentication.initialize.InitializerModule
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ScopeExpansionModule
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.view.CreateSiteView
import com.atlassian.mobilekit.module.authentication.view.JoinableSitesView
import com.atlassian.mobilekit.module.authentication.view.LoginView
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import com.atlassian.mobilekit.module.authentication.view.SignUpView
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelModule

import dagger.BindsInstance
import dagger.Component

import javax.inject.Provider
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        LibAuthModule::class,
        HelpModule::class,
        ViewModelModule::class,
        ConsentModule::class,
        AuthEUSModule::class,
        CreateSiteModule::class,
        MobileSessionTimeoutModule::class,
        InitializerModule::class,
        DevSettingsModule::class,
        ScopeExpansionModule::class
    ]
)
/**
 * Only silences the detekt checks for long parameter lists and long lines; it has no effect on the
 * generated code.
 */
@Suppress("Detekt.LongParameterList", "Detekt.MaxLineLength")
interface LibAuthDiComponent: ComponentBase {

    fun inject(auth: MobileKitAuth)
    fun inject(siteSwitcherImpl: SiteSwitcherImpl)
    fun inject(selectSitesActivity: SelectSitesActivity)
    fun inject(deleteAccountActivity: DeleteAccountActivity)
    fun inject(initLoginFragment: InitLoginFragment)
    fun inject(helpBottomSheetDialog: HelpBottomSheetDialog)
    fun inject(sessionTimeoutReceiver: SessionTimeoutReceiver)
    fun inject(sessionTimeoutActivity: SessionTimeoutActivity)
    fun inject(siteSwitcherComposeImpl: SiteSwitcherComposeImpl)
    fun inject(createSiteView: CreateSiteView)
    fun inject(joinableSitesView: JoinableSitesView)
    fun inject(loginView: LoginView)
    fun inject(oAuthLoginView: OAuthLoginView)
    fun inject(processInviteView: ProcessInviteView)
    fun inject(processPasswordResetView: ProcessPasswordResetView)
    fun inject(processVerifyEmailView: ProcessVerifyEmailView)
    fun inject(signupView: SignUpView)
    fun inject(createSiteView: SiteIsReadyEmailView)

    /**
     * Provision properties expose graph bindings directly to any code holding the component,
     * without going through members injection.
     */
    val authApi: AuthApi
    val initialize: InitializeAsync
    /**
     * Wrapped in Provider, so each get() resolves the binding again. An unscoped binding then
     * yields a fresh instance per call, while a scoped one returns the shared instance.
     */
    val activityTrackerApi: Provider<ActivityTrackerApi>
    val devSettingsPresenterFactory: DevSettingsPresenter
    val authStateStateStorage: StateStorage<AuthState>
    val storageActions: StorageActions

    /**
     * Dagger generates the implementation of this factory, and every create parameter maps to one
     * argument the caller must supply.
     */
    @Component.Factory
    interface Factory {

        @Suppress("Detekt.LongParameterList")
        fun create(
            @BindsInstance experimentsClient: ExperimentsClient,
            module: LibAuthModule,
            consentModule: ConsentModule,
            createSiteModule: CreateSiteModule,
            @ProductLogo @BindsInstance productLogo: Int,
            @BindsInstance valuePropAssets: List<OnBoardingFrame>
        ): LibAuthDiComponent
    }
}
