package com.brinolix.opsgenie.di.component;
import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.incident.GetAllIncidentTemplatesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetAllIncidentTemplatesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentListInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentListInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentsFromSavedSearchInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentsFromSavedSearchInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactDetectDateInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactDetectDateInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactEndDateInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactEndDateInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactStartDateInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactStartDateInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor_Factory;
import com.brinolix.opsgenie.domain.model.Incident;
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsModule_IncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_Companion_ProvidePackageManagerFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_IncidentListFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsModule_Companion_ProvideIncidentFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

/**
 * Holds the nested component and subcomponent types. Each nested type keeps references to its
 * parent components rather than copying their bindings, so every lookup goes back to the parent's
 * own providers.
 */
public final class DaggerAppComponent {

    /**
     * Builds one IncidentsFragmentSubcomponentImpl per fragment instance. It keeps only the three
     * parent components, so each create call gets a fresh subcomponent that shares those parents.
     */
    private static final class IncidentsFragmentSubcomponentFactory
            implements IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;
        private final AuthenticatedComponentImpl authenticatedComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private IncidentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                                                     AuthenticatedComponentImpl authenticatedComponentImpl,
                                                     MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent create(IncidentsFragment instance) {
            // Rejects a null fragment with a NullPointerException before anything is built.
            // Without it, a null would be wrapped by InstanceFactory and surface later as a
            // failure in the package manager provider.
            Preconditions.checkNotNull(instance);
            return new IncidentsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
        }
    }

    private static final class IncidentsFragmentSubcomponentImpl
            implements IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent {

        private final AppComponentImpl appComponentImpl;
        private final AuthenticatedComponentImpl authenticatedComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        /**
         * Refers to this subcomponent so the anonymous providers below can pass it as the parent
         * of the child dialog and list subcomponents.
         */
        private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl = this;

        private Provider<IncidentsFragment> instanceProvider;
        private Provider<PackageManager> providePackageManagerProvider;
        private Provider<GetIncidentListInteractor> getIncidentListInteractorProvider;
        private Provider<GetIncidentsFromSavedSearchInteractor> getIncidentsFromSavedSearchInteractorProvider;
        private Provider<GetSavedSearchesInteractor> getSavedSearchesInteractorProvider;
        private Provider<GetAllIncidentTemplatesInteractor> getAllIncidentTemplatesInteractorProvider;

        /**
         * Kept as the concrete factory type because createFactoryProvider takes this type, not a
         * plain Provider.
         */
        private IncidentsViewModel_Factory incidentsViewModelProvider;

        private Provider<IncidentsViewModel.Factory> factoryProvider;

        private Provider<IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent.Factory> incidentListFragmentSubcomponentFactoryProvider;

        private Provider<IncidentsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

        private Provider<IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory> removeRespondersOfIncidentDialogFragmentSubcomponentFactoryProvider;

        private Provider<IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory> actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider;

        private Provider<IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent.Factory> selectIncidentTemplateDialogFragmentSubcomponentFactoryProvider;


        /**
         * The parent fields must be assigned before initialize runs, because initialize reads
         * providers from authenticatedComponentImpl, appComponentImpl and
         * mainActivitySubcomponentImpl. Swapping these lines would pass nulls into the factories.
         */
        private IncidentsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  AuthenticatedComponentImpl authenticatedComponentImpl,
                                                  MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                                  IncidentsFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(instanceParam);
        }

        // Raw casts bridge repository providers whose declared types differ from the factories' parameters.
        private void initialize(final IncidentsFragment instanceParam) {
            // Wraps the fragment in a Provider so later factories can depend on it like any other
            // binding. Every get() returns this same instance.
            this.instanceProvider = InstanceFactory.create(instanceParam);
            // The PackageManager is derived from the fragment, so it needs instanceProvider to be
            // assigned first.
            this.providePackageManagerProvider = IncidentsSubModule_Companion_ProvidePackageManagerFactory.create(instanceProvider);
            // The interactor providers must be assigned before incidentsViewModelProvider is
            // created. The factory captures the field values at create time, so an unassigned
            // field would be captured as null.
            this.getIncidentListInteractorProvider = GetIncidentListInteractor_Factory.create(
                    (javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider,
                    (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionFilterProvider
            );
            this.getIncidentsFromSavedSearchInteractorProvider = GetIncidentsFromSavedSearchInteractor_Factory.create(
                    (javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider,
                    (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionFilterProvider
            );
            this.getSavedSearchesInteractorProvider = GetSavedSearchesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.savedSearchDataRepositoryProvider);
            this.getAllIncidentTemplatesInteractorProvider = GetAllIncidentTemplatesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
            // Argument order must match the IncidentsViewModel_Factory.create signature. Several
            // arguments share the raw Provider type, so a swap here still compiles but wires the
            // wrong dependency.
            this.incidentsViewModelProvider = IncidentsViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, providePackageManagerProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionsControllerProvider, getIncidentListInteractorProvider, getIncidentsFromSavedSearchInteractorProvider, getSavedSearchesInteractorProvider, getAllIncidentTemplatesInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentsAnalyticsTrackerProvider, authenticatedComponentImpl.provideAuthenticatedEventFlowProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAuthenticatedEventPublisherProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
            // Turns the view-model factory into a Provider of IncidentsViewModel.Factory. It must
            // run after incidentsViewModelProvider is assigned.
            this.factoryProvider = IncidentsViewModel_Factory_Impl.createFactoryProvider(incidentsViewModelProvider);
            // Each get() builds a new child factory; nothing is cached. Passing
            // incidentsFragmentSubcomponentImpl as the parent lets the child subcomponents reach
            // the bindings set up in this initialize.
            this.incidentListFragmentSubcomponentFactoryProvider =
                    new Provider<IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent.Factory>() {
                        @Override
                        public IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent.Factory get() {
                            return new IncidentListFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl);
                        }
                    };
            // Same pattern as the list fragment provider. A new factory is built on every get(),
            // and this subcomponent is its parent.
            this.selectRecipientDialogFragmentSubcomponentFactoryProvider =
                    new Provider<IncidentsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public IncidentsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory get() {
                            return new ISM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl);
                        }
                    };
            this.removeRespondersOfIncidentDialogFragmentSubcomponentFactoryProvider =
                    new Provider<IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory get() {
                            return new ISM_RROIF$_R_RemoveRespondersOfIncidentDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl);
                        }
                    };
            this.actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider =
                    new Provider<IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory get() {
                            return new ISM_AOSIF$_R_ActionsOfSelectedIncidentDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl);
                        }
                    };
            this.selectIncidentTemplateDialogFragmentSubcomponentFactoryProvider =
                    new Provider<IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public IncidentsSubModule_SelectIncidentTemplateDialogFragment$app_prodRelease.SelectIncidentTemplateDialogFragmentSubcomponent.Factory get() {
                            return new SelectIncidentTemplateDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl);
                        }
                    };
        }

        @Override
        public void inject(IncidentsFragment fragment) {
            injectIncidentsFragment(fragment);
        }

        /**
         * Every dependency is resolved at the moment of injection. The logger, resources and user
         * rights come from the parent components' providers, so the fragment gets whatever those
         * providers return at that call.
         */
        private IncidentsFragment injectIncidentsFragment(IncidentsFragment instance) {
            IncidentsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
            IncidentsFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
            IncidentsFragment_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
            // The view-model factory is built anew on each injection rather than stored in a
            // field.
            IncidentsFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
            IncidentsFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            IncidentsFragment_MembersInjector.injectIncidentsAnalyticsTracker(instance, authenticatedComponentImpl.defaultIncidentsAnalyticsTracker());
            return instance;
        }
    }


    /**
     * Builds one IncidentTimingsFragmentSubcomponentImpl per timings fragment. Like the incidents
     * factory, it keeps only the parent components.
     */
    private static final class IncidentTimingsFragmentSubcomponentFactory
            implements IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent.Factory {

        private final AppComponentImpl appComponentImpl;
        private final AuthenticatedComponentImpl authenticatedComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;


        private IncidentTimingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent create(IncidentTimingsFragment instance) {
            // A null fragment fails here with a NullPointerException, not later when the Incident
            // is read from it.
            Preconditions.checkNotNull(instance);
            return new IncidentTimingsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Scope for a single timings fragment. The Incident and the three impact-date interactors live
     * here, while the other view models come from the main activity subcomponent.
     */
    private static final class IncidentTimingsFragmentSubcomponentImpl
            implements IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent {

        private final AppComponentImpl appComponentImpl;
        private final AuthenticatedComponentImpl authenticatedComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        private final IncidentTimingsFragmentSubcomponentImpl incidentTimingsFragmentSubcomponentImpl = this;

        private Provider<IncidentTimingsFragment> instanceProvider;
        private Provider<Incident> provideIncidentProvider;
        private Provider<UpdateIncidentImpactEndDateInteractor> updateIncidentImpactEndDateInteractorProvider;
        private Provider<UpdateIncidentImpactStartDateInteractor> updateIncidentImpactStartDateInteractorProvider;
        private Provider<UpdateIncidentImpactDetectDateInteractor> updateIncidentImpactDetectDateInteractorProvider;

        private Provider<IncidentTimingsViewModel> incidentTimingsViewModelProvider;

        private IncidentTimingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                        AuthenticatedComponentImpl authenticatedComponentImpl,
                                                        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                                                        IncidentTimingsFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(instanceParam);
        }

        /**
         * Built on every call, keyed by ViewModel class. ImmutableMap.of rejects duplicate keys
         * with IllegalArgumentException and null values with NullPointerException. This means it
         * may only run after initialize has set incidentTimingsViewModelProvider, which inject
         * guarantees.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(MainViewModel.class, mainActivitySubcomponentImpl.mainViewModelProvider,
                    MyProfileViewModel.class, mainActivitySubcomponentImpl.myProfileViewModelProvider,
                    AnnouncementsViewModel.class, mainActivitySubcomponentImpl.announcementsViewModelProvider,
                    SettingsViewModel.class, mainActivitySubcomponentImpl.settingsViewModelProvider,
                    IncidentTimingsViewModel.class, incidentTimingsViewModelProvider);
        }

        /**
         * A new ViewModelFactory and map are created per injection. Registering a view model class
         * that is not in the map above leaves this factory unable to supply it.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Order matters for the same reason as in the incidents subcomponent. Each provider passed
         * into a create call must already be assigned, so the Incident and the interactors come
         * before incidentTimingsViewModelProvider.
         */
        private void initialize(final IncidentTimingsFragment instanceParam) {
            this.instanceProvider = InstanceFactory.create(instanceParam);
            // The Incident comes from the fragment instance, so it depends on instanceProvider
            // being set on the line above.
            this.provideIncidentProvider = IncidentTimingsModule_Companion_ProvideIncidentFactory.create(instanceProvider);
            // All three impact-date interactors share the same incident repository provider from
            // the authenticated component.
            this.updateIncidentImpactEndDateInteractorProvider = UpdateIncidentImpactEndDateInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
            this.updateIncidentImpactStartDateInteractorProvider = UpdateIncidentImpactStartDateInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
            this.updateIncidentImpactDetectDateInteractorProvider = UpdateIncidentImpactDetectDateInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
            // Argument order must match IncidentTimingsViewModel_Factory.create. The end, start
            // and detect interactors are distinct types, so swapping them fails to compile rather
            // than miswiring.
            this.incidentTimingsViewModelProvider = IncidentTimingsViewModel_Factory.create(provideIncidentProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, updateIncidentImpactEndDateInteractorProvider, updateIncidentImpactStartDateInteractorProvider, updateIncidentImpactDetectDateInteractorProvider);
        }

        @Override
        public void inject(IncidentTimingsFragment fragment) {
            injectIncidentTimingsFragment(fragment);
        }

        private IncidentTimingsFragment injectIncidentTimingsFragment(IncidentTimingsFragment instance) {
            // The logger is taken from the authenticated component at injection time. The
            // view-model factory that follows is built fresh for this fragment.
            IncidentTimingsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
            IncidentTimingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private static final class IncidentStatusSendUpdateFragmentSubcomponentImpl
            implements IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent {
        private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;
        private Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider;
        private Provider<IncidentStatusSendUpdateViewModel> incidentStatusSendUpdateViewModelProvider;
        private Provider<IncidentStatusSendUpdateFragment> instanceProvider;
        private Provider<IncidentStatusPageUpdateEntry> provideIncidentStatusPageUpdateEntryProvider;
        private Provider<List<String>> provideListOfServiceNamesProvider;
    }

}
