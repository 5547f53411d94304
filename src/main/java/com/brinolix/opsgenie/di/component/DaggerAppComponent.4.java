package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.schedule.GetMonthlyScheduleTimelineInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetEventUpdatesInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetEventUpdatesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceDetailInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceStatusInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.service.SubscribeServiceInteractor;
import com.brinolix.opsgenie.domain.interactor.service.SubscribeServiceInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.service.UnsubscribeServiceInteractor;
import com.brinolix.opsgenie.domain.interactor.service.UnsubscribeServiceInteractor_Factory;
import com.brinolix.opsgenie.domain.model.ApiIntegration;
import com.brinolix.opsgenie.ui.screens.login.LoginModule_SelectRegionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion.SelectRegionFragment;
import com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion.SelectRegionFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_SelectApiIntegrationDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationModule_Companion_ProvideListOfApiIntegrationsFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationModule_Companion_ProvideSelectApiIntegrationInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.SelectIncidentTemplateDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.SelectIncidentTemplateDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleModule_ScheduleFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleState;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleViewModel;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServiceDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServicesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailModule_Companion_ProvideServiceIdentifierFactory;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailViewModel;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

public final class DaggerAppComponent {

  /**
   * This holds references to the three enclosing components. Every create call builds a fresh
   * subcomponent for the one ServicesFragment it is given.
   */
  private static final class ServicesFragmentSubcomponentFactory
      implements ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ServicesFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent create(ServicesFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is built. As a result, initialize never receives null.
      Preconditions.checkNotNull(instance);
      return new ServicesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This is the per-fragment graph for ServiceDetailFragment. It reaches upward into the app,
   * authenticated and main activity components for shared bindings, and adds its own
   * service-detail providers.
   */
  private static final class ServiceDetailFragmentSubcomponentImpl implements ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ServiceDetailFragmentSubcomponentImpl serviceDetailFragmentSubcomponentImpl = this;

    private Provider<ServiceDetailFragment> instanceProvider;

    private Provider<ServiceDetailFragment.ServiceIdentifier> provideServiceIdentifierProvider;

    private Provider<GetEventUpdatesInteractor> getEventUpdatesInteractorProvider;

    private Provider<GetServiceDetailInteractor> getServiceDetailInteractorProvider;

    private Provider<GetServiceStatusInteractor> getServiceStatusInteractorProvider;

    private Provider<SubscribeServiceInteractor> subscribeServiceInteractorProvider;

    private Provider<UnsubscribeServiceInteractor> unsubscribeServiceInteractorProvider;

    private Provider<ServiceDetailViewModel> serviceDetailViewModelProvider;

    private ServiceDetailFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ServiceDetailFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // This must run inside the constructor, before any inject call. Otherwise
      // serviceDetailViewModelProvider is still null when the view model map is built.
      // ImmutableMap.of rejects null values with a NullPointerException.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Guava's ImmutableMap.of throws on a duplicate key or a null value, so each view model
      // class may appear only once. The four main activity view model providers sit next to this
      // fragment's own ServiceDetailViewModel provider. The raw casts let the typed providers fit
      // the ViewModel-valued map.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, ServiceDetailViewModel.class, (javax.inject.Provider) serviceDetailViewModelProvider);
    }

    /**
     * A new factory and a new map are built on every call, but they wrap the same providers. Two
     * injections therefore share how view models are created, not the factory object.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ServiceDetailFragment instanceParam) {
      // The fragment passed to this subcomponent is bound as a provider here, inline, and the
      // service identifier is read from that same fragment. Each subcomponent therefore serves
      // exactly one ServiceDetailFragment.
      this.provideServiceIdentifierProvider = ServiceDetailModule_Companion_ProvideServiceIdentifierFactory.create(instanceProvider = InstanceFactory.create(instanceParam));
      this.getEventUpdatesInteractorProvider = GetEventUpdatesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.serviceDataRepositoryProvider);
      this.getServiceDetailInteractorProvider = GetServiceDetailInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.serviceDataRepositoryProvider);
      this.getServiceStatusInteractorProvider = GetServiceStatusInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.serviceDataRepositoryProvider);
      this.subscribeServiceInteractorProvider = SubscribeServiceInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.serviceDataRepositoryProvider);
      this.unsubscribeServiceInteractorProvider = UnsubscribeServiceInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.serviceDataRepositoryProvider);
      // The arguments follow ServiceDetailViewModel_Factory's parameter order, so a reordering on
      // either side has to be matched here. All five interactors are built over the same
      // serviceDataRepositoryProvider from the authenticated component. The geniebar binding comes
      // from the enclosing main activity subcomponent.
      this.serviceDetailViewModelProvider = ServiceDetailViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, provideServiceIdentifierProvider, getEventUpdatesInteractorProvider, getServiceDetailInteractorProvider, getServiceStatusInteractorProvider, subscribeServiceInteractorProvider, unsubscribeServiceInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultServicesAnalyticsTrackerProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(ServiceDetailFragment fragment) {
      injectServiceDetailFragment(fragment);
    }

    private ServiceDetailFragment injectServiceDetailFragment(ServiceDetailFragment instance) {
      // The logger is fetched from the authenticated component's provider at injection time, not
      // when the subcomponent is built.
      ServiceDetailFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ServiceDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Each create call builds a separate ServiceDetailFragmentSubcomponentImpl bound to the given
   * fragment instance. Providers are never shared between two detail fragments.
   */
  private static final class ServiceDetailFragmentSubcomponentFactory
      implements ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ServiceDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent create(ServiceDetailFragment instance) {
      // A null fragment is rejected here with a NullPointerException, before initialize binds it
      // as an instance provider.
      Preconditions.checkNotNull(instance);
      return new ServiceDetailFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This subcomponent sits under the login activity, not the authenticated component. Only
   * app-level bindings are reachable from here, and the fragment instance is not kept.
   */
  private static final class SelectRegionFragmentSubcomponentImpl implements LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private final SelectRegionFragmentSubcomponentImpl selectRegionFragmentSubcomponentImpl = this;

    private SelectRegionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        SelectRegionFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;


    }

    @Override
    public void inject(SelectRegionFragment fragment) {
      injectSelectRegionFragment(fragment);
    }

    private SelectRegionFragment injectSelectRegionFragment(SelectRegionFragment instance) {
      // The anonymous tracker comes from the app component, because no authenticated graph exists
      // on this path.
      SelectRegionFragment_MembersInjector.injectOpsgenieAnonymousTracker(instance, appComponentImpl.defaultOpsgenieAnonymousTrackerProvider.get());
      return instance;
    }
  }

  /**
   * This factory only needs the app and login activity components. Each create call returns a new
   * subcomponent for the given fragment.
   */
  private static final class SelectRegionFragmentSubcomponentFactory
      implements LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SelectRegionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent create(SelectRegionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectRegionFragmentSubcomponentImpl(appComponentImpl, loginActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The dialog is nested under the incidents fragment subcomponent, so it can reuse that
   * fragment's view model factory.
   */
  private static final class SelectIncidentTemplateDialogFragmentSubcomponentImpl implements IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl;

    private final SelectIncidentTemplateDialogFragmentSubcomponentImpl selectIncidentTemplateDialogFragmentSubcomponentImpl = this;

    private SelectIncidentTemplateDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl,
        SelectIncidentTemplateDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentsFragmentSubcomponentImpl = incidentsFragmentSubcomponentImpl;


    }

    @Override
    public void inject(SelectIncidentTemplateDialogFragment fragment) {
      injectSelectIncidentTemplateDialogFragment(fragment);
    }

    private SelectIncidentTemplateDialogFragment injectSelectIncidentTemplateDialogFragment(SelectIncidentTemplateDialogFragment instance) {
      // The view model factory is taken from the enclosing incidents fragment subcomponent. The
      // dialog therefore resolves its view models through that fragment's bindings, not through a
      // map of its own.
      SelectIncidentTemplateDialogFragment_MembersInjector.injectViewModelFactory(instance, incidentsFragmentSubcomponentImpl.savedStateViewModelFactory());
      // The analytics tracker is built by a method call on the authenticated component at each
      // injection.
      SelectIncidentTemplateDialogFragment_MembersInjector.injectIncidentsAnalyticsTracker(instance, authenticatedComponentImpl.defaultIncidentsAnalyticsTracker());
      return instance;
    }
  }

  /**
   * This factory carries all four parent components. Each create call passes them, plus the
   * dialog, into a new subcomponent.
   */
  private static final class SelectIncidentTemplateDialogFragmentSubcomponentFactory
      implements IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl;

    private SelectIncidentTemplateDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentsFragmentSubcomponentImpl = incidentsFragmentSubcomponentImpl;
    }

    @Override
    public IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent create(
        SelectIncidentTemplateDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectIncidentTemplateDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * The dialog lives under the create-alert activity subcomponent, and its view model map holds a
   * single entry. Its ViewModelFactory knows only SelectApiIntegrationViewModel.
   */
  private static final class SelectApiIntegrationDialogFragmentSubcomponentImpl implements CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl;

    private final SelectApiIntegrationDialogFragmentSubcomponentImpl selectApiIntegrationDialogFragmentSubcomponentImpl = this;

    private Provider<SelectApiIntegrationDialogFragment> instanceProvider;

    private Provider<List<ApiIntegration>> provideListOfApiIntegrationsProvider;

    private Provider<SelectApiIntegrationViewModel> selectApiIntegrationViewModelProvider;

    private SelectApiIntegrationDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl,
        SelectApiIntegrationDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createAlertActivitySubcomponentImpl = createAlertActivitySubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * There is exactly one key here, so this factory cannot supply any other ViewModel class.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SelectApiIntegrationViewModel.class, (javax.inject.Provider) selectApiIntegrationViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final SelectApiIntegrationDialogFragment instanceParam) {
      // The list of API integrations is derived from the dialog fragment instance bound here. Each
      // subcomponent therefore offers only the integrations of its own dialog.
      this.provideListOfApiIntegrationsProvider = SelectApiIntegrationModule_Companion_ProvideListOfApiIntegrationsFactory.create(instanceProvider = InstanceFactory.create(instanceParam));
      // The initial state factory takes no dependencies. The view model combines that state with
      // the list provider from the line above.
      this.selectApiIntegrationViewModelProvider = SelectApiIntegrationViewModel_Factory.create(SelectApiIntegrationModule_Companion_ProvideSelectApiIntegrationInitialStateFactory.create(), provideListOfApiIntegrationsProvider);
    }

    @Override
    public void inject(SelectApiIntegrationDialogFragment fragment) {
      injectSelectApiIntegrationDialogFragment(fragment);
    }

    private SelectApiIntegrationDialogFragment injectSelectApiIntegrationDialogFragment(SelectApiIntegrationDialogFragment instance) {
      // The error logger is resolved from the authenticated component at injection time. The view
      // model factory is then built fresh over this subcomponent's single-entry map.
      SelectApiIntegrationDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectApiIntegrationDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Each create call builds a new subcomponent for the given dialog, tied to the create-alert
   * activity subcomponent it was made from.
   */
  private static final class SelectApiIntegrationDialogFragmentSubcomponentFactory
      implements CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl;

    private SelectApiIntegrationDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createAlertActivitySubcomponentImpl = createAlertActivitySubcomponentImpl;
    }

    @Override
    public CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent create(
        SelectApiIntegrationDialogFragment instance) {
      // A null dialog is rejected with a NullPointerException before initialize binds it.
      Preconditions.checkNotNull(instance);
      return new SelectApiIntegrationDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, createAlertActivitySubcomponentImpl, instance);
    }
  }

  private static final class ScheduleFragmentSubcomponentImpl implements ScheduleModule_ScheduleFragment$app_prodRelease.ScheduleFragmentSubcomponent {
    private final ScheduleFragmentSubcomponentImpl scheduleFragmentSubcomponentImpl = this;

    private Provider<ScheduleFragment> instanceProvider;

    private Provider<GetMonthlyScheduleTimelineInteractor> getMonthlyScheduleTimelineInteractorProvider;

    private Provider<ScheduleState> provideInitialStateProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

  }


}
