package com.brinolix.opsgenie.di.component;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_IccSetupActivity;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.conference.CreateVideoConferenceInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.CreateVideoConferenceInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceStatusInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceTokenInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetConferenceCallsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetConferenceCallsInteractor_Factory;
import com.brinolix.opsgenie.domain.model.VideoConference;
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
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_Companion_BindActivityAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_Companion_ProvideInitialState$app_prodReleaseFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_Companion_ProvideVideoConference$app_prodReleaseFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupState;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.IccSetupLoadingFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ProvideRoomNameFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ZoomRedirectionFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientArguments;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientState;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel;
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

public final class DaggerAppComponent {
  private static final class IccSetupActivitySubcomponentImpl implements AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent {
    private Provider<GeniebarProvider> bindActivityAsGeniebarProvider;

    private Provider<IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent.Factory> callSetupSelectFragmentSubcomponentFactoryProvider;

    private Provider<CreateVideoConferenceInteractor> createVideoConferenceInteractorProvider;

    private Provider<IccSetupViewModel.Factory> factoryProvider;

    private Provider<GetConferenceCallsInteractor> getConferenceCallsInteractorProvider;

    private Provider<GetVideoConferenceStatusInteractor> getVideoConferenceStatusInteractorProvider;

    private Provider<GetVideoConferenceTokenInteractor> getVideoConferenceTokenInteractorProvider;

    private Provider<IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease.IccSetupLoadingFragmentSubcomponent.Factory> iccSetupLoadingFragmentSubcomponentFactoryProvider;

    private IccSetupViewModel_Factory iccSetupViewModelProvider;

    private Provider<IccSetupActivity> instanceProvider;

    private Provider<IccSetupState> provideInitialState$app_prodReleaseProvider;

    private Provider<IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease.ProvideRoomNameFragmentSubcomponent.Factory> provideRoomNameFragmentSubcomponentFactoryProvider;

    private Provider<VideoConference> provideVideoConference$app_prodReleaseProvider;

    private Provider<IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease.ZoomRedirectionFragmentSubcomponent.Factory> zoomRedirectionFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference that the anonymous providers in initialize hand to each fragment subcomponent
     * factory, so fragment subcomponents can reach this activity's bindings.
     */
    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivity instance;

    /**
     * One instance serves exactly one IccSetupActivity. The parent components are shared, and the
     * activity is kept for the extras bundle and the saved-state factory.
     */
    private IccSetupActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl, IccSetupActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.instance = instanceParam;
      // Runs last because the providers built in initialize read appComponentImpl and
      // authenticatedComponentImpl, which must already be assigned.
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf() {
      // Holds a single entry. Calling factoryProvider.get() before initialize has run would throw
      // a NullPointerException.
      return ImmutableMap.of(IccSetupViewModel.class, factoryProvider.get());
    }

    private Bundle bundle() {
      // The activity's extras become the default arguments for the saved state handed to the view
      // model.
      return IccSetupActivityModule.Companion.provideActivityExtras$app_prodRelease(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // Builds a new factory on every call. It keys view models by class, so only
      // IccSetupViewModel can be created through it.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    // Injector factories inherited from the app and authenticated components plus this activity's fragments.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 21 equals the number of put calls. Keep them in step when adding or
      // removing entries. The Guava builder rejects a duplicate class key when build() runs.
      return ImmutableMap.builderWithExpectedSize(21)
          .put(OGFirebaseMessagingService.class, appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(NotificationActionReceiver.class, appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider)
          .put(NotificationDismissReceiver.class, appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider)
          .put(FileDownloadManagerReceiver.class, appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider)
          .put(AppUpdatedReceiver.class, appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider)
          .put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(DeepLinkHandlerActivity.class, appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider)
          .put(PushNavigationHandlerActivity.class, appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(CreateAlertActivity.class, authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider)
          .put(CreateIncidentActivity.class, authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider)
          .put(OverrideActivity.class, authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider)
          .put(TwilioActivity.class, authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider)
          .put(IccSetupActivity.class, authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider)
          .put(SwitchAccountActivity.class, authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider)
          .put(ReadOnlyActivity.class, authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider)
          .put(CallSetupSelectFragment.class, callSetupSelectFragmentSubcomponentFactoryProvider)
          .put(IccSetupLoadingFragment.class, iccSetupLoadingFragmentSubcomponentFactoryProvider)
          .put(ProvideRoomNameFragment.class, provideRoomNameFragmentSubcomponentFactoryProvider)
          .put(ZoomRedirectionFragment.class, zoomRedirectionFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name strings, is empty. Lookup relies only on the
      // class-keyed map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider reads the fields assigned before it, at the moment it is created. Moving a
     * line above one of its dependencies would capture null.
     */
    private void initialize(final IccSetupActivity instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The video conference is derived from the activity, and the initial state is derived from
      // that conference. Both must exist before the view model factory.
      this.provideVideoConference$app_prodReleaseProvider = IccSetupActivityModule_Companion_ProvideVideoConference$app_prodReleaseFactory.create(instanceProvider);
      this.provideInitialState$app_prodReleaseProvider = IccSetupActivityModule_Companion_ProvideInitialState$app_prodReleaseFactory.create(provideVideoConference$app_prodReleaseProvider);
      // All four conference interactors share the authenticated component's conference data
      // repository provider. The raw javax.inject.Provider cast only adapts the declared type.
      this.getVideoConferenceStatusInteractorProvider = GetVideoConferenceStatusInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
      this.getVideoConferenceTokenInteractorProvider = GetVideoConferenceTokenInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
      this.createVideoConferenceInteractorProvider = CreateVideoConferenceInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
      this.getConferenceCallsInteractorProvider = GetConferenceCallsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
      // The activity itself serves as the GeniebarProvider passed to the view model.
      this.bindActivityAsGeniebarProvider = IccSetupActivityModule_Companion_BindActivityAsGeniebarProviderFactory.create(instanceProvider);
      // Arguments follow IccSetupViewModel_Factory.create's parameter order positionally. Swapping
      // two providers of compatible types would compile but inject the wrong values.
      this.iccSetupViewModelProvider = IccSetupViewModel_Factory.create(provideInitialState$app_prodReleaseProvider, provideVideoConference$app_prodReleaseProvider, appComponentImpl.runtimeStorageProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIccSetupAnalyticTrackerProvider, getVideoConferenceStatusInteractorProvider, getVideoConferenceTokenInteractorProvider, createVideoConferenceInteractorProvider, getConferenceCallsInteractorProvider, bindActivityAsGeniebarProvider);
      // Wraps the view model factory as an assisted factory. The remaining argument is supplied
      // when SavedStateViewModelFactory creates the view model.
      this.factoryProvider = IccSetupViewModel_Factory_Impl.createFactoryProvider(iccSetupViewModelProvider);
      // Each get() returns a new fragment subcomponent factory. Nothing is built until a fragment
      // of that type is injected.
      this.callSetupSelectFragmentSubcomponentFactoryProvider = new Provider<IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent.Factory>() {
        @Override
        public IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent.Factory get() {
          return new CallSetupSelectFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl);
        }
      };
      this.iccSetupLoadingFragmentSubcomponentFactoryProvider = new Provider<IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease.IccSetupLoadingFragmentSubcomponent.Factory>() {
        @Override
        public IccSetupActivityModule_ProvideIccSetupLoadingFragment$app_prodRelease.IccSetupLoadingFragmentSubcomponent.Factory get() {
          return new IccSetupLoadingFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl);
        }
      };
      this.provideRoomNameFragmentSubcomponentFactoryProvider = new Provider<IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease.ProvideRoomNameFragmentSubcomponent.Factory>() {
        @Override
        public IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease.ProvideRoomNameFragmentSubcomponent.Factory get() {
          return new ProvideRoomNameFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl);
        }
      };
      this.zoomRedirectionFragmentSubcomponentFactoryProvider = new Provider<IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease.ZoomRedirectionFragmentSubcomponent.Factory>() {
        @Override
        public IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease.ZoomRedirectionFragmentSubcomponent.Factory get() {
          return new ZoomRedirectionFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(IccSetupActivity instance) {
      injectIccSetupActivity(instance);
    }

    private IccSetupActivity injectIccSetupActivity(IccSetupActivity instance) {
      // Three members are injected in this order. Each inject call gets a new
      // SavedStateViewModelFactory and a new DispatchingAndroidInjector, never ones shared with an
      // earlier call.
      IccSetupActivity_MembersInjector.injectIccSetupAnalyticTracker(instance, authenticatedComponentImpl.defaultIccSetupAnalyticTracker());
      IccSetupActivity_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      IccSetupActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds only the parent components. The activity instance arrives in create, giving one
   * subcomponent per activity.
   */
  private static final class IccSetupActivitySubcomponentFactory implements AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private IccSetupActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent create(IccSetupActivity instance) {
      // Rejects a null activity before any provider is built, so every provider in the
      // subcomponent sees a non-null instance.
      Preconditions.checkNotNull(instance);
      return new IccSetupActivitySubcomponentImpl(appComponentImpl, authenticatedComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for the recipient selection dialog, nested under the main activity and the
   * incidents fragment. It reads view model providers from the main activity subcomponent.
   */
  private static final class ISM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl implements IncidentsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent {
    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    /**
     * Self-reference kept in the same form as in the other subcomponents.
     */
    private final ISM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl iSM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * Parent subcomponents are kept so the view model map can use the main activity's providers
     * rather than new ones.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl;

    private ISM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {
      // Parent fields are assigned before initialize, so anything built there can already read
      // them.
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentsFragmentSubcomponentImpl = incidentsFragmentSubcomponentImpl;
      initialize(instanceParam);
    }

    // View models of the main activity plus the recipient selection view model of this fragment.
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // ImmutableMap.of with five pairs throws on a repeated key. Each view model class may appear
      // only once.
      return ImmutableMap.of(MainViewModel.class, mainActivitySubcomponentImpl.mainViewModelProvider,
          MyProfileViewModel.class, mainActivitySubcomponentImpl.myProfileViewModelProvider,
          AnnouncementsViewModel.class, mainActivitySubcomponentImpl.announcementsViewModelProvider,
          SettingsViewModel.class, mainActivitySubcomponentImpl.settingsViewModelProvider,
          SelectRecipientViewModel.class, selectRecipientViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory per call, backed by the view model map. A class missing from that map cannot
      // be produced by it.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
