package com.brinolix.opsgenie.di.component;

import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateIncidentActivity;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardAlertDataInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardAlertDataInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardIncidentDataInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardIncidentDataInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetDashboardSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetDashboardSavedSearchesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesForEditingInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesForEditingInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.savedsearch.UpdateDashboardSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.UpdateDashboardSavedSearchesInteractor_Factory;
import com.brinolix.opsgenie.domain.model.SavedSearchType;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardConfigurationProvider;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule_DashboardFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardSubModule_Companion_ProvideDashboardConfigurationProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardSubModule_Companion_ProvideDashboardErrorMessagePublishSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardSubModule_Companion_ProvidePackageManagerFactory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardSubModule_DashboardEditSavedSearchesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DefaultDashboardAlertViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DefaultDashboardAlertViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DefaultDashboardIncidentViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DefaultDashboardIncidentViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DefaultDashboardOnCallViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DefaultDashboardOnCallViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DefaultDashboardSavedSearchesViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DefaultDashboardSavedSearchesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesModule_Companion_ProvideDashboardEditSavedSearchesInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DefaultDashboardTransitionViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DefaultDashboardTransitionViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

public final class DaggerAppComponent {

  private static final class DashboardFragmentSubcomponentImpl implements DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent {
    /**
     * Self-reference used by the anonymous provider below, so that it hands this subcomponent to
     * the dialog factory.
     */
    private final DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<DashboardFragment> instanceProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<GetDashboardAlertDataInteractor> getDashboardAlertDataInteractorProvider;

    private Provider<PublishSubject<String>> provideDashboardErrorMessagePublishSubjectProvider;

    private Provider<DefaultDashboardAlertViewModel> defaultDashboardAlertViewModelProvider;

    private Provider<DefaultDashboardOnCallViewModel> defaultDashboardOnCallViewModelProvider;

    private Provider<GetDashboardIncidentDataInteractor> getDashboardIncidentDataInteractorProvider;

    private Provider<DefaultDashboardIncidentViewModel> defaultDashboardIncidentViewModelProvider;

    private Provider<GetDashboardSavedSearchesInteractor> getDashboardSavedSearchesInteractorProvider;

    private Provider<DefaultDashboardSavedSearchesViewModel> defaultDashboardSavedSearchesViewModelProvider;

    private Provider<PackageManager> providePackageManagerProvider;

    private Provider<DefaultDashboardTransitionViewModel> defaultDashboardTransitionViewModelProvider;

    private Provider<DashboardConfigurationProvider> provideDashboardConfigurationProvider;

    private Provider<DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory> dashboardEditSavedSearchesDialogFragmentSubcomponentFactoryProvider;

    /**
     * The parent components are stored before initialize, which reads their providers.
     */
    private DashboardFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DashboardFragment dashboardFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(dashboardFragmentParam);
    }

    /**
     * Factories hold the provider reference they are given at create time. Each provider must
     * therefore be assigned before any line that passes it on, or a null is captured. For example,
     * instanceProvider must come before the package-manager provider, and every child view-model
     * provider must come before dashboardViewModelProvider.
     */
    private void initialize(final DashboardFragment dashboardFragmentParam) {
      // DoubleCheck caches the first subject, so one PublishSubject is shared by
      // DashboardViewModel and the alert, on-call, incident and saved-search view models built
      // here. Unwrapped, each get() would make a new subject, and errors published by a child
      // would never reach the parent's subscription. The cache lives only as long as this
      // subcomponent.
      this.provideDashboardErrorMessagePublishSubjectProvider = DoubleCheck.provider(DashboardSubModule_Companion_ProvideDashboardErrorMessagePublishSubjectFactory.create());
      // The raw javax.inject.Provider cast only adapts the parent's provider type to the factory
      // parameter. The repository instance is still whatever the parent provider returns.
      this.getDashboardAlertDataInteractorProvider = GetDashboardAlertDataInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.dashboardDataRepositoryProvider);
      this.defaultDashboardAlertViewModelProvider = DefaultDashboardAlertViewModel_Factory.create(provideDashboardErrorMessagePublishSubjectProvider, getDashboardAlertDataInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultDashboardAnalyticsTrackerProvider);
      this.defaultDashboardOnCallViewModelProvider = DefaultDashboardOnCallViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, provideDashboardErrorMessagePublishSubjectProvider, mainActivitySubcomponentImpl.getDashboardOnCallDataInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultDashboardAnalyticsTrackerProvider);
      this.getDashboardIncidentDataInteractorProvider = GetDashboardIncidentDataInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.dashboardDataRepositoryProvider);
      this.defaultDashboardIncidentViewModelProvider = DefaultDashboardIncidentViewModel_Factory.create(provideDashboardErrorMessagePublishSubjectProvider, getDashboardIncidentDataInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultDashboardAnalyticsTrackerProvider);
      this.getDashboardSavedSearchesInteractorProvider = GetDashboardSavedSearchesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.savedSearchDataRepositoryProvider);
      this.defaultDashboardSavedSearchesViewModelProvider = DefaultDashboardSavedSearchesViewModel_Factory.create(provideDashboardErrorMessagePublishSubjectProvider, getDashboardSavedSearchesInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultDashboardAnalyticsTrackerProvider);
      // Wraps the fragment passed at creation. Every get() returns that same object.
      this.instanceProvider = InstanceFactory.create(dashboardFragmentParam);
      this.providePackageManagerProvider = DashboardSubModule_Companion_ProvidePackageManagerFactory.create(instanceProvider);
      this.defaultDashboardTransitionViewModelProvider = DefaultDashboardTransitionViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, providePackageManagerProvider);
      this.provideDashboardConfigurationProvider = DashboardSubModule_Companion_ProvideDashboardConfigurationProviderFactory.create((javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
      // This comes last because it takes nearly every provider above. Apart from the error
      // subject, those providers are unscoped, so each DashboardViewModel gets fresh child view
      // models that share that one subject.
      this.dashboardViewModelProvider = DashboardViewModel_Factory.create(provideDashboardErrorMessagePublishSubjectProvider, (javax.inject.Provider) defaultDashboardAlertViewModelProvider, (javax.inject.Provider) defaultDashboardOnCallViewModelProvider, (javax.inject.Provider) defaultDashboardIncidentViewModelProvider, (javax.inject.Provider) defaultDashboardSavedSearchesViewModelProvider, (javax.inject.Provider) defaultDashboardTransitionViewModelProvider, provideDashboardConfigurationProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAuthenticatedEventPublisherProvider, authenticatedComponentImpl.provideAuthenticatedEventFlowProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultDashboardAnalyticsTrackerProvider);
      // Each get() returns a new factory. It passes this subcomponent down so the dialog's
      // view-model map can reach dashboardViewModelProvider and the shared error subject behind
      // it.
      this.dashboardEditSavedSearchesDialogFragmentSubcomponentFactoryProvider = new Provider<DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory>() {
        @Override
        public DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory get() {
          return new DashboardEditSavedSearchesDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, dashboardFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    /**
     * Each get() is made at injection time. A ViewModelFactory is built on every call, so
     * re-injecting the same fragment gives it a fresh factory.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      DashboardFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      DashboardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      DashboardFragment_MembersInjector.injectOpsgenieUserTracker(instance, authenticatedComponentImpl.defaultOpsgenieUserTrackerProvider.get());
      DashboardFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds only the parent components. Each create() builds a separate subcomponent, so every
   * dashboard fragment gets its own error subject and provider graph.
   */
  private static final class DashboardFragmentSubcomponentFactory implements DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent create(DashboardFragment instance) {
      // A null fragment throws NullPointerException here, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(instance);
      return new DashboardFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Child of the dashboard fragment subcomponent. It reuses the parent's providers and adds its
   * own for the edit-saved-searches view model.
   */
  private static final class DashboardEditSavedSearchesDialogFragmentSubcomponentImpl implements DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent {
    private final DashboardEditSavedSearchesDialogFragmentSubcomponentImpl dashboardEditSavedSearchesDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl;

    private final DashboardEditSavedSearchesDialogFragment instance;

    private Provider<DashboardEditSavedSearchesDialogFragment> instanceProvider;

    private Provider<SavedSearchType> provideSavedSearchTypeProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<GetSavedSearchesForEditingInteractor> getSavedSearchesForEditingInteractorProvider;

    private Provider<UpdateDashboardSavedSearchesInteractor> updateDashboardSavedSearchesInteractorProvider;

    private Provider<DashboardEditSavedSearchesViewModel> dashboardEditSavedSearchesViewModelProvider;

    /**
     * Fields are assigned before initialize because the view-model map reads the stored parent
     * subcomponents.
     */
    private DashboardEditSavedSearchesDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl, DashboardEditSavedSearchesDialogFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.dashboardFragmentSubcomponentImpl = dashboardFragmentSubcomponentImpl;
      this.instance = instance;
      initialize(instance);
    }

    /**
     * Calls the provide method directly with the instance stored at creation rather than through
     * provideSavedSearchTypeProvider. The type is worked out again on every call.
     */
    private SavedSearchType savedSearchType() {
      return DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory.provideSavedSearchType(instance);
    }

    /**
     * A new map is built on every call. Its six entries match the expected size. It includes the
     * main-activity and dashboard view models, so a ViewModelFactory injected into the dialog can
     * also create those. ImmutableMap's build() throws IllegalArgumentException on a duplicate
     * key, so a class may appear only once.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(DashboardViewModel.class, (javax.inject.Provider) dashboardFragmentSubcomponentImpl.dashboardViewModelProvider).put(DashboardEditSavedSearchesViewModel.class, (javax.inject.Provider) dashboardEditSavedSearchesViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * instanceProvider must be set first because both the saved-search-type and Geniebar providers
     * are created from it.
     */
    private void initialize(final DashboardEditSavedSearchesDialogFragment instance) {
      // Wraps the dialog fragment passed at creation. Every get() returns that same object.
      this.instanceProvider = InstanceFactory.create(instance);
      this.provideSavedSearchTypeProvider = DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory.create(instanceProvider);
      // The dialog fragment itself serves as the GeniebarProvider for its view model, not the main
      // activity's provider used by the dashboard.
      this.bindFragmentAsGeniebarProvider = DashboardEditSavedSearchesModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.getSavedSearchesForEditingInteractorProvider = GetSavedSearchesForEditingInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.savedSearchDataRepositoryProvider);
      this.updateDashboardSavedSearchesInteractorProvider = UpdateDashboardSavedSearchesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.savedSearchDataRepositoryProvider);
      // The initial-state factory is created inline and not stored, since nothing else here uses
      // it.
      this.dashboardEditSavedSearchesViewModelProvider = DashboardEditSavedSearchesViewModel_Factory.create(DashboardEditSavedSearchesModule_Companion_ProvideDashboardEditSavedSearchesInitialStateFactory.create(), provideSavedSearchTypeProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultOpsgenieUserTrackerProvider, bindFragmentAsGeniebarProvider, getSavedSearchesForEditingInteractorProvider, updateDashboardSavedSearchesInteractorProvider);
    }

    @Override
    public void inject(DashboardEditSavedSearchesDialogFragment dashboardEditSavedSearchesDialogFragment) {
      injectDashboardEditSavedSearchesDialogFragment(dashboardEditSavedSearchesDialogFragment);
    }

    /**
     * The injected fragment is returned unchanged, so calls can be chained.
     */
    private DashboardEditSavedSearchesDialogFragment injectDashboardEditSavedSearchesDialogFragment(
        DashboardEditSavedSearchesDialogFragment instance) {
      // The saved-search type comes from the fragment this subcomponent was created with, not from
      // the argument. Injecting a different fragment would give it the creation-time fragment's
      // type.
      DashboardEditSavedSearchesDialogFragment_MembersInjector.injectSavedSearchType(instance, savedSearchType());
      DashboardEditSavedSearchesDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      DashboardEditSavedSearchesDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      DashboardEditSavedSearchesDialogFragment_MembersInjector.injectAtlassianUserTracking(instance, authenticatedComponentImpl.provideAtlassianUserTrackingProvider.get());
      return instance;
    }
  }

  /**
   * Keeps the dashboard subcomponent alongside the higher parents so the dialog's providers can
   * read the dashboard's providers.
   */
  private static final class DashboardEditSavedSearchesDialogFragmentSubcomponentFactory implements DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl;

    private DashboardEditSavedSearchesDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.dashboardFragmentSubcomponentImpl = dashboardFragmentSubcomponentImpl;
    }

    @Override
    public DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent create(
        DashboardEditSavedSearchesDialogFragment instance) {
      // A null dialog fragment throws NullPointerException here, before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new DashboardEditSavedSearchesDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, dashboardFragmentSubcomponentImpl, instance);
    }
  }

  private static final class CreateIncidentActivitySubcomponentImpl implements AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent {
    private Provider<GeniebarProvider> bindActivityAsGeniebarProvider;
  }
}
