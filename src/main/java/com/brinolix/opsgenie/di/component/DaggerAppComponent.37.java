package com.brinolix.opsgenie.di.component;

import android.app.Application;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.app.AtlassianAnalyticsModule;
import com.brinolix.opsgenie.di.module.app.AtlassianLocalAuthModule;
import com.brinolix.opsgenie.di.module.app.AuthenticatedElevationModule;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_FileDownloadManagerReceiver;
import com.brinolix.opsgenie.di.module.app.ContextModule;
import com.brinolix.opsgenie.di.module.app.DevicePolicyModule;
import com.brinolix.opsgenie.di.module.app.LifecycleModule;
import com.brinolix.opsgenie.di.module.app.ManagerModule;
import com.brinolix.opsgenie.di.module.app.NetworkModule;
import com.brinolix.opsgenie.di.module.app.RxModule;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule;
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule;
import com.brinolix.opsgenie.di.module.app.oauth.AtlassianOAuthModule;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardAlertDataInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardIncidentDataInteractor;
import com.brinolix.opsgenie.domain.interactor.user.FirebaseMessagingModule;
import com.brinolix.opsgenie.domain.interactor.user.GetListUsersPaginatedInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetListUsersPaginatedInteractor_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver_MembersInjector;
import com.brinolix.opsgenie.notification.router.DeepLinkRouter;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_ExtraPropertiesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesState;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule_DashboardFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardSubModule_DashboardEditSavedSearchesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DefaultDashboardAlertViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DefaultDashboardIncidentViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DefaultDashboardOnCallViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DefaultDashboardSavedSearchesViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DefaultDashboardTransitionViewModel;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryModule_DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectorySubModule;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryViewModel;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ForwardingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * This is the root of the injection graph. Each nested subcomponent keeps references to its parent
 * components, so it can reach app-level, authenticated and activity-level bindings.
 */
public final class DaggerAppComponent {
  /**
   * This is the entry point that builds the root component from the application.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // A null application fails here with NullPointerException, before any module is created.
      Preconditions.checkNotNull(application);
      // Every module is built here with no arguments, so the application is the only outside input
      // to the whole graph.
      return new AppComponentImpl(new FirebaseMessagingModule(), new DevicePolicyModule(), new AtlassianLocalAuthModule(), new AtlassianModule(), new NetworkModule(), new OkHttpClientModule(), new ManagerModule(), new AtlassianAnalyticsModule(), new AuthenticatedElevationModule(), new LifecycleModule(), new RxModule(), new ContextModule(), new AtlassianOAuthModule(), application);
    }
  }

  /**
   * This injects DeepLinkHandlerActivity using only app-level bindings.
   */
  private static final class DeepLinkHandlerActivitySubcomponentImpl implements UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent {
    private final DeepLinkHandlerActivitySubcomponentImpl deepLinkHandlerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity passed here is not stored. Injection works on the object later handed to
     * inject.
     */
    private DeepLinkHandlerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeepLinkHandlerActivity instance) {

      this.appComponentImpl = appComponentImpl;
    }

    private DeepLinkRouter deepLinkRouter() {
      // A new router is built on each call from three app-level providers, so their current values
      // are read at injection time.
      return new DeepLinkRouter(appComponentImpl.resourceProvider.get(), appComponentImpl.defaultAccountProvider.get(), appComponentImpl.notificationActionManagerImplProvider.get());
    }

    @Override
    public void inject(DeepLinkHandlerActivity instance) {
      injectDeepLinkHandlerActivity(instance);
    }

    private DeepLinkHandlerActivity injectDeepLinkHandlerActivity(DeepLinkHandlerActivity instance) {
      DeepLinkHandlerActivity_MembersInjector.injectDeepLinkRouter(instance, deepLinkRouter());
      return instance;
    }
  }

  /**
   * This builds one deep-link subcomponent per activity instance and shares the root component
   * with it.
   */
  private static final class DeepLinkHandlerActivitySubcomponentFactory implements UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeepLinkHandlerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UnauthenticatedActivityModule_DeepLinkHandlerActivity$app_prodRelease.DeepLinkHandlerActivitySubcomponent create(DeepLinkHandlerActivity instance) {
      // A null activity fails here with NullPointerException, so no subcomponent is ever built for
      // null.
      Preconditions.checkNotNull(instance);
      return new DeepLinkHandlerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * This injects FileDownloadManagerReceiver from app-level bindings only.
   */
  private static final class FileDownloadManagerReceiverSubcomponentImpl implements BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent {
    private final FileDownloadManagerReceiverSubcomponentImpl fileDownloadManagerReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FileDownloadManagerReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        FileDownloadManagerReceiver instance) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FileDownloadManagerReceiver instance) {
      injectFileDownloadManagerReceiver(instance);
    }

    private FileDownloadManagerReceiver injectFileDownloadManagerReceiver(
        FileDownloadManagerReceiver instance) {
      // The download manager comes from the root component's provider, so each receiver gets
      // whatever that provider yields.
      FileDownloadManagerReceiver_MembersInjector.injectFileDownloadManager(instance, appComponentImpl.fileDownloadManagerImplProvider.get());
      return instance;
    }
  }

  private static final class FileDownloadManagerReceiverSubcomponentFactory implements BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FileDownloadManagerReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverModule_FileDownloadManagerReceiver.FileDownloadManagerReceiverSubcomponent create(
        FileDownloadManagerReceiver instance) {
      // A null receiver fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new FileDownloadManagerReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * This injects ForwardingsFragment from authenticated-level bindings and this subcomponent's own
   * view model factory and android injector.
   */
  private static final class ForwardingsFragmentSubcomponentImpl implements MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent {
    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private ForwardingsFragment injectForwardingsFragment(ForwardingsFragment instance) {
      ForwardingsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ForwardingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ForwardingsFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ForwardingsFragment_MembersInjector.injectMyProfileAnalyticsTracker(instance, authenticatedComponentImpl.defaultMyProfileAnalyticsTracker());
      return instance;
    }
  }

  /**
   * This holds the app, authenticated and main-activity components so each new forwardings
   * subcomponent can reach all three levels.
   */
  private static final class ForwardingsFragmentSubcomponentFactory implements MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ForwardingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent create(
        ForwardingsFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ForwardingsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This injects DirectoryFragment. It needs the main activity component for the Geniebar binding
   * and the authenticated component for user data and analytics.
   */
  private static final class DirectoryFragmentSubcomponentImpl implements DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent {
    private final DirectoryFragmentSubcomponentImpl directoryFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * Unlike the deep-link and receiver subcomponents, this one keeps the fragment. bundle() and
     * savedStateViewModelFactory() need it after construction.
     */
    private final DirectoryFragment instance;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<GetListUsersPaginatedInteractor> getListUsersPaginatedInteractorProvider;

    private DirectoryViewModel_Factory directoryViewModelProvider;

    private Provider<DirectoryViewModel.Factory> factoryProvider;

    private DirectoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DirectoryFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.instance = instance;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // initialize reads appComponentImpl, authenticatedComponentImpl and
      // mainActivitySubcomponentImpl. It must run after those three fields are assigned.
      initialize(instance);

    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      // The map has exactly one entry, keyed by DirectoryViewModel.class, so this factory only
      // knows how to build that one view model. factoryProvider.get() runs each time the map is
      // built, which happens on every savedStateViewModelFactory() call.
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(DirectoryViewModel.class, factoryProvider.get());
    }

    private Bundle bundle() {
      // The arguments come from the fragment each time this runs, so the latest bundle set on the
      // fragment is used.
      return DirectorySubModule.Companion.provideFragmentArgs(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // A new factory is built on each call. It is given the fragment itself and the bundle from
      // bundle(), so both are read at injection time, not when the subcomponent is created.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DirectoryFragment instance) {
      // The raw javax.inject.Provider cast matches the field's type to the parameter type. The
      // @SuppressWarnings("unchecked") on this method covers the unchecked conversion.
      this.getListUsersPaginatedInteractorProvider = GetListUsersPaginatedInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // This line reads getListUsersPaginatedInteractorProvider, so that field must be assigned on
      // the line above first. Moving this line earlier would pass null into the view model
      // factory.
      this.directoryViewModelProvider = DirectoryViewModel_Factory.create(appComponentImpl.resourceProvider, getListUsersPaginatedInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultDirectoryAnalyticsTrackerProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
      // This wraps directoryViewModelProvider, so it must stay after the line that assigns it.
      // factoryProvider is the only field the saved-state map reads.
      this.factoryProvider = DirectoryViewModel_Factory_Impl.createFactoryProvider(directoryViewModelProvider);
    }

    @Override
    public void inject(DirectoryFragment instance) {
      injectDirectoryFragment(instance);
    }

    private DirectoryFragment injectDirectoryFragment(DirectoryFragment instance) {
      DirectoryFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      DirectoryFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // The view model factory is rebuilt on each injection from the fragment's current state and
      // arguments.
      DirectoryFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      DirectoryFragment_MembersInjector.injectDirectoryAnalyticsTracker(instance, authenticatedComponentImpl.defaultDirectoryAnalyticsTracker());
      return instance;
    }
  }

  /**
   * This creates one directory subcomponent per fragment and passes on the three parent
   * components.
   */
  private static final class DirectoryFragmentSubcomponentFactory implements DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DirectoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent create(
        DirectoryFragment instance) {
      // A null fragment fails here with NullPointerException, so the stored instance is never
      // null.
      Preconditions.checkNotNull(instance);
      return new DirectoryFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This injects ExtraPropertiesDialogFragment. Its view model is built from the fragment itself,
   * which provides both the initial state and the Geniebar provider.
   */
  private static final class ExtraPropertiesDialogFragmentSubcomponentImpl implements CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent {
    private final ExtraPropertiesDialogFragmentSubcomponentImpl extraPropertiesDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl;

    private Provider<ExtraPropertiesDialogFragment> instanceProvider;

    private Provider<ExtraPropertiesState> provideInitialStateProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<ExtraPropertiesViewModel> extraPropertiesViewModelProvider;

    private ExtraPropertiesDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl,
        ExtraPropertiesDialogFragment instance) {

      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createAlertActivitySubcomponentImpl = createAlertActivitySubcomponentImpl;
      initialize(instance);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // This is a single-entry map for ExtraPropertiesViewModel. The raw cast widens the typed
      // provider to Provider<ViewModel> to match the map's value type.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(ExtraPropertiesViewModel.class, (javax.inject.Provider) extraPropertiesViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A fresh ViewModelFactory is built per call, so every injection of the dialog gets its own
      // factory over the same provider map.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExtraPropertiesDialogFragment instance) {
      // The fragment is wrapped once here. Every provider below that needs the fragment gets this
      // same object.
      this.instanceProvider = InstanceFactory.create(instance);
      // The initial state is derived from the fragment instance wrapped above.
      this.provideInitialStateProvider = ExtraPropertiesModule_Companion_ProvideInitialStateFactory.create(instanceProvider);
      // The fragment itself is exposed as the GeniebarProvider for the view model.
      this.bindFragmentAsGeniebarProvider = ExtraPropertiesModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // This depends on both providers above, so it must be assigned last. The two fragment-backed
      // providers must exist before the view model factory is built.
      this.extraPropertiesViewModelProvider = ExtraPropertiesViewModel_Factory.create(provideInitialStateProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(ExtraPropertiesDialogFragment instance) {
      injectExtraPropertiesDialogFragment(instance);
    }

    private ExtraPropertiesDialogFragment injectExtraPropertiesDialogFragment(
        ExtraPropertiesDialogFragment instance) {
      ExtraPropertiesDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ExtraPropertiesDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * This creates one extra-properties subcomponent per dialog and passes on its parent components.
   */
  private static final class ExtraPropertiesDialogFragmentSubcomponentFactory implements CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl;

    private ExtraPropertiesDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createAlertActivitySubcomponentImpl = createAlertActivitySubcomponentImpl;
    }

    @Override
    public CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent create(
        ExtraPropertiesDialogFragment instance) {
      // A null dialog fails here with NullPointerException, before the fragment is wrapped as a
      // provider.
      Preconditions.checkNotNull(instance);
      return new ExtraPropertiesDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, createAlertActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This subcomponent holds one provider per dashboard view model and data interactor, plus a
   * provider of the factory for a nested saved-searches dialog subcomponent.
   */
  private static final class DashboardFragmentSubcomponentImpl implements DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent {
    private Provider<GetDashboardIncidentDataInteractor> getDashboardIncidentDataInteractorProvider;

    private Provider<GetDashboardAlertDataInteractor> getDashboardAlertDataInteractorProvider;

    private Provider<DefaultDashboardTransitionViewModel> defaultDashboardTransitionViewModelProvider;

    private Provider<DefaultDashboardIncidentViewModel> defaultDashboardIncidentViewModelProvider;

    private Provider<DefaultDashboardAlertViewModel> defaultDashboardAlertViewModelProvider;

    private Provider<DefaultDashboardSavedSearchesViewModel> defaultDashboardSavedSearchesViewModelProvider;

    private Provider<DefaultDashboardOnCallViewModel> defaultDashboardOnCallViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    /**
     * This yields the factory for the dialog subcomponent, so the dialog can be injected from
     * within this dashboard scope.
     */
    private Provider<DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory> dashboardEditSavedSearchesDialogFragmentSubcomponentFactoryProvider;

  }
}
