package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.incident.AddIncidentResponseRoleToResponderInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddIncidentResponseRoleToResponderInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponseRolesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponseRolesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineRightsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveIncidentResponseRoleFromResponderInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveIncidentResponseRoleFromResponderInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.DeleteIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.HideIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UnhideIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.model.IncidentResponder;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_IncidentEditResponderRoleFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule_Companion_ProvideIdsOfExistingRolesOfResponderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentResponderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderState;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

/**
 * Holds the component and subcomponent classes as static nested types. Parent components are
 * passed in explicitly, because a static nested class has no implicit outer instance.
 */
public final class DaggerAppComponent {

  /**
   * Builds one IncidentExtraPropertiesFragment subcomponent per fragment instance. It keeps the
   * three parent components so every subcomponent it creates shares their bindings.
   */
  private static final class IncidentExtraPropertiesFragmentSubcomponentFactory implements IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private IncidentExtraPropertiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent create(
        IncidentExtraPropertiesFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(instance);
      return new IncidentExtraPropertiesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent bound to one IncidentEditResponseRolesOfResponderFragment. Its provider fields
   * are wired once, in the constructor, and then reused for every injection into that fragment.
   */
  private static final class IncidentEditResponseRolesOfResponderFragmentSubcomponentImpl implements IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl;

    private final IncidentEditResponseRolesOfResponderFragmentSubcomponentImpl incidentEditResponseRolesOfResponderFragmentSubcomponentImpl =this;

    private Provider<IncidentEditResponseRolesOfResponderFragment> instanceProvider;

    private Provider<IncidentEditResponseRolesOfResponderState> provideInitialStateProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<IncidentResponder> provideIncidentResponderProvider;

    private Provider<List<String>> provideIdsOfExistingRolesOfResponderProvider;

    private Provider<GetIncidentResponseRolesInteractor> getIncidentResponseRolesInteractorProvider;

    private Provider<AddIncidentResponseRoleToResponderInteractor> addIncidentResponseRoleToResponderInteractorProvider;

    private Provider<RemoveIncidentResponseRoleFromResponderInteractor> removeIncidentResponseRoleFromResponderInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<IncidentEditResponseRolesOfResponderViewModel> incidentEditResponseRolesOfResponderViewModelProvider;

    private IncidentEditResponseRolesOfResponderFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl,
        IncidentEditResponseRolesOfResponderFragment instanceParam) {
      // These parents must be assigned before initialize() runs. initialize() reads
      // authenticatedComponentImpl.incidentDataRepositoryProvider, so calling it first would throw
      // NullPointerException.
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentRespondersFragmentSubcomponentImpl = incidentRespondersFragmentSubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * Exactly the ViewModels reachable from this scope: four from the main activity, one from the
     * responders fragment and this subcomponent's own. Adding a ViewModel elsewhere does not make
     * it resolvable here.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The expected size of 6 matches the six put() calls below; update it when the entry count
      // changes. build() throws IllegalArgumentException if a class is put twice. Each raw
      // (Provider) cast drops the type argument, since a Provider<MainViewModel> is not a
      // Provider<ViewModel> under Java generics.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentRespondersViewModel.class, (Provider) incidentRespondersFragmentSubcomponentImpl.incidentRespondersViewModelProvider).put(IncidentEditResponseRolesOfResponderViewModel.class, (Provider) incidentEditResponseRolesOfResponderViewModelProvider).build();
    }

    /**
     * Each call builds a fresh map and factory. Only the map is new; the providers inside it are
     * the shared fields, so no ViewModel is created here.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each create() call captures the current value of the provider fields passed
     * to it, so every provider must be assigned before any line that takes it. instanceProvider
     * goes first and the ViewModel provider goes last.
     */
    private void initialize(final IncidentEditResponseRolesOfResponderFragment instanceParam) {
      // Wraps the fragment given at construction. Every provider below that takes instanceProvider
      // reads its state, its ids and its Geniebar provider from this same fragment.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideInitialStateProvider = IncidentEditResponseRolesOfResponderModule_Companion_ProvideInitialStateFactory.create(instanceProvider);
      this.provideIncidentIdProvider = IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentIdFactory.create(instanceProvider);
      this.provideIncidentResponderProvider = IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentResponderFactory.create(instanceProvider);
      this.provideIdsOfExistingRolesOfResponderProvider = IncidentEditResponseRolesOfResponderModule_Companion_ProvideIdsOfExistingRolesOfResponderFactory.create(instanceProvider);
      // All three interactors draw on the same incidentDataRepositoryProvider from the
      // authenticated component. The raw cast only matches the parameter type of create().
      this.getIncidentResponseRolesInteractorProvider = GetIncidentResponseRolesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.addIncidentResponseRoleToResponderInteractorProvider = AddIncidentResponseRoleToResponderInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.removeIncidentResponseRoleFromResponderInteractorProvider = RemoveIncidentResponseRoleFromResponderInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      // The fragment itself serves as the GeniebarProvider handed to the ViewModel.
      this.bindFragmentAsGeniebarProvider = IncidentEditResponseRolesOfResponderModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // Takes eight providers in this exact order, and all of them must already be non-null.
      // Resolving this provider creates the ViewModel from the fragment's initial state, incident
      // id, responder and existing role ids, plus the three role interactors.
      this.incidentEditResponseRolesOfResponderViewModelProvider = IncidentEditResponseRolesOfResponderViewModel_Factory.create(provideInitialStateProvider, provideIncidentIdProvider, provideIncidentResponderProvider, provideIdsOfExistingRolesOfResponderProvider, getIncidentResponseRolesInteractorProvider, addIncidentResponseRoleToResponderInteractorProvider, removeIncidentResponseRoleFromResponderInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(IncidentEditResponseRolesOfResponderFragment instance) {
      injectIncidentEditResponseRolesOfResponderFragment(instance);
    }

    /**
     * Injection only sets the ViewModelFactory. The ViewModel is created later, when that factory
     * is asked for IncidentEditResponseRolesOfResponderViewModel.
     */
    private IncidentEditResponseRolesOfResponderFragment injectIncidentEditResponseRolesOfResponderFragment(
        IncidentEditResponseRolesOfResponderFragment instance) {
      IncidentEditResponseRolesOfResponderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * One factory per responders-fragment subcomponent. Each create() yields a separate edit-role
   * subcomponent that shares the same responders subcomponent, so both scopes see the same
   * IncidentRespondersViewModel provider.
   */
  private static final class IncidentEditResponseRolesOfResponderFragmentSubcomponentFactory implements IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl;

    private IncidentEditResponseRolesOfResponderFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentRespondersFragmentSubcomponentImpl = incidentRespondersFragmentSubcomponentImpl;
    }

    @Override
    public IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent create(
        IncidentEditResponseRolesOfResponderFragment instance) {
      // Rejects a null fragment with NullPointerException before the subcomponent and its
      // providers are built.
      Preconditions.checkNotNull(instance);
      return new IncidentEditResponseRolesOfResponderFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentRespondersFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent bound to one IncidentDetailTimelineFragment, nested under the incident detail
   * subcomponent. It also holds the factories for the add/edit timeline entry dialog and the
   * filter options fragment.
   */
  private static final class IncidentDetailTimelineFragmentSubcomponentImpl implements IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl =this;

    private Provider<IncidentDetailTimelineFragment> instanceProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider;

    private Provider<GetIncidentTimelineRightsInteractor> getIncidentTimelineRightsInteractorProvider;

    private Provider<DeleteIncidentTimelineEntryInteractor> deleteIncidentTimelineEntryInteractorProvider;

    private Provider<HideIncidentTimelineEntryInteractor> hideIncidentTimelineEntryInteractorProvider;

    private Provider<UnhideIncidentTimelineEntryInteractor> unhideIncidentTimelineEntryInteractorProvider;

    private Provider<IncidentDetailTimelineViewModel> incidentDetailTimelineViewModelProvider;

    private Provider<IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment.AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent.Factory> addEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory> selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider;

    private IncidentDetailTimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailTimelineFragment instanceParam) {
      // The parents are set before initialize(), so they can be read while the providers are
      // wired.
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * Unlike the edit-role map, this one has no responders entries. Only the four main-activity
     * ViewModels and the timeline ViewModel resolve here.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of with five key/value pairs throws IllegalArgumentException on a duplicate
      // key. Past the largest of() overload, switch to a builder as in the edit-role subcomponent.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, IncidentDetailTimelineViewModel.class, (Provider) incidentDetailTimelineViewModelProvider);
    }

    /**
     * A new factory and map are made on every call. The timeline ViewModel provider in the map is
     * the single field of this subcomponent.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
