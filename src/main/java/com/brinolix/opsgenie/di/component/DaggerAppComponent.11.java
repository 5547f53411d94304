package com.brinolix.opsgenie.di.component;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_OverrideActivity;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.schedule.AddOverrideInteractor;
import com.brinolix.opsgenie.domain.interactor.schedule.AddOverrideInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.schedule.GetIntervalRotationsInteractor;
import com.brinolix.opsgenie.domain.interactor.schedule.GetIntervalRotationsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.schedule.GetWhoIsOnCallInteractor;
import com.brinolix.opsgenie.domain.interactor.schedule.GetWhoIsOnCallInteractor_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule_Companion_BindOverrideActivityAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule_OverrideRotationsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideState;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations.OverrideRotationsFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations.OverrideRotationsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule.OverrideSelectScheduleFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule.OverrideSelectScheduleFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate.OverrideStartEndDatesFragment;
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
  /**
   * Factory for the schedule-selection fragment's subcomponent. Its interface is the one nested
   * under the OverrideSelectWhoIsOnCallFragment module. It holds the three enclosing components so
   * the child subcomponent can reach their providers.
   */
  private static final class OverrideSelectScheduleFragmentSubcomponentFactory implements OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    private OverrideSelectScheduleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent create(
        OverrideSelectScheduleFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new OverrideSelectScheduleFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the start/end dates fragment's subcomponent. It passes the enclosing components
   * through unchanged.
   */
  private static final class OverrideStartEndDatesFragmentSubcomponentFactory implements OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    private OverrideStartEndDatesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent create(
        OverrideStartEndDatesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OverrideStartEndDatesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Factory for the rotations fragment's subcomponent. It passes the enclosing components through
   * unchanged.
   */
  private static final class OverrideRotationsFragmentSubcomponentFactory implements OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    private OverrideRotationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent create(
        OverrideRotationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OverrideRotationsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injects the schedule-selection fragment with the user error logger and the activity-scoped
   * view model factory.
   */
  private static final class OverrideSelectScheduleFragmentSubcomponentImpl implements OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent {
    private final OverrideSelectScheduleFragmentSubcomponentImpl overrideSelectScheduleFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Everything the fragment needs comes from the enclosing
     * components when inject runs.
     */
    private OverrideSelectScheduleFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl,
        OverrideSelectScheduleFragment overrideSelectScheduleFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public void inject(OverrideSelectScheduleFragment overrideSelectScheduleFragment) {
      // Delegates to the member injector. The returned instance is not used.
      injectOverrideSelectScheduleFragment(overrideSelectScheduleFragment);
    }

    private OverrideSelectScheduleFragment injectOverrideSelectScheduleFragment(
        OverrideSelectScheduleFragment instance) {
      OverrideSelectScheduleFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // The fragment gets the activity subcomponent's view model factory. It is built from the
      // OverrideActivity instance and the activity's extras, not from this fragment, so fragment
      // and activity resolve OverrideViewModel through the same owner and arguments.
      OverrideSelectScheduleFragment_MembersInjector.injectViewModelFactory(instance, overrideActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  /**
   * Injects the rotations fragment the same way as the schedule-selection fragment.
   */
  private static final class OverrideRotationsFragmentSubcomponentImpl implements OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent {
    private final OverrideRotationsFragmentSubcomponentImpl overrideRotationsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    private OverrideRotationsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl,
        OverrideRotationsFragment overrideRotationsFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public void inject(OverrideRotationsFragment overrideRotationsFragment) {
      injectOverrideRotationsFragment(overrideRotationsFragment);
    }

    private OverrideRotationsFragment injectOverrideRotationsFragment(
        OverrideRotationsFragment instance) {
      OverrideRotationsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // Same wiring as the schedule-selection fragment: the factory comes from the enclosing
      // activity subcomponent, so these view models are keyed to the activity.
      OverrideRotationsFragment_MembersInjector.injectViewModelFactory(instance, overrideActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  private static final class OverrideActivitySubcomponentFactory implements AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private OverrideActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

  }

  /**
   * Per-activity graph for one OverrideActivity. It holds the activity instance and wires
   * OverrideViewModel, the schedule interactors and the three fragment subcomponent factories on
   * top of the authenticated and app components.
   */
  private static final class OverrideActivitySubcomponentImpl implements AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent {
    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivity instance;

    private Provider<OverrideActivity> instanceProvider;

    private Provider<OverrideState> provideInitialStateProvider;

    private Provider<GetWhoIsOnCallInteractor> getWhoIsOnCallInteractorProvider;

    private Provider<GetIntervalRotationsInteractor> getIntervalRotationsInteractorProvider;

    private Provider<AddOverrideInteractor> addOverrideInteractorProvider;

    private Provider<GeniebarProvider> bindOverrideActivityAsGeniebarProvider;

    private OverrideViewModel_Factory overrideViewModelProvider;

    private Provider<OverrideViewModel.Factory> factoryProvider;

    private Provider<OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent.Factory> overrideSelectScheduleFragmentSubcomponentFactoryProvider;

    private Provider<OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent.Factory> overrideStartEndDatesFragmentSubcomponentFactoryProvider;

    private Provider<OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent.Factory> overrideRotationsFragmentSubcomponentFactoryProvider;

    /**
     * Fields must be assigned before initialize runs, because its anonymous providers capture
     * appComponentImpl and authenticatedComponentImpl.
     */
    private OverrideActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivity overrideActivityArg) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.instance = overrideActivityArg;
      initialize(overrideActivityArg);
    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      // The map has a single key, OverrideViewModel, paired with its assisted factory.
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(OverrideViewModel.class, factoryProvider.get());
    }

    private Bundle bundle() {
      // Extras are read from the activity each time a view model factory is built, so they reflect
      // the activity's intent at that moment.
      return OverrideActivityModule.Companion.provideActivityExtras(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // A new SavedStateViewModelFactory and a new map are built on every call: once for the
      // activity and once per injected fragment.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the class-keyed table the activity's AndroidInjector dispatches on: 9 app-level
      // entries, 8 authenticated activities and the 3 override fragments, 20 in all, which matches
      // the expected size. The three fragment keys exist only in this table, so those fragments
      // can be injected only while hosted by an OverrideActivity. ImmutableMap's build() throws
      // IllegalArgumentException if a class is put twice. The raw casts only bridge the Provider
      // generics.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(OverrideSelectScheduleFragment.class, (javax.inject.Provider) overrideSelectScheduleFragmentSubcomponentFactoryProvider).put(OverrideStartEndDatesFragment.class, (javax.inject.Provider) overrideStartEndDatesFragmentSubcomponentFactoryProvider).put(OverrideRotationsFragment.class, (javax.inject.Provider) overrideRotationsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, string-keyed table is empty, so dispatch relies only on the class-keyed
      // entries.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OverrideActivity overrideActivityArg) {
      this.instanceProvider = InstanceFactory.create(overrideActivityArg);
      // The initial OverrideState is derived from the activity instance this subcomponent was
      // created for.
      this.provideInitialStateProvider = OverrideActivityModule_Companion_ProvideInitialStateFactory.create(instanceProvider);
      // All three schedule interactors below are built from the same schedule repository provider
      // of the authenticated component.
      this.getWhoIsOnCallInteractorProvider = GetWhoIsOnCallInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.scheduleDataRepositoryProvider);
      this.getIntervalRotationsInteractorProvider = GetIntervalRotationsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.scheduleDataRepositoryProvider);
      this.addOverrideInteractorProvider = AddOverrideInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.scheduleDataRepositoryProvider);
      // The activity itself is bound as the GeniebarProvider handed to OverrideViewModel, through
      // the same instance provider as the initial state.
      this.bindOverrideActivityAsGeniebarProvider = OverrideActivityModule_Companion_BindOverrideActivityAsGeniebarProviderFactory.create(instanceProvider);
      // Argument order must match OverrideViewModel_Factory's create signature. The resource
      // provider comes from the app component, while the user, repository and event publisher come
      // from the authenticated component.
      this.overrideViewModelProvider = OverrideViewModel_Factory.create(provideInitialStateProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, getWhoIsOnCallInteractorProvider, getIntervalRotationsInteractorProvider, addOverrideInteractorProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAuthenticatedEventPublisherProvider, bindOverrideActivityAsGeniebarProvider);
      this.factoryProvider = OverrideViewModel_Factory_Impl.createFactoryProvider(overrideViewModelProvider);
      // Each get() returns a new factory, but every one captures this activity subcomponent.
      // Fragments injected through it therefore share this activity's providers and view model
      // wiring.
      this.overrideSelectScheduleFragmentSubcomponentFactoryProvider = new Provider<OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent.Factory>() {
        @Override
        public OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent.Factory get(
            ) {
          return new OverrideSelectScheduleFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl);
        }
      };
      this.overrideStartEndDatesFragmentSubcomponentFactoryProvider = new Provider<OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent.Factory>() {
        @Override
        public OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent.Factory get(
            ) {
          return new OverrideStartEndDatesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl);
        }
      };
      this.overrideRotationsFragmentSubcomponentFactoryProvider = new Provider<OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent.Factory>() {
        @Override
        public OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent.Factory get(
            ) {
          return new OverrideRotationsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(OverrideActivity overrideActivity) {
      injectOverrideActivity(overrideActivity);
    }

    private OverrideActivity injectOverrideActivity(OverrideActivity instance) {
      // The logger is fetched at injection time. The view model factory and the AndroidInjector
      // are then built fresh for this activity.
      OverrideActivity_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      OverrideActivity_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      // The activity's AndroidInjector is what later resolves the three override fragments, so
      // fragment injection depends on this field being set.
      OverrideActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
