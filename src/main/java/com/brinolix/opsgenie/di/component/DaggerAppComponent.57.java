package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.AddIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.AddIncidentTimelineEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UpdateIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UpdateIncidentTimelineEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.model.AutomationAction;
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule_Companion_ProvideAddEditCustomIncidentTimelineEntryStateFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule_Companion_ProvideCustomIncidentTimelineEntryFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule_Companion_ProvideEntryIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryModule_Companion_ProvideIncidentIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryState;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientArguments;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientState;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holds the nested component and subcomponent types. Each nested type keeps references to its
 * ancestor scopes so it can read their provider fields directly.
 */
public final class DaggerAppComponent {

  private static final class AddEditQuietHourTimeRangeDialogFragmentSubcomponentFactory implements QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final QuietHoursFragmentSubcomponentImpl quietHoursFragmentSubcomponentImpl;

    @Override
    public QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent create(AddEditQuietHourTimeRangeDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddEditQuietHourTimeRangeDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, quietHoursFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Keeps the ancestor components and passes them to each new subcomponent. Every call to create
   * builds a separate subcomponent for the given dialog.
   */
  private static final class AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactory implements IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment.AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl;

    private AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailTimelineFragmentSubcomponentImpl = incidentDetailTimelineFragmentSubcomponentImpl;
    }

    @Override
    public IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment.AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent create(AddEditCustomIncidentTimelineEntryDialogFragment instance) {
      // A null fragment is rejected here, before any provider is built from it.
      Preconditions.checkNotNull(instance);
      return new AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailTimelineFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * One instance exists per dialog fragment. It holds every ancestor component so it can reach
   * their providers, and it adds the providers that need the fragment instance.
   */
  private static final class AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentImpl implements IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment.AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl;

    private final AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentImpl addEditCustomIncidentTimelineEntryDialogFragmentSubcomponentImpl = this;

    private Provider<AddEditCustomIncidentTimelineEntryDialogFragment> instanceProvider;

    private Provider<IncidentTimelineCustomUserEntry> provideCustomIncidentTimelineEntryProvider;

    private Provider<AddEditCustomIncidentTimelineEntryState> provideAddEditCustomIncidentTimelineEntryStateProvider;

    private Provider<String> provideEntryIdProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<AddIncidentTimelineEntryInteractor> addIncidentTimelineEntryInteractorProvider;

    private Provider<UpdateIncidentTimelineEntryInteractor> updateIncidentTimelineEntryInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<AddEditCustomIncidentTimelineEntryViewModel> addEditCustomIncidentTimelineEntryViewModelProvider;

    private AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl,
        AddEditCustomIncidentTimelineEntryDialogFragment instanceParam) {


      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailTimelineFragmentSubcomponentImpl = incidentDetailTimelineFragmentSubcomponentImpl;
      // initialize must run inside the constructor. viewModelFactory() reads
      // addEditCustomIncidentTimelineEntryViewModelProvider, and ImmutableMap rejects null values,
      // so building the map before this call would throw.
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Guava's build() throws on a duplicate key, so each ViewModel class may appear only once.
      // Six entries are listed, matching the expected size of 6. Four providers come from the main
      // activity scope, one from the timeline fragment scope and one from this dialog. The raw
      // casts bend each typed provider to Provider<ViewModel>, so a provider of the wrong type
      // fails only when get() is called.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentDetailTimelineViewModel.class, (Provider) incidentDetailTimelineFragmentSubcomponentImpl.incidentDetailTimelineViewModelProvider).put(AddEditCustomIncidentTimelineEntryViewModel.class, (Provider) addEditCustomIncidentTimelineEntryViewModelProvider).build();
    }

    /**
     * Every call builds a new map and a new factory, and nothing is cached. Each injection
     * therefore gets its own ViewModelFactory over the same shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddEditCustomIncidentTimelineEntryDialogFragment instanceParam) {
      // Wraps the fragment so that module methods can take it as a provider. Every get() returns
      // this same instance.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideCustomIncidentTimelineEntryProvider = AddEditCustomIncidentTimelineEntryModule_Companion_ProvideCustomIncidentTimelineEntryFactory.create(instanceProvider);
      // Both the initial state and the entry id are read from the same entry provider. None of
      // these factories is wrapped for caching, so every get() calls the module method again.
      this.provideAddEditCustomIncidentTimelineEntryStateProvider = AddEditCustomIncidentTimelineEntryModule_Companion_ProvideAddEditCustomIncidentTimelineEntryStateFactory.create(provideCustomIncidentTimelineEntryProvider);
      this.provideEntryIdProvider = AddEditCustomIncidentTimelineEntryModule_Companion_ProvideEntryIdFactory.create(provideCustomIncidentTimelineEntryProvider);
      // The incident id comes from the fragment itself, not from the entry, so it is still
      // available when no existing entry is being edited.
      this.provideIncidentIdProvider = AddEditCustomIncidentTimelineEntryModule_Companion_ProvideIncidentIdFactory.create(instanceProvider);
      // Add and update take the same three dependencies in the same order. The raw casts skip the
      // type check on the repository and mapper providers.
      this.addIncidentTimelineEntryInteractorProvider = AddIncidentTimelineEntryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider, authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider, (javax.inject.Provider) appComponentImpl.incidentTimelineEntryMapperProvider);
      this.updateIncidentTimelineEntryInteractorProvider = UpdateIncidentTimelineEntryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider, authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider, (javax.inject.Provider) appComponentImpl.incidentTimelineEntryMapperProvider);
      // This dialog binds itself as the geniebar provider, while the select-recipient dialog uses
      // the main activity's provider.
      this.bindFragmentAsGeniebarProvider = AddEditCustomIncidentTimelineEntryModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The arguments must stay in the order of the view model's constructor parameters. Two of
      // them are Provider<String> (entry id, then incident id), so swapping them would go
      // unnoticed by the type system.
      this.addEditCustomIncidentTimelineEntryViewModelProvider = AddEditCustomIncidentTimelineEntryViewModel_Factory.create(provideAddEditCustomIncidentTimelineEntryStateProvider, provideEntryIdProvider, provideIncidentIdProvider, addIncidentTimelineEntryInteractorProvider, updateIncidentTimelineEntryInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(AddEditCustomIncidentTimelineEntryDialogFragment instance) {
      injectAddEditCustomIncidentTimelineEntryDialogFragment(instance);
    }

    private AddEditCustomIncidentTimelineEntryDialogFragment injectAddEditCustomIncidentTimelineEntryDialogFragment(
        AddEditCustomIncidentTimelineEntryDialogFragment instance) {
      // The logger is fetched once with get() at injection time. The fragment keeps that instance
      // even if the provider would later hand out another.
      AddEditCustomIncidentTimelineEntryDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // The view model factory is injected after the logger. It includes this dialog's own view
      // model next to the parent-scope ones, so the fragment can request any of them by class.
      AddEditCustomIncidentTimelineEntryDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Keeps references to the alerts fragment scope and its ancestors. Every call to create builds a
   * separate subcomponent for the given dialog.
   */
  private static final class ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory implements AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
    }

    @Override
    public AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent create(SelectRecipientDialogFragment instance) {
      // A null fragment is rejected here, before the constructor wraps it in a provider.
      Preconditions.checkNotNull(instance);
      return new ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl, instance);
    }
  }

  private static final class ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl implements AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private final ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl aSM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl = this;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {


      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
      // initialize must run before inject, because viewModelFactory() puts
      // selectRecipientViewModelProvider into an ImmutableMap, which rejects null values.
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of takes exactly these five key–value pairs and throws on a duplicate key.
      // The timeline view models are absent because this scope is a child of the alerts fragment,
      // not of the incident timeline.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, SelectRecipientViewModel.class, (Provider) selectRecipientViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // Order matters here as well. The arguments are read from the fragment first, because both
      // the state provider and the view model capture this provider.
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      // The state is derived from the arguments, and the view model also receives the arguments
      // directly.
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      // Recipient autocomplete depends only on the config repository from the authenticated scope.
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.configDataRepositoryProvider);
      // Geniebar messages from this dialog go through the main activity's provider, not through
      // the dialog itself.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      // The error logger is fetched with get() once per injection.
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private static final class ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentImpl implements AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent {
    private Provider<ExecuteAutomationActionDialogFragment> instanceProvider;

    private Provider<String> provideAlertIdProvider;

    private Provider<AutomationAction> provideAutomationActionProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<ExecuteAutomationActionViewModel> executeAutomationActionViewModelProvider;
  }
}
