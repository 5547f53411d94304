package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_LoginActivity$app_prodRelease;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.jira.SearchJiraEntitiesInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.SearchJiraEntitiesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.GetProviderTokenForAtlassianOAuthInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetProviderTokenForAtlassianOAuthInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor_Factory;
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_Companion_BindActivityAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_Companion_ProvideErrorEventLoggerFactory;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_Companion_ProvideLoginExtrasFactory;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_Companion_ProvideRealmCheckerConfigProviderFactory;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginContinueWithAccountFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginContinueWithSSOFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginEnterCustomerFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginEnterEmailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_LoginEnterPasswordFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_SelectRegionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.LoginViewModel;
import com.brinolix.opsgenie.ui.screens.login.LoginViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.login.LoginViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.login.RealmCheckerConfigProvider;
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment;
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment;
import com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion.SelectRegionFragment;
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment;
import com.brinolix.opsgenie.ui.screens.login.withaccount.LoginContinueWithAccountFragment;
import com.brinolix.opsgenie.ui.screens.login.withprovider.LoginContinueWithProviderFragment;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_JiraSearchEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityViewModel;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityModule_Companion_ProvideInitialJiraSearchEntityStateFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityModule_Companion_ProvideSelectedRelationTypeFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityViewModel;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {

  private static final class LoginActivitySubcomponentImpl implements UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent {
    /**
     * Kept as a field so the anonymous fragment-factory providers below can pass this subcomponent
     * on to each child factory they build.
     */
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LoginActivity> instanceProvider;

    private Provider<LoginActivity.LoginExtras> provideLoginExtrasProvider;

    private Provider<LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent.Factory> loginEnterEmailFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent.Factory> selectRegionFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent.Factory> loginEnterCustomerFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent.Factory> loginContinueWithAccountFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent.Factory> loginContinueWithProviderFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent.Factory> loginEnterPasswordFragmentSubcomponentFactoryProvider;

    private Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider;

    private Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

    private Provider<GetProviderTokenForAtlassianOAuthInteractor> getProviderTokenForAtlassianOAuthInteractorProvider;

    private Provider<GeniebarProvider> bindActivityAsGeniebarProvider;

    private Provider<RealmCheckerConfigProvider> provideRealmCheckerConfigProvider;

    private LoginViewModel_Factory loginViewModelProvider;

    private Provider<LoginViewModel.Factory> factoryProvider;

    /**
     * initialize() must finish before inject() runs, because injectLoginActivity and the maps it
     * builds read the provider fields it assigns.
     */
    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivity loginActivityParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(loginActivityParam);
    }

    /**
     * 15 entries: 9 injector factories reached through the app component plus the 6 login
     * fragments owned here (9 + 6 = 15). Keys must stay unique, since Guava's ImmutableMap builder
     * throws at build() on a duplicate key. The raw Provider casts let the typed factory providers
     * fit the wildcard value type.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Called on every injection, so each LoginActivity gets a new map and does not share it with
      // another activity.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(15).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(LoginEnterEmailFragment.class, (Provider) loginEnterEmailFragmentSubcomponentFactoryProvider).put(SelectRegionFragment.class, (Provider) selectRegionFragmentSubcomponentFactoryProvider).put(LoginEnterCustomerFragment.class, (Provider) loginEnterCustomerFragmentSubcomponentFactoryProvider).put(LoginContinueWithAccountFragment.class, (Provider) loginContinueWithAccountFragmentSubcomponentFactoryProvider).put(LoginContinueWithProviderFragment.class, (Provider) loginContinueWithProviderFragmentSubcomponentFactoryProvider).put(LoginEnterPasswordFragment.class, (Provider) loginEnterPasswordFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The second argument is an empty map, so injection relies only on the class-keyed entries
     * above; a class missing from that map has no injector here.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Order matters: instanceProvider must exist before the extras and geniebar providers that
     * wrap it, and every provider passed to LoginViewModel_Factory must be assigned before that
     * call, since it captures the current field values.
     */
    private void initialize(final LoginActivity loginActivityParam) {
      this.instanceProvider = InstanceFactory.create(loginActivityParam);
      // DoubleCheck memoizes, so the login extras are read from the activity once per
      // subcomponent; later gets return the same object.
      this.provideLoginExtrasProvider = DoubleCheck.provider(LoginModule_Companion_ProvideLoginExtrasFactory.create(instanceProvider));
      // Each get() returns a new factory and caches nothing; the factory carries the app component
      // and this subcomponent, so fragments built through it reach providers at both levels.
      this.loginEnterEmailFragmentSubcomponentFactoryProvider = new Provider<LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent.Factory>() {
        @Override
        public LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent.Factory get() {
          return new LoginEnterEmailFragmentSubcomponentFactory(appComponentImpl, loginActivitySubcomponentImpl);
        }
      };
      this.selectRegionFragmentSubcomponentFactoryProvider = new Provider<LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent.Factory>() {
        @Override
        public LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent.Factory get() {
          return new SelectRegionFragmentSubcomponentFactory(appComponentImpl, loginActivitySubcomponentImpl);
        }
      };
      this.loginEnterCustomerFragmentSubcomponentFactoryProvider = new Provider<LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent.Factory>() {
        @Override
        public LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent.Factory get() {
          return new LoginEnterCustomerFragmentSubcomponentFactory(appComponentImpl, loginActivitySubcomponentImpl);
        }
      };
      this.loginContinueWithAccountFragmentSubcomponentFactoryProvider = new Provider<LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent.Factory>() {
        @Override
        public LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent.Factory get() {
          return new LoginContinueWithAccountFragmentSubcomponentFactory(appComponentImpl, loginActivitySubcomponentImpl);
        }
      };
      this.loginContinueWithProviderFragmentSubcomponentFactoryProvider = new Provider<LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent.Factory>() {
        @Override
        public LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent.Factory get() {
          return new LoginContinueWithProviderFragmentSubcomponentFactory(appComponentImpl, loginActivitySubcomponentImpl);
        }
      };
      this.loginEnterPasswordFragmentSubcomponentFactoryProvider = new Provider<LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent.Factory>() {
        @Override
        public LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent.Factory get() {
          return new LoginEnterPasswordFragmentSubcomponentFactory(appComponentImpl, loginActivitySubcomponentImpl);
        }
      };
      // The app-level fields are typed with their implementation classes, so the raw
      // javax.inject.Provider cast makes them fit the interface type the interactor factory
      // expects.
      this.getRealmInfoInteractorProvider = GetRealmInfoInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultLoginRepositoryFactoryProvider);
      this.getUserInformationInteractorProvider = GetUserInformationInteractor_Factory.create(appComponentImpl.provideAuthenticatedRetrofitCreatorProvider, (javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) appComponentImpl.defaultUserProvider);
      this.getProviderTokenForAtlassianOAuthInteractorProvider = GetProviderTokenForAtlassianOAuthInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultLoginRepositoryFactoryProvider);
      // Not memoized, but it reads the single activity held by instanceProvider, so every get()
      // yields a geniebar based on the same activity.
      this.bindActivityAsGeniebarProvider = LoginModule_Companion_BindActivityAsGeniebarProviderFactory.create(instanceProvider);
      this.provideRealmCheckerConfigProvider = LoginModule_Companion_ProvideRealmCheckerConfigProviderFactory.create(appComponentImpl.providesExperimentsClientProvider);
      // Arguments are positional and must keep the exact parameter order of
      // LoginViewModel_Factory.create; swapping two that share a type would still compile but wire
      // the wrong dependency. The initial state and error logger are built from module factories
      // with no inputs, not from fields.
      this.loginViewModelProvider = LoginViewModel_Factory.create(LoginModule_Companion_ProvideInitialStateFactory.create(), provideLoginExtrasProvider, appComponentImpl.loginInteractorProvider, LoginModule_Companion_ProvideErrorEventLoggerFactory.create(), appComponentImpl.provideAuthApiProvider, appComponentImpl.provideAppLockProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationDelegateProvider, (javax.inject.Provider) appComponentImpl.opsgenieDevicePolicyManagerImplProvider, appComponentImpl.anonymousLoginAnalyticTrackerProvider, appComponentImpl.resourceProvider, getRealmInfoInteractorProvider, getUserInformationInteractorProvider, appComponentImpl.getAuthenticationTypeInteractorProvider, getProviderTokenForAtlassianOAuthInteractorProvider, bindActivityAsGeniebarProvider, provideRealmCheckerConfigProvider);
      // Wraps the view-model factory in the LoginViewModel.Factory interface, so callers create a
      // LoginViewModel through that interface and supply any remaining arguments there.
      this.factoryProvider = LoginViewModel_Factory_Impl.createFactoryProvider(loginViewModelProvider);
    }

    @Override
    public void inject(final LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Each app-level provider is asked for a value at injection time, so the activity gets
     * whatever those providers return at that point. The same instance is returned, after its
     * members are set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectAuthApi(instance, appComponentImpl.provideAuthApiProvider.get());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      // The fragment injector passed here is built on each call from the map above, so fragments
      // of this activity resolve through this subcomponent.
      LoginActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Builds one LoginActivitySubcomponentImpl per create call; nothing is cached between
   * activities.
   */
  private static final class LoginActivitySubcomponentFactory implements UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UnauthenticatedActivityModule_LoginActivity$app_prodRelease.LoginActivitySubcomponent create(LoginActivity instance) {
      // A null activity fails here with NullPointerException, so no subcomponent is ever built
      // around a null instance.
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Holds references to every parent level because its view model mixes providers from the
   * authenticated component, the main activity and the Jira link fragment.
   */
  private static final class JiraSearchEntityFragmentSubcomponentImpl implements JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent {
    /**
     * Self-reference stored for use by nested bindings of this subcomponent.
     */
    private final JiraSearchEntityFragmentSubcomponentImpl jiraSearchEntityFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final JiraLinkEntityFragmentSubcomponentImpl jiraLinkEntityFragmentSubcomponentImpl;

    private Provider<JiraSearchEntityFragment> instanceProvider;

    private Provider<EntityLinkingEntityRelationType> provideSelectedRelationTypeProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<SearchJiraEntitiesInteractor> searchJiraEntitiesInteractorProvider;

    private Provider<JiraSearchEntityViewModel> jiraSearchEntityViewModelProvider;

    private JiraSearchEntityFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkEntityFragmentSubcomponentImpl jiraLinkEntityFragmentSubcomponentImpl,
        JiraSearchEntityFragment jiraSearchEntityFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.jiraLinkEntityFragmentSubcomponentImpl = jiraLinkEntityFragmentSubcomponentImpl;
      initialize(jiraSearchEntityFragmentParam);
    }

    /**
     * instanceProvider comes first because the relation-type and geniebar providers both derive
     * from the fragment instance.
     */
    private void initialize(final JiraSearchEntityFragment jiraSearchEntityFragmentParam) {
      this.instanceProvider = InstanceFactory.create(jiraSearchEntityFragmentParam);
      // Not memoized, so each get() reads the relation type from the fragment again instead of
      // keeping the first value.
      this.provideSelectedRelationTypeProvider = JiraSearchEntityModule_Companion_ProvideSelectedRelationTypeFactory.create(instanceProvider);
      this.bindFragmentAsGeniebarProvider = JiraSearchEntityModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The Jira repository comes from the authenticated component, so this interactor only exists
      // in an authenticated session.
      this.searchJiraEntitiesInteractorProvider = SearchJiraEntitiesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.jiraDataRepositoryProvider);
      // The project type and the linked-entities map come from the parent Jira link fragment
      // subcomponent, so both screens see the same parent state. Arguments follow the factory's
      // parameter order.
      this.jiraSearchEntityViewModelProvider = JiraSearchEntityViewModel_Factory.create(JiraSearchEntityModule_Companion_ProvideInitialJiraSearchEntityStateFactory.create(), provideSelectedRelationTypeProvider, jiraLinkEntityFragmentSubcomponentImpl.provideJiraEntityProjectTypeProvider, bindFragmentAsGeniebarProvider, searchJiraEntitiesInteractorProvider, jiraLinkEntityFragmentSubcomponentImpl.provideMapOfRelationTypeEntityIdOfLinkedEntitiesProvider);
    }

    @Override
    public void inject(final JiraSearchEntityFragment jiraSearchEntityFragment) {
      injectJiraSearchEntityFragment(jiraSearchEntityFragment);
    }

    /**
     * 6 entries: 4 view models from the main activity, 1 from the parent Jira link fragment, and
     * this fragment's own search view model. Values are providers, so a view model is only created
     * when asked for, and a duplicate key would make build() throw.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(JiraLinkEntityViewModel.class, (Provider) jiraLinkEntityFragmentSubcomponentImpl.jiraLinkEntityViewModelProvider).put(JiraSearchEntityViewModel.class, (Provider) jiraSearchEntityViewModelProvider).build();
    }

    /**
     * A new ViewModelFactory and map on every call, so a view model class not listed above cannot
     * be resolved through it.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
