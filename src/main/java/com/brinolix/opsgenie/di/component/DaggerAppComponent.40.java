package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateAlertActivity;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.CreateAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.CreateAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.GetApiIntegrationsInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetApiIntegrationsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.EnableDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.EnableDestinationInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_Companion_BindActivityAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_Companion_ProvideCreateAlertStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_ExtraPropertiesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_SelectApiIntegrationDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertState;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ContactMethodsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Root of the injection graph. Nested classes model the scopes, app, authenticated, activity and
 * fragment, each holding references to its parents.
 */
public final class DaggerAppComponent {

  /**
   * Creates one CreateAlertActivity subcomponent per activity instance. Both parent components are
   * passed through unchanged.
   */
  private static final class CreateAlertActivitySubcomponentFactory implements AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private CreateAlertActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent create(
        CreateAlertActivity instance) {
      // Throws NullPointerException for a null activity, before any subcomponent state is built.
      Preconditions.checkNotNull(instance);
      return new CreateAlertActivitySubcomponentImpl(appComponentImpl, authenticatedComponentImpl, instance);
    }
  }

  private static final class CreateAlertActivitySubcomponentImpl implements AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent {
    /**
     * Self-reference that the anonymous providers in initialize pass to each dialog-fragment
     * factory, so those child subcomponents can reach this activity's bindings.
     */
    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private Provider<CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent.Factory> selectApiIntegrationDialogFragmentSubcomponentFactoryProvider;

    private Provider<CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent.Factory> extraPropertiesDialogFragmentSubcomponentFactoryProvider;

    private Provider<CreateAlertState> provideCreateAlertStateProvider;

    private Provider<GeniebarProvider> bindActivityAsGeniebarProvider;

    private Provider<CreateAlertInteractor> createAlertInteractorProvider;

    private Provider<GetApiIntegrationsInteractor> getApiIntegrationsInteractorProvider;

    private CreateAlertViewModel_Factory createAlertViewModelProvider;

    private Provider<CreateAlertViewModel.Factory> factoryProvider;

    private Provider<CreateAlertActivity> instanceProvider;

    /**
     * The parent components must be assigned before initialize runs, because initialize reads
     * authenticatedComponentImpl directly.
     */
    private CreateAlertActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl, CreateAlertActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;

      initialize(instanceParam);

    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Expected size 20 matches the 20 entries below. The map joins app-level receivers and
      // activities, authenticated-scope activities and this activity's three dialog fragments, so
      // fragments hosted by CreateAlertActivity can be injected through it. Guava's builder throws
      // IllegalArgumentException on a duplicate class key when build() runs. A fresh map is built
      // on every call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(OGFirebaseMessagingService.class, appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(SelectRecipientDialogFragment.class, selectRecipientDialogFragmentSubcomponentFactoryProvider).put(SelectApiIntegrationDialogFragment.class, selectApiIntegrationDialogFragmentSubcomponentFactoryProvider).put(ExtraPropertiesDialogFragment.class, extraPropertiesDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map holds injector factories keyed by class name. It is empty here, so lookups
      // go only through the class-keyed map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Order matters. Each factory captures the provider fields it is given at the moment it is
     * created, so a field read before its assignment would be captured as null. instanceProvider
     * must precede the Geniebar binding, and every input of createAlertViewModelProvider must
     * precede it.
     */
    private void initialize(final CreateAlertActivity instanceParam) {
      // The raw javax.inject.Provider casts are unchecked. A provider yielding the wrong type
      // would fail only when its value is used, not here.
      this.provideCreateAlertStateProvider = CreateAlertActivityModule_Companion_ProvideCreateAlertStateFactory.create((javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider);
      // Wraps the activity passed to create(), so the Geniebar binding below resolves to this same
      // activity instance.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.bindActivityAsGeniebarProvider = CreateAlertActivityModule_Companion_BindActivityAsGeniebarProviderFactory.create(instanceProvider);
      this.createAlertInteractorProvider = CreateAlertInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.userErrorEventLoggerProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
      this.getApiIntegrationsInteractorProvider = GetApiIntegrationsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
      // Arguments are positional and must follow the parameter order of
      // CreateAlertViewModel_Factory.create.
      this.createAlertViewModelProvider = CreateAlertViewModel_Factory.create(provideCreateAlertStateProvider, bindActivityAsGeniebarProvider, createAlertInteractorProvider, getApiIntegrationsInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertsAnalyticTrackerProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAuthenticatedEventPublisherProvider);
      // Exposes the view-model factory above through the CreateAlertViewModel.Factory interface.
      this.factoryProvider = CreateAlertViewModel_Factory_Impl.createFactoryProvider(createAlertViewModelProvider);
      // Each get() builds a new, uncached factory that shares this activity subcomponent as its
      // parent.
      this.selectRecipientDialogFragmentSubcomponentFactoryProvider = new Provider<CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory>() {
        @Override
        public CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory get(
            ) {
          return new CAAM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, createAlertActivitySubcomponentImpl);
        }
      };
      this.selectApiIntegrationDialogFragmentSubcomponentFactoryProvider = new Provider<CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent.Factory>() {
        @Override
        public CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent.Factory get(
            ) {
          return new SelectApiIntegrationDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, createAlertActivitySubcomponentImpl);
        }
      };
      this.extraPropertiesDialogFragmentSubcomponentFactoryProvider = new Provider<CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent.Factory>() {
        @Override
        public CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent.Factory get(
            ) {
          return new ExtraPropertiesDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, createAlertActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(CreateAlertActivity instance) {
      injectCreateAlertActivity(instance);
    }

    /**
     * Each injection gets a new Android injector and new maps. The error logger is fetched from
     * its provider at injection time, not cached in this subcomponent.
     */
    private CreateAlertActivity injectCreateAlertActivity(CreateAlertActivity instance) {
      CreateAlertActivity_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      CreateAlertActivity_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      CreateAlertActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CreateAlertActivity_MembersInjector.injectAlertsAnalyticTracker(instance, authenticatedComponentImpl.defaultAlertsAnalyticTracker());
      return instance;
    }
  }

  /**
   * Creates a ContactMethodsFragment subcomponent nested under a MainActivity subcomponent,
   * passing all three parent levels through.
   */
  private static final class ContactMethodsFragmentSubcomponentFactory implements MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ContactMethodsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent create(
        ContactMethodsFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new ContactMethodsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Fragment-level scope. Its view model depends on both MainActivity-level and
   * authenticated-level bindings.
   */
  private static final class ContactMethodsFragmentSubcomponentImpl implements MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent {
    private final ContactMethodsFragmentSubcomponentImpl contactMethodsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<EnableDestinationInteractor> enableDestinationInteractorProvider;

    private Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider;

    private Provider<ContactMethodsViewModel> contactMethodsViewModelProvider;

    private ContactMethodsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ContactMethodsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragmentParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Combines the four MainActivity-level view models with this fragment's own
      // ContactMethodsViewModel, so one factory serves both scopes. ImmutableMap.of throws
      // IllegalArgumentException if two keys are equal.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, ContactMethodsViewModel.class, (javax.inject.Provider) contactMethodsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory, over a newly built map, is created for each injection.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The two interactor providers must be assigned before contactMethodsViewModelProvider, which
     * captures them when it is created.
     */
    private void initialize(final ContactMethodsFragment fragmentParam) {
      this.enableDestinationInteractorProvider = EnableDestinationInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      this.getListDestinationsAndRulesInteractorProvider = GetListDestinationsAndRulesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // The 11 arguments are positional and must match the parameter order of
      // ContactMethodsViewModel_Factory.create. Three come from the MainActivity subcomponent,
      // including its Geniebar binding, so the fragment reports through its host activity.
      this.contactMethodsViewModelProvider = ContactMethodsViewModel_Factory.create((javax.inject.Provider) appComponentImpl.deviceManagerImplProvider, enableDestinationInteractorProvider, mainActivitySubcomponentImpl.addMobileDestinationInteractorProvider, getListDestinationsAndRulesInteractorProvider, authenticatedComponentImpl.accountProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
    }

    @Override
    public void inject(ContactMethodsFragment instance) {
      injectContactMethodsFragment(instance);
    }

    private ContactMethodsFragment injectContactMethodsFragment(ContactMethodsFragment instance) {
      // Error logger is fetched at injection time, as for CreateAlertActivity.
      ContactMethodsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ContactMethodsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Adds no bindings of its own. Everything it injects is taken from the IccSetup activity and
   * authenticated components.
   */
  private static final class CallSetupSelectFragmentSubcomponentImpl implements IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent {
    private final CallSetupSelectFragmentSubcomponentImpl callSetupSelectFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl;

    private CallSetupSelectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl,
        CallSetupSelectFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.iccSetupActivitySubcomponentImpl = iccSetupActivitySubcomponentImpl;
    }

    @Override
    public void inject(CallSetupSelectFragment instance) {
      injectCallSetupSelectFragment(instance);
    }

    private CallSetupSelectFragment injectCallSetupSelectFragment(CallSetupSelectFragment instance) {
      CallSetupSelectFragment_MembersInjector.injectIccSetupAnalyticTracker(instance, authenticatedComponentImpl.defaultIccSetupAnalyticTracker());
      // Uses the IccSetup activity subcomponent's view-model factory, so this fragment resolves
      // view models through the activity's bindings.
      CallSetupSelectFragment_MembersInjector.injectViewModelFactory(instance, iccSetupActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }
}
