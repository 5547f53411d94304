package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.model.Incident;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceState;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientArguments;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientState;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * Per-dialog scope for SelectServiceDialogFragment opened from the incident detail info screen.
   * It keeps a reference to each enclosing component so its view model map can reuse their
   * providers.
   */
  private static final class IDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent {
    private Provider<SelectServiceDialogFragment> instanceProvider;

    private Provider<SelectServiceState> provideInitialStateProvider;

    private Provider<GetCustomerServicesInteractor> getCustomerServicesInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<SelectServiceViewModel> selectServiceViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    /**
     * Parent references are assigned before initialize runs because initialize reads providers
     * from authenticatedComponentImpl.
     */
    private IDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl,
        SelectServiceDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The map holds exactly six entries: four from the main activity scope, the incident detail
      // info view model, and this dialog's own view model. ImmutableMap's build() throws
      // IllegalArgumentException on a duplicate key, so adding a class already listed fails when
      // the fragment is injected. Each raw cast widens a typed provider to the map's
      // Provider<ViewModel>. The cast is unchecked, so a key must name the same class its provider
      // yields.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentDetailInfoViewModel.class, (Provider) incidentDetailInfoFragmentSubcomponentImpl.incidentDetailInfoViewModelProvider).put(SelectServiceViewModel.class, (Provider) selectServiceViewModelProvider).build();
    }

    /**
     * A new map and ViewModelFactory are built on every call. The providers inside are this
     * subcomponent's fields and its parents' fields, so every factory shares them.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each provider is built from fields assigned earlier in this method, and
     * a factory given a field that is still null would hold that null. instanceProvider comes
     * first because both the initial state and the Geniebar binding are derived from the fragment
     * itself.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SelectServiceDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideInitialStateProvider = SelectServiceModule_Companion_ProvideInitialStateFactory.create(instanceProvider);
      // The customer-services interactor reads through the authenticated scope's incident
      // repository provider. The raw cast only adapts the provider's generic type.
      this.getCustomerServicesInteractorProvider = GetCustomerServicesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      // The Geniebar for this dialog is the fragment itself, wrapped by instanceProvider.
      this.bindFragmentAsGeniebarProvider = SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.selectServiceViewModelProvider = SelectServiceViewModel_Factory.create(provideInitialStateProvider, getCustomerServicesInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(SelectServiceDialogFragment instance) {
      injectSelectServiceDialogFragment(instance);
    }

    private SelectServiceDialogFragment injectSelectServiceDialogFragment(
        SelectServiceDialogFragment instance) {
      // Each injection hands the fragment a freshly built ViewModelFactory backed by the shared
      // providers.
      SelectServiceDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Holds the enclosing components and passes them unchanged to every subcomponent it creates.
   * Each call to create builds a separate subcomponent for the fragment instance given.
   */
  private static final class IDISM_SSDF_SelectServiceDialogFragmentSubcomponentFactory implements IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_SSDF_SelectServiceDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent create(
        SelectServiceDialogFragment instance) {
      // A null fragment throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(instance);
      return new IDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Per-dialog scope for SelectRecipientDialogFragment, with the same parent chain as the service
   * picker. Its view model also needs the fragment's arguments and the main activity's Geniebar.
   */
  private static final class IDISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent {
    private final IDISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl iDISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl = this;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    /**
     * Parent references must be set before initialize, which reads both the authenticated and main
     * activity scopes.
     */
    private IDISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The same six-entry layout as the service picker, with SelectRecipientViewModel in the last
      // slot. A duplicate key makes build() throw.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentDetailInfoViewModel.class, (Provider) incidentDetailInfoFragmentSubcomponentImpl.incidentDetailInfoViewModelProvider).put(SelectRecipientViewModel.class, (Provider) selectRecipientViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The arguments come from the fragment instance. This one provider feeds both the initial
      // state and the view model, so both read the same arguments source.
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      // Recipient autocomplete reads through the authenticated scope's config repository provider.
      // The raw cast only adapts the generic type.
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.configDataRepositoryProvider);
      // The Geniebar here is the main activity's binding, not the dialog fragment. The service
      // picker above binds the fragment instead.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      // The error logger is resolved with get() at injection time, so the fragment receives an
      // instance rather than a provider. It is set before the view model factory.
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Passes its stored parent components to each new recipient subcomponent, one per fragment
   * instance.
   */
  private static final class IDISM_SRF_SelectRecipientDialogFragmentSubcomponentFactory implements IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent create(
        SelectRecipientDialogFragment instance) {
      // A null fragment throws NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new IDISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Per-dialog scope for RemoveRespondersOfIncidentDialogFragment. It holds providers for the
   * incident, the get and remove responder interactors, a Geniebar binding, and the dialog's view
   * model.
   */
  private static final class IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent {
    private final IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl iDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl = this;

    private Provider<RemoveRespondersOfIncidentDialogFragment> instanceProvider;

    private Provider<Incident> provideIncidentProvider;

    private Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider;

    private Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<RemoveRespondersOfIncidentViewModel> removeRespondersOfIncidentViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl,
        RemoveRespondersOfIncidentDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
      // initialize runs last so that it can read the parent components assigned above.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The same six-entry layout, with RemoveRespondersOfIncidentViewModel in the last slot. The
      // unchecked casts require each key to match the class its provider yields.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentDetailInfoViewModel.class, (Provider) incidentDetailInfoFragmentSubcomponentImpl.incidentDetailInfoViewModelProvider).put(RemoveRespondersOfIncidentViewModel.class, (Provider) removeRespondersOfIncidentViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

}
