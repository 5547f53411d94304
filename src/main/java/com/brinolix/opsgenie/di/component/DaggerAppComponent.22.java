package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageUpdatesInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.SendIncidentStatusPageUpdateInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.SendIncidentStatusPageUpdateInteractor_Factory;
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateModule_Companion_ProvideIncidentStatusPageUpdateEntryFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateModule_Companion_ProvideListOfServiceNamesFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

/**
 * The raw casts from dagger.internal.Provider to javax.inject.Provider below are unchecked, so
 * both warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {

    // Keeps the four enclosing component instances so that every subcomponent it creates can read
    // providers from all of its ancestors. Each call to create builds a new, independent
    // subcomponent.
    private static final class IncidentStatusSendUpdateFragmentSubcomponentFactory
            implements IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl;

        private IncidentStatusSendUpdateFragmentSubcomponentFactory(
                AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.incidentStatusFragmentSubcomponentImpl = incidentStatusFragmentSubcomponentImpl;
        }

        @Override
        public IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent create(
                IncidentStatusSendUpdateFragment instance) {
            // A null fragment fails here with a NullPointerException, before any providers are
            // wired.
            Preconditions.checkNotNull(instance);
            return new IncidentStatusSendUpdateFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentStatusFragmentSubcomponentImpl, instance);
        }
    }

    // Scope for one IncidentStatusSendUpdateFragment. It reads providers directly from the fields
    // of its parent instances, so those parents must be fully initialized before this constructor
    // runs.
    private static final class IncidentStatusSendUpdateFragmentSubcomponentImpl implements IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent {
        private Provider<IncidentStatusSendUpdateFragment> instanceProvider;

        private Provider<List<String>> provideListOfServiceNamesProvider;

        private Provider<IncidentStatusPageUpdateEntry> provideIncidentStatusPageUpdateEntryProvider;

        private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

        private Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider;

        private Provider<SendIncidentStatusPageUpdateInteractor> sendIncidentStatusPageUpdateInteractorProvider;

        private Provider<IncidentStatusSendUpdateViewModel> incidentStatusSendUpdateViewModelProvider;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl;

        /**
         * Self-reference that mirrors the parent's own field of the same name. Nothing in the code
         * shown reads it.
         */
        private final IncidentStatusSendUpdateFragmentSubcomponentImpl incidentStatusSendUpdateFragmentSubcomponentImpl = this;

        private IncidentStatusSendUpdateFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl,
                IncidentStatusSendUpdateFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.incidentStatusFragmentSubcomponentImpl = incidentStatusFragmentSubcomponentImpl;
            // Must run last, because initialize builds providers from the parent fields assigned
            // above.
            initialize(instanceParam);
        }

        /**
         * The map is rebuilt on every call. It merges the activity's view models, the parent
         * fragment's view model and this scope's own view model. There are six entries, which
         * matches the expected size. The Guava builder throws at build time if two entries share a
         * class key.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6)
                    .put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider)
                    .put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider)
                    .put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider)
                    .put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider)
                    .put(IncidentStatusViewModel.class, (javax.inject.Provider) incidentStatusFragmentSubcomponentImpl.incidentStatusViewModelProvider)
                    .put(IncidentStatusSendUpdateViewModel.class, (javax.inject.Provider) incidentStatusSendUpdateViewModelProvider)
                    .build();
        }

        /**
         * A new factory is made for each injection. It can create only the view model classes
         * present in the map above.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The order matters. instanceProvider must exist before the three module factories that
         * take it. The view model provider comes last because it consumes the five providers
         * before it, plus the parent's incident id provider.
         */
        private void initialize(final IncidentStatusSendUpdateFragment instanceParam) {
            // Wraps the fragment being injected, so the service names, the update entry and the
            // Geniebar binding are all derived from that same fragment.
            this.instanceProvider = InstanceFactory.create(instanceParam);
            this.provideListOfServiceNamesProvider = IncidentStatusSendUpdateModule_Companion_ProvideListOfServiceNamesFactory.create(instanceProvider);
            this.provideIncidentStatusPageUpdateEntryProvider = IncidentStatusSendUpdateModule_Companion_ProvideIncidentStatusPageUpdateEntryFactory.create(instanceProvider);
            this.bindFragmentAsGeniebarProvider = IncidentStatusSendUpdateModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
            // Both interactors share the authenticated scope's incident repository provider. The
            // cast only adapts the provider type.
            this.editIncidentStatusEntryInteractorProvider = EditIncidentStatusEntryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
            this.sendIncidentStatusPageUpdateInteractorProvider = SendIncidentStatusPageUpdateInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
            this.incidentStatusSendUpdateViewModelProvider = IncidentStatusSendUpdateViewModel_Factory.create(incidentStatusFragmentSubcomponentImpl.provideIncidentIdProvider, provideListOfServiceNamesProvider, provideIncidentStatusPageUpdateEntryProvider, bindFragmentAsGeniebarProvider, editIncidentStatusEntryInteractorProvider, sendIncidentStatusPageUpdateInteractorProvider);
        }

        @Override
        public void inject(IncidentStatusSendUpdateFragment instance) {
            injectIncidentStatusSendUpdateFragment(instance);
        }

        private IncidentStatusSendUpdateFragment injectIncidentStatusSendUpdateFragment(
                IncidentStatusSendUpdateFragment instance) {
            // The logger is fetched through its provider at each injection, not captured at
            // construction.
            IncidentStatusSendUpdateFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
            // The fragment receives a factory that knows this scope's
            // IncidentStatusSendUpdateViewModel, which the parent's factory lacks.
            IncidentStatusSendUpdateFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    // Scope for one IncidentStatusFragment. Its incidentStatusViewModelProvider and
    // provideIncidentIdProvider are read directly by the send-update child scope.
    private static final class IncidentStatusFragmentSubcomponentImpl implements IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent {
        private Provider<IncidentStatusFragment> instanceProvider;

        private Provider<Boolean> provideOpenedFromIncidentDetailProvider;

        private Provider<String> provideIncidentIdProvider;

        private Provider<GetIncidentStatusPageUpdatesInteractor> getIncidentStatusPageUpdatesInteractorProvider;

        private Provider<GetIncidentStatusPageEntryInteractor> getIncidentStatusPageEntryInteractorProvider;

        private Provider<IncidentStatusViewModel> incidentStatusViewModelProvider;

        private Provider<IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent.Factory> incidentStatusEditTitleDescriptionFragmentSubcomponentFactoryProvider;

        private Provider<IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent.Factory> incidentStatusSendUpdateFragmentSubcomponentFactoryProvider;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl = this;

        private IncidentStatusFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                IncidentStatusFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            // Runs after the parent fields are set, so initialize can read them.
            initialize(instanceParam);
        }

        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // There are five entries and no child-scope view models, so this factory cannot create
            // IncidentStatusSendUpdateViewModel. ImmutableMap.of throws if two keys repeat.
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, IncidentStatusViewModel.class, (javax.inject.Provider) incidentStatusViewModelProvider);
        }

        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

    }
}
