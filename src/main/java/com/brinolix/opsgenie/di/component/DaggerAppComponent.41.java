package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.data.repository.AlertDataRepository;
import com.brinolix.opsgenie.data.repository.AnnouncementDataRepository;
import com.brinolix.opsgenie.data.repository.AutomationDataRepository;
import com.brinolix.opsgenie.data.repository.ConferenceDataRepository;
import com.brinolix.opsgenie.data.repository.ConfigDataRepository;
import com.brinolix.opsgenie.data.repository.DashboardDataRepository;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateAlertActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateIncidentActivity;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddResponderToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AssignAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.CloseAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddStakeholderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.ChangeIncidentStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor_Factory;
import com.brinolix.opsgenie.domain.util.DefaultAlertActionFilter;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.DefaultAlertActionsController;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivityModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivityModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivityModule_SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceState;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientArguments;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientState;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holds the component classes; each fragment subcomponent keeps references to its parent
 * components so it can read their providers.
 */
public final class DaggerAppComponent {
  /**
   * Builds one subcomponent per CallSetupSelectFragment and passes along the app, authenticated
   * and ICC setup parents this factory was created with.
   */
  private static final class CallSetupSelectFragmentSubcomponentFactory implements IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl;

    private CallSetupSelectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.iccSetupActivitySubcomponentImpl = iccSetupActivitySubcomponentImpl;
    }

    @Override
    public IccSetupActivityModule_CallSetupSelectFragment$app_prodRelease.CallSetupSelectFragmentSubcomponent create(
        CallSetupSelectFragment instance) {
      // A null fragment fails here, when the subcomponent is created, instead of later inside a
      // provider.
      Preconditions.checkNotNull(instance);
      return new CallSetupSelectFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Scope for one SelectServiceDialogFragment. Its view model takes its initial state and its
   * geniebar from the fragment itself, and its customer services from the authenticated component.
   */
  private static final class CIAM_SSDF_SelectServiceDialogFragmentSubcomponentImpl implements CreateIncidentActivityModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent {
    private final CIAM_SSDF_SelectServiceDialogFragmentSubcomponentImpl cIAM_SSDF_SelectServiceDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl;

    private Provider<SelectServiceDialogFragment> instanceProvider;

    private Provider<SelectServiceState> provideInitialStateProvider;

    private Provider<GetCustomerServicesInteractor> getCustomerServicesInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<SelectServiceViewModel> selectServiceViewModelProvider;

    private CIAM_SSDF_SelectServiceDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl,
        SelectServiceDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createIncidentActivitySubcomponentImpl = createIncidentActivitySubcomponentImpl;

      // Providers are wired only after the parent references above are stored, because initialize
      // reads authenticatedComponentImpl.
      initialize(instanceParam);

    }

    /**
     * The map has a single entry, so the factory built from it can serve only
     * SelectServiceViewModel for this fragment.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast is needed because Provider<SelectServiceViewModel> is not a
      // Provider<ViewModel> under Java generics. The value still yields a ViewModel subtype.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SelectServiceViewModel.class, (javax.inject.Provider) selectServiceViewModelProvider);
    }

    /**
     * Builds a new map and a new factory on every call, so each injection gets its own factory
     * instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectServiceDialogFragment instanceParam) {
      // Wraps the given fragment so that later providers can depend on it. The same instance is
      // handed out every time.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The initial state and the geniebar binding are both derived from this one fragment
      // instance.
      this.provideInitialStateProvider = SelectServiceModule_Companion_ProvideInitialStateFactory.create(instanceProvider);
      // Reads the authenticated component's repository provider now, so that field must already be
      // set when this subcomponent is constructed. The raw cast bridges the field's declared type
      // to the type the factory expects.
      this.getCustomerServicesInteractorProvider = GetCustomerServicesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.bindFragmentAsGeniebarProvider = SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.selectServiceViewModelProvider = SelectServiceViewModel_Factory.create(provideInitialStateProvider, getCustomerServicesInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(SelectServiceDialogFragment instance) {
      injectSelectServiceDialogFragment(instance);
    }

    /**
     * Returns the same instance it was given, after setting its view model factory.
     */
    private SelectServiceDialogFragment injectSelectServiceDialogFragment(
        SelectServiceDialogFragment instance) {
      SelectServiceDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates a new select-service subcomponent for each fragment, reusing the parents captured
   * here.
   */
  private static final class CIAM_SSDF_SelectServiceDialogFragmentSubcomponentFactory implements CreateIncidentActivityModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl;

    private CIAM_SSDF_SelectServiceDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createIncidentActivitySubcomponentImpl = createIncidentActivitySubcomponentImpl;
    }

    @Override
    public CreateIncidentActivityModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent create(
        SelectServiceDialogFragment instance) {
      // Rejects a null fragment before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new CIAM_SSDF_SelectServiceDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, createIncidentActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same wiring as the create-alert variant, except that the geniebar comes from the
   * create-incident activity subcomponent.
   */
  private static final class CIAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl implements CreateIncidentActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent {
    private final CIAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl cIAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private CIAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createIncidentActivitySubcomponentImpl = createIncidentActivitySubcomponentImpl;

      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Raw cast for the same generics reason: Provider<SelectRecipientViewModel> is not a
      // Provider<ViewModel>.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SelectRecipientViewModel.class, (javax.inject.Provider) selectRecipientViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The arguments provider feeds both the state provider and the view model, so both see
      // arguments from the same fragment.
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      // configDataRepositoryProvider is read at this point, so it must already be assigned in the
      // authenticated component.
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.configDataRepositoryProvider);
      // Unlike the select-service dialog, this dialog does not bind itself as the geniebar. It
      // takes the host create-incident activity subcomponent's binding instead.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, createIncidentActivitySubcomponentImpl.bindActivityAsGeniebarProvider);
    }

    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      // The logger is resolved with get() at injection time. The view model factory holds
      // providers rather than a built view model. The logger is set before the factory.
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private static final class CIAM_SRF_SelectRecipientDialogFragmentSubcomponentFactory implements CreateIncidentActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl;

    private CIAM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createIncidentActivitySubcomponentImpl = createIncidentActivitySubcomponentImpl;
    }

    @Override
    public CreateIncidentActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent create(
        SelectRecipientDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CIAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, createIncidentActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Scope for a SelectRecipientDialogFragment opened from the create-alert flow. It differs from
   * the create-incident variant only in which activity supplies the geniebar.
   */
  private static final class CAAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl implements CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent {
    private final CAAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl cAAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private CAAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createAlertActivitySubcomponentImpl = createAlertActivitySubcomponentImpl;

      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Raw cast needed because the specific view model provider type does not match
      // Provider<ViewModel>.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SelectRecipientViewModel.class, (javax.inject.Provider) selectRecipientViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      // The authenticated component's config repository provider must already be assigned when
      // this runs.
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.configDataRepositoryProvider);
      // The geniebar binding comes from the host create-alert activity subcomponent, not from the
      // fragment.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, createAlertActivitySubcomponentImpl.bindActivityAsGeniebarProvider);
    }

    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      // Logger first, then a new view model factory for this injection.
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates a new create-alert recipient subcomponent for each fragment, passing the captured
   * parents.
   */
  private static final class CAAM_SRF_SelectRecipientDialogFragmentSubcomponentFactory implements CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl;

    private CAAM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createAlertActivitySubcomponentImpl = createAlertActivitySubcomponentImpl;
    }

    @Override
    public CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent create(
        SelectRecipientDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CAAM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, createAlertActivitySubcomponentImpl, instance);
    }
  }

  /**
   * These provider fields are not final and start as null. Anything that reads them, such as the
   * fragment subcomponents during initialize, relies on them being assigned first.
   */
  private static final class AuthenticatedComponentImpl implements AuthenticatedComponent {
    private Provider<Account> accountProvider;

    private Provider<AckAlertInteractor> ackAlertInteractorProvider;

    private Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider;

    private Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider;

    private Provider<AddStakeholderToIncidentInteractor> addStakeholderToIncidentInteractorProvider;

    private Provider<AlertDataRepository> alertDataRepositoryProvider;

    private Provider<AnnouncementDataRepository> announcementDataRepositoryProvider;

    private Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;

    private Provider<AssignAlertInteractor> assignAlertInteractorProvider;

    private Provider<AutomationDataRepository> automationDataRepositoryProvider;

    private Provider<ChangeIncidentStatusInteractor> changeIncidentStatusInteractorProvider;

    private Provider<CloseAlertInteractor> closeAlertInteractorProvider;

    private Provider<ConferenceDataRepository> conferenceDataRepositoryProvider;

    private Provider<ConfigDataRepository> configDataRepositoryProvider;

    private Provider<AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.Factory> createAlertActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent.Factory> createIncidentActivitySubcomponentFactoryProvider;

    private Provider<DashboardDataRepository> dashboardDataRepositoryProvider;

    private Provider<DefaultAlertActionFilter> defaultAlertActionFilterProvider;

    private Provider<DefaultAlertActionsController> defaultAlertActionsControllerProvider;
  }
}
