package com.brinolix.opsgenie.di.component;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_LoginActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_MainActivity;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.login.GetProviderTokenForAtlassianOAuthInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor;
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginModule;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginContinueWithAccountFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginContinueWithSSOFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginEnterCustomerFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginEnterEmailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginEnterPasswordFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_SelectRegionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginViewModel;
import com.brinolix.opsgenie.ui.screens.login.LoginViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.login.RealmCheckerConfigProvider;
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment;
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment;
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment;
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.withaccount.LoginContinueWithAccountFragment;
import com.brinolix.opsgenie.ui.screens.login.withaccount.LoginContinueWithAccountFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.withprovider.LoginContinueWithProviderFragment;
import com.brinolix.opsgenie.ui.screens.login.withprovider.LoginContinueWithProviderFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holds the component implementations for the authenticated main screen and the login flow. Each
 * subcomponent keeps references to its parent components and reads app-wide and account-wide
 * bindings through them, so a parent must outlive every subcomponent it creates.
 */
public final class DaggerAppComponent {
  /**
   * Builds a main-activity subcomponent tied to the app component and the authenticated component
   * that created this factory.
   */
  private static final class MainActivitySubcomponentFactory implements AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent create(MainActivity instance) {
      // A null activity is rejected here with a NullPointerException, before any subcomponent is
      // built.
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(appComponentImpl, authenticatedComponentImpl, instance);
    }
  }

  /**
   * Fills the fields of one MainActivity. App-wide objects come from appComponentImpl and
   * signed-in user objects come from authenticatedComponentImpl.
   */
  private static final class MainActivitySubcomponentImpl implements AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Every dependency is fetched again on each call, so injecting the same activity twice
     * requests fresh values from each provider. Whether they are new objects depends on each
     * provider's scope. The activity is returned so the call can be chained.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferenceManager(instance, appComponentImpl.preferenceDataManagerProvider.get());
      MainActivity_MembersInjector.injectDevicePreferencesRepository(instance, appComponentImpl.devicePreferencesDataRepository());
      // The error logger, local user provider and user-right manager come from the authenticated
      // component. They exist only while that component does, so this injection needs a signed-in
      // session.
      MainActivity_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      MainActivity_MembersInjector.injectLocalUserProvider(instance, authenticatedComponentImpl.defaultLocalUserProvider.get());
      MainActivity_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
      MainActivity_MembersInjector.injectPipManager(instance, appComponentImpl.piPManagerImplProvider.get());
      MainActivity_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      MainActivity_MembersInjector.injectAuthenticationDelegate(instance, appComponentImpl.defaultAuthenticationDelegateProvider.get());
      MainActivity_MembersInjector.injectRuntimeStorage(instance, appComponentImpl.runtimeStorageProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      MainActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectAppSwitcher(instance, appSwitcher());
      MainActivity_MembersInjector.injectSideMenuAnalyticsTracker(instance, authenticatedComponentImpl.defaultSideMenuAnalyticsTracker());
      return instance;
    }
  }

  /**
   * Subcomponent for one LoginActivity. It also owns the factories for the login fragments, so
   * every login fragment reads bindings through the activity that hosts it.
   */
  private static final class LoginActivitySubcomponentImpl implements UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final LoginActivity instance;

    private Provider<LoginActivity.LoginExtras> provideLoginExtrasProvider;

    private Provider<LoginViewModel.Factory> factoryProvider;

    private Provider<LoginActivity> instanceProvider;

    private Provider<LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent.Factory> selectRegionFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent.Factory> loginEnterPasswordFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent.Factory> loginEnterEmailFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent.Factory> loginEnterCustomerFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent.Factory> loginContinueWithProviderFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent.Factory> loginContinueWithAccountFragmentSubcomponentFactoryProvider;

    private Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

    private Provider<GetProviderTokenForAtlassianOAuthInteractor> getProviderTokenForAtlassianOAuthInteractorProvider;

    private Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider;

    private LoginViewModel_Factory loginViewModelProvider;

    private Provider<RealmCheckerConfigProvider> provideRealmCheckerConfigProvider;

    private Provider<GeniebarProvider> bindActivityAsGeniebarProvider;

    /**
     * The activity is stored before initialize runs, so anything initialize reads from the
     * instance field is already set. Keep this order.
     */
    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginActivity loginActivity) {
      this.appComponentImpl = appComponentImpl;
      instance = loginActivity;
      initialize(loginActivity);
    }

    /**
     * Only LoginViewModel is registered. Asking the resulting factory for any other ViewModel
     * class finds no entry. ImmutableMap.of rejects null keys and values, so a null from
     * factoryProvider fails here with a NullPointerException. A new map is built and
     * factoryProvider.get() is called on every use.
     */
    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf() {
      return ImmutableMap.of(LoginViewModel.class, factoryProvider.get());
    }

    /**
     * The activity's extras are turned into the default arguments that the saved-state view-model
     * factory receives.
     */
    private Bundle bundle() {
      return LoginModule.Companion.provideActivityExtras$app_prodRelease(instance);
    }

    /**
     * Builds a new factory on every call, with a new map and a fresh extras bundle. Each fragment
     * injected below therefore gets its own factory object. All of them pass the same activity, so
     * view models they create are tied to that one activity.
     */
    private SavedStateViewModelFactory savedStateViewModelFactory() {
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }
  }

  /**
   * Creates password-screen subcomponents that share this activity's component. Each fragment is
   * then served the same activity-level bindings as its sibling screens.
   */
  private static final class LoginEnterPasswordFragmentSubcomponentFactory implements LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginEnterPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent create(
        LoginEnterPasswordFragment instance) {
      // A null fragment fails here with a NullPointerException instead of later inside injection.
      Preconditions.checkNotNull(instance);
      return new LoginEnterPasswordFragmentSubcomponentImpl(appComponentImpl, loginActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injects one LoginEnterPasswordFragment. The view-model factory comes from the hosting activity
   * and the anonymous tracker comes from the app component.
   */
  private static final class LoginEnterPasswordFragmentSubcomponentImpl implements LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private final LoginEnterPasswordFragmentSubcomponentImpl loginEnterPasswordFragmentSubcomponentImpl = this;

    private LoginEnterPasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginEnterPasswordFragment loginEnterPasswordFragment) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginEnterPasswordFragment instance) {
      injectLoginEnterPasswordFragment(instance);
    }

    private LoginEnterPasswordFragment injectLoginEnterPasswordFragment(
        LoginEnterPasswordFragment instance) {
      // The view-model factory is set through the shared base-fragment injector, so all login
      // screens receive it the same way. A new factory is built for each injection.
      BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, loginActivitySubcomponentImpl.savedStateViewModelFactory());
      LoginEnterPasswordFragment_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Creates email-screen subcomponents that share this activity's component.
   */
  private static final class LoginEnterEmailFragmentSubcomponentFactory implements LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginEnterEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent create(
        LoginEnterEmailFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new LoginEnterEmailFragmentSubcomponentImpl(appComponentImpl, loginActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injects one LoginEnterEmailFragment. Among the login screens shown, only this one also
   * receives the resource provider.
   */
  private static final class LoginEnterEmailFragmentSubcomponentImpl implements LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private final LoginEnterEmailFragmentSubcomponentImpl loginEnterEmailFragmentSubcomponentImpl = this;

    private LoginEnterEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginEnterEmailFragment loginEnterEmailFragment) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginEnterEmailFragment instance) {
      injectLoginEnterEmailFragment(instance);
    }

    /**
     * Sets the view-model factory first, then the resource provider, then the tracker. All three
     * come from the activity or app component, and none come from a signed-in session.
     */
    private LoginEnterEmailFragment injectLoginEnterEmailFragment(LoginEnterEmailFragment instance) {
      BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, loginActivitySubcomponentImpl.savedStateViewModelFactory());
      LoginEnterEmailFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      LoginEnterEmailFragment_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Creates customer-entry subcomponents that share this activity's component.
   */
  private static final class LoginEnterCustomerFragmentSubcomponentFactory implements LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginEnterCustomerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent create(
        LoginEnterCustomerFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new LoginEnterCustomerFragmentSubcomponentImpl(appComponentImpl, loginActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injects one LoginEnterCustomerFragment with the shared view-model factory and the anonymous
   * tracker.
   */
  private static final class LoginEnterCustomerFragmentSubcomponentImpl implements LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private final LoginEnterCustomerFragmentSubcomponentImpl loginEnterCustomerFragmentSubcomponentImpl = this;

    private LoginEnterCustomerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginEnterCustomerFragment loginEnterCustomerFragment) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginEnterCustomerFragment instance) {
      injectLoginEnterCustomerFragment(instance);
    }

    private LoginEnterCustomerFragment injectLoginEnterCustomerFragment(
        LoginEnterCustomerFragment instance) {
      BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, loginActivitySubcomponentImpl.savedStateViewModelFactory());
      LoginEnterCustomerFragment_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for LoginContinueWithProviderFragment, which is declared under the
   * LoginContinueWithSSOFragment module entry. When renaming either one, both names must stay
   * paired.
   */
  private static final class LoginContinueWithProviderFragmentSubcomponentFactory implements LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginContinueWithProviderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent create(
        LoginContinueWithProviderFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new LoginContinueWithProviderFragmentSubcomponentImpl(appComponentImpl, loginActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injects one LoginContinueWithProviderFragment with the shared view-model factory and the
   * anonymous tracker.
   */
  private static final class LoginContinueWithProviderFragmentSubcomponentImpl implements LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private final LoginContinueWithProviderFragmentSubcomponentImpl loginContinueWithProviderFragmentSubcomponentImpl = this;

    private LoginContinueWithProviderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginContinueWithProviderFragment loginContinueWithProviderFragment) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginContinueWithProviderFragment instance) {
      injectLoginContinueWithProviderFragment(instance);
    }

    private LoginContinueWithProviderFragment injectLoginContinueWithProviderFragment(
        LoginContinueWithProviderFragment instance) {
      BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, loginActivitySubcomponentImpl.savedStateViewModelFactory());
      LoginContinueWithProviderFragment_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Creates continue-with-account subcomponents that share this activity's component.
   */
  private static final class LoginContinueWithAccountFragmentSubcomponentFactory implements LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginContinueWithAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent create(
        LoginContinueWithAccountFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new LoginContinueWithAccountFragmentSubcomponentImpl(appComponentImpl, loginActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injects one LoginContinueWithAccountFragment with the shared view-model factory and the
   * anonymous tracker.
   */
  private static final class LoginContinueWithAccountFragmentSubcomponentImpl implements LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private final LoginContinueWithAccountFragmentSubcomponentImpl loginContinueWithAccountFragmentSubcomponentImpl = this;

    private LoginContinueWithAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginContinueWithAccountFragment loginContinueWithAccountFragment) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginContinueWithAccountFragment instance) {
      injectLoginContinueWithAccountFragment(instance);
    }

    private LoginContinueWithAccountFragment injectLoginContinueWithAccountFragment(
        LoginContinueWithAccountFragment instance) {
      // As on the other login screens, the factory gives this fragment the LoginViewModel tied to
      // the hosting activity.
      BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, loginActivitySubcomponentImpl.savedStateViewModelFactory());
      LoginContinueWithAccountFragment_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }
}
