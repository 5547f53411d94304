package com.brinolix.opsgenie.di.component;
import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.ConfirmAllActionForAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.ConfirmAllActionForAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertListInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertListInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertRecipientsInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertRecipientsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertsInSavedSearchInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertsInSavedSearchInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsModule_AlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_AddNoteFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_AlertListFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_Companion_ProvidePackageManagerFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailResponderStatesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesModule_Companion_ProvideAlertIdFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
    /**
     * Creates one AlertsFragment subcomponent per fragment instance. It holds the three parent
     * components so that the new subcomponent can reach bindings scoped to the app, the
     * authenticated session and the main activity.
     */
    private static final class AlertsFragmentSubcomponentFactory implements AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private AlertsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent create(
                AlertsFragment instance) {
            // A null fragment fails here with NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(instance);
            return new AlertsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
        }
    }

    /**
     * The subcomponent for a single AlertsFragment. It wires that fragment's view model and the
     * factories for its child list and dialog subcomponents, each of which keeps this object as
     * its parent.
     */
    private static final class AlertsFragmentSubcomponentImpl implements AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent {
        private Provider<AlertsFragment> instanceProvider;

        private Provider<GetAlertListInteractor> getAlertListInteractorProvider;

        private Provider<CheckAllActionInteractor> checkAllActionInteractorProvider;

        private Provider<ConfirmAllActionForAlertInteractor> confirmAllActionForAlertInteractorProvider;

        private Provider<GetAlertsInSavedSearchInteractor> getAlertsInSavedSearchInteractorProvider;

        private Provider<GetSavedSearchesInteractor> getSavedSearchesInteractorProvider;

        private Provider<PackageManager> providePackageManagerProvider;

        private AlertsViewModel_Factory alertsViewModelProvider;

        private Provider<AlertsViewModel.Factory> factoryProvider;

        private Provider<AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent.Factory> alertListFragmentSubcomponentFactoryProvider;

        private Provider<AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent.Factory> addNoteToAlertDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent.Factory> executeAutomationActionDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory> actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * A named self-reference, so that the anonymous providers in initialize can pass this
         * subcomponent to child factories without relying on an inner-class this.
         */
        private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl = this;

        /**
         * The fragment passed in becomes the source of the PackageManager binding through
         * instanceProvider, so the view model depends on the injected fragment.
         */
        private void initialize(final AlertsFragment instanceParam) {
            // The raw javax.inject.Provider casts drop the generic type, so the compiler does not
            // check that the provided object matches the declared parameter. A mismatch only shows
            // up as a ClassCastException when get() is first called.
            this.getAlertListInteractorProvider = GetAlertListInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
            this.checkAllActionInteractorProvider = CheckAllActionInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
            this.confirmAllActionForAlertInteractorProvider = ConfirmAllActionForAlertInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
            this.getAlertsInSavedSearchInteractorProvider = GetAlertsInSavedSearchInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
            this.getSavedSearchesInteractorProvider = GetSavedSearchesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.savedSearchDataRepositoryProvider);
            this.instanceProvider = InstanceFactory.create(instanceParam);
            // This must run after instanceProvider is set. The factory receives the field's value
            // at call time, so if the lines were reordered it would capture null rather than a
            // provider for the fragment.
            this.providePackageManagerProvider = AlertsSubModule_Companion_ProvidePackageManagerFactory.create(instanceProvider);
            // Every provider passed here must already be assigned above, because their current
            // values are captured now. The fifteen arguments are positional and must stay in the
            // order the AlertsViewModel_Factory.create signature declares. A new initial-state
            // provider is made for each subcomponent.
            this.alertsViewModelProvider = AlertsViewModel_Factory.create(AlertsSubModule_Companion_ProvideInitialStateFactory.create(), (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionsControllerProvider, getAlertListInteractorProvider, checkAllActionInteractorProvider, confirmAllActionForAlertInteractorProvider, getAlertsInSavedSearchInteractorProvider, getSavedSearchesInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertsAnalyticTrackerProvider, authenticatedComponentImpl.provideAuthenticatedEventFlowProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, providePackageManagerProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
            // Wraps the view-model factory so that factoryProvider hands out
            // AlertsViewModel.Factory instances backed by the providers wired above.
            this.factoryProvider = AlertsViewModel_Factory_Impl.createFactoryProvider(alertsViewModelProvider);
            this.alertListFragmentSubcomponentFactoryProvider = new Provider<AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent.Factory>() {
                @Override
                public AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent.Factory get() {
                    return new AlertListFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl);
                }
            };
            // Like the alert-list provider above, this creates a new factory per get() and hands
            // it this subcomponent as parent.
            this.addNoteToAlertDialogFragmentSubcomponentFactoryProvider = new Provider<AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent.Factory get() {
                    return new ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl);
                }
            };
            this.selectRecipientDialogFragmentSubcomponentFactoryProvider = new Provider<AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory get() {
                    return new ASM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl);
                }
            };
            this.executeAutomationActionDialogFragmentSubcomponentFactoryProvider = new Provider<AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent.Factory get() {
                    return new ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl);
                }
            };
            this.actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider = new Provider<AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory get() {
                    return new ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl);
                }
            };
        }

        @Override
        public void inject(AlertsFragment instance) {
            injectAlertsFragment(instance);
        }

        private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
            // Each provider's get() runs at injection time, so the fragment receives whatever
            // those providers return when inject is called, not when the subcomponent was built.
            AlertsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
            AlertsFragment_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
            AlertsFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
            AlertsFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            AlertsFragment_MembersInjector.injectAlertsAnalyticTracker(instance, authenticatedComponentImpl.defaultAlertsAnalyticTracker());
            return instance;
        }
    }

    /**
     * Creates list-fragment subcomponents that hang under an existing AlertsFragment subcomponent
     * rather than directly under the activity.
     */
    private static final class AlertListFragmentSubcomponentFactory implements AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

        private AlertListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
        }

        @Override
        public AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent create(AlertListFragment instance) {
            // A null fragment is rejected here with NullPointerException, before the subcomponent
            // exists.
            Preconditions.checkNotNull(instance);
            return new AlertListFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl, instance);
        }
    }

    /**
     * This subcomponent wires only two members and owns no providers of its own. Everything it
     * injects comes from its parents.
     */
    private static final class AlertListFragmentSubcomponentImpl implements AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

        private final AlertListFragmentSubcomponentImpl alertListFragmentSubcomponentImpl = this;

        private AlertListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl,
                AlertListFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
        }

        @Override
        public void inject(AlertListFragment instance) {
            injectAlertListFragment(instance);
        }

        private AlertListFragment injectAlertListFragment(AlertListFragment instance) {
            // The view-model factory comes from the enclosing AlertsFragment subcomponent, not
            // from this one. The list fragment therefore resolves view models through its parent's
            // wiring.
            AlertListFragment_MembersInjector.injectViewModelFactory(instance, alertsFragmentSubcomponentImpl.savedStateViewModelFactory());
            AlertListFragment_MembersInjector.injectAlertsAnalyticTracker(instance, authenticatedComponentImpl.defaultAlertsAnalyticTracker());
            return instance;
        }
    }

    /**
     * The subcomponent for the responder-states fragment. It adds its own view-model provider to
     * the main activity's set and keys it by the fragment's alert id.
     */
    private static final class AlertDetailResponderStatesFragmentSubcomponentImpl implements AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

        private final AlertDetailResponderStatesFragmentSubcomponentImpl alertDetailResponderStatesFragmentSubcomponentImpl = this;

        private Provider<AlertDetailResponderStatesFragment> instanceProvider;

        /**
         * The alert id is derived from the injected fragment instance, so it is fixed for the
         * lifetime of this subcomponent.
         */
        private Provider<String> provideAlertIdProvider;

        private Provider<GetAlertRecipientsInteractor> getAlertRecipientsInteractorProvider;

        private Provider<AlertDetailResponderStatesViewModel> alertDetailResponderStatesViewModelProvider;

        private AlertDetailResponderStatesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
                AlertDetailResponderStatesFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;

            // This is called only after the four parent fields are assigned, because initialize
            // reads authenticatedComponentImpl, mainActivitySubcomponentImpl and
            // alertDetailFragmentSubcomponentImpl.
            initialize(instanceParam);

        }

        @Override
        public void inject(AlertDetailResponderStatesFragment instance) {
            injectAlertDetailResponderStatesFragment(instance);
        }

        private AlertDetailResponderStatesFragment injectAlertDetailResponderStatesFragment(AlertDetailResponderStatesFragment instance) {
            AlertDetailResponderStatesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // This builds a new map on every call. ImmutableMap.of rejects duplicate keys with
            // IllegalArgumentException, so each view-model class may appear only once. Four
            // entries come from the main activity subcomponent, and only the responder-states view
            // model comes from this one.
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, AlertDetailResponderStatesViewModel.class, (javax.inject.Provider) alertDetailResponderStatesViewModelProvider);
        }

        /**
         * Each injection gets a new ViewModelFactory over a new map. The providers inside it are
         * the long-lived fields, not copies.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The order matters: instanceProvider feeds provideAlertIdProvider, and both it and the
         * recipients interactor must exist before the view-model provider captures them.
         */
        private void initialize(final AlertDetailResponderStatesFragment instanceParam) {
            this.instanceProvider = InstanceFactory.create(instanceParam);
            this.provideAlertIdProvider = AlertDetailResponderStatesModule_Companion_ProvideAlertIdFactory.create(instanceProvider);
            this.getAlertRecipientsInteractorProvider = GetAlertRecipientsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
            // The cast holds only because the field was assigned from
            // GetAlertRecipientsInteractor_Factory.create just above. If that assignment is
            // changed to any other Provider, this line throws ClassCastException when the
            // subcomponent is built.
            this.alertDetailResponderStatesViewModelProvider = AlertDetailResponderStatesViewModel_Factory.create(provideAlertIdProvider, (GetAlertRecipientsInteractor_Factory) getAlertRecipientsInteractorProvider, alertDetailFragmentSubcomponentImpl.provideRefreshDataPublishSubjectProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertDetailAnalyticTrackerProvider);
        }
    }
}
