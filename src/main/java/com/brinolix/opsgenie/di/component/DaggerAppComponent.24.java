package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssignedResponseRolesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponderAlertsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.model.Incident;
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_IncidentEditResponderRoleFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusEditTitleDescriptionStateFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusPageEntryFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {

  /**
   * Keeps the enclosing scopes so that each create() call can build a separate subcomponent tied
   * to one edit fragment.
   */
  private static final class IncidentStatusEditTitleDescriptionFragmentSubcomponentFactory implements IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl;

    private IncidentStatusEditTitleDescriptionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentStatusFragmentSubcomponentImpl = incidentStatusFragmentSubcomponentImpl;
    }

    @Override
    public IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent create(
        IncidentStatusEditTitleDescriptionFragment instance) {
      // A null fragment fails here with NullPointerException, before any provider is built around
      // it.
      Preconditions.checkNotNull(instance);
      return new IncidentStatusEditTitleDescriptionFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentStatusFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Scope for one edit fragment. Its providers are wired once in the constructor and reused by
   * every inject() call on this instance.
   */
  private static final class IncidentStatusEditTitleDescriptionFragmentSubcomponentImpl implements IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent {
    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl;

    private Provider<IncidentStatusEditTitleDescriptionFragment> instanceProvider;

    private Provider<IncidentStatusPageEntry> provideIncidentStatusPageEntryProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider;

    private Provider<IncidentStatusEditTitleDescriptionViewModel> incidentStatusEditTitleDescriptionViewModelProvider;

    private IncidentStatusEditTitleDescriptionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl,
        IncidentStatusEditTitleDescriptionFragment instanceParam) {
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentStatusFragmentSubcomponentImpl = incidentStatusFragmentSubcomponentImpl;
      initialize(instanceParam);
    }

    /**
     * Order matters. The fragment provider must exist before the page entry and geniebar
     * providers, and those must exist before the view model provider that takes them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IncidentStatusEditTitleDescriptionFragment instanceParam) {
      this.provideIncidentStatusPageEntryProvider = IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusPageEntryFactory.create(instanceProvider = InstanceFactory.create(instanceParam));
      this.bindFragmentAsGeniebarProvider = IncidentStatusEditTitleDescriptionModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The raw cast lets the repository provider be passed where javax.inject.Provider is
      // expected. initialize() suppresses the unchecked warning this causes.
      this.editIncidentStatusEntryInteractorProvider = EditIncidentStatusEntryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      // The edit view model gets a newly created state provider, the incident id from the
      // enclosing incident status scope, the page entry and geniebar taken from this fragment, and
      // the edit interactor. Each get() on this provider may build a new view model.
      this.incidentStatusEditTitleDescriptionViewModelProvider = IncidentStatusEditTitleDescriptionViewModel_Factory.create(IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusEditTitleDescriptionStateFactory.create(), incidentStatusFragmentSubcomponentImpl.provideIncidentIdProvider, provideIncidentStatusPageEntryProvider, bindFragmentAsGeniebarProvider, editIncidentStatusEntryInteractorProvider);
    }

    @Override
    public void inject(IncidentStatusEditTitleDescriptionFragment instance) {
      injectIncidentStatusEditTitleDescriptionFragment(instance);
    }

    /**
     * Field injection only. The fragment is returned unchanged so the caller can chain on it.
     */
    private IncidentStatusEditTitleDescriptionFragment injectIncidentStatusEditTitleDescriptionFragment(
        IncidentStatusEditTitleDescriptionFragment instance) {
      IncidentStatusEditTitleDescriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Six entries are put, which matches the expected size of 6. The last two come from this and
      // the enclosing incident status scope, so this factory can build the status and edit view
      // models as well as the main-activity ones. Guava's build() throws IllegalArgumentException
      // if one class is put twice.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentStatusViewModel.class, (Provider) incidentStatusFragmentSubcomponentImpl.incidentStatusViewModelProvider).put(IncidentStatusEditTitleDescriptionViewModel.class, (Provider) incidentStatusEditTitleDescriptionViewModelProvider).build();
    }

    /**
     * Builds a new ViewModelFactory and a new map on every call, so each injected fragment gets
     * its own factory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Scope for one responders fragment, built on top of the main-activity scope.
   */
  private static final class IncidentRespondersFragmentSubcomponentImpl implements IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Self reference, so that code inside this scope can pass the current subcomponent to nested
     * ones.
     */
    private final IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl = this;

    private Provider<IncidentRespondersFragment> instanceProvider;

    private Provider<Incident> provideIncidentProvider;

    private Provider<GetIncidentAssignedResponseRolesInteractor> getIncidentAssignedResponseRolesInteractorProvider;

    private Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider;

    private Provider<GetIncidentResponderAlertsInteractor> getIncidentResponderAlertsInteractorProvider;

    private Provider<IncidentRespondersViewModel> incidentRespondersViewModelProvider;

    private Provider<IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent.Factory> incidentEditResponseRolesOfResponderFragmentSubcomponentFactoryProvider;

    private Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider;

    /**
     * Stores the enclosing scopes before initialize() runs, since the providers built there draw
     * on them.
     */
    private IncidentRespondersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentRespondersFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of takes five key/value pairs here and throws IllegalArgumentException on a
      // duplicate key. IncidentStatusViewModel is not listed, so a factory from this scope cannot
      // build it.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, IncidentRespondersViewModel.class, (Provider) incidentRespondersViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
