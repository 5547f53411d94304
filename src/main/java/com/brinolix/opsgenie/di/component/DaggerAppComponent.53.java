package com.brinolix.opsgenie.di.component;

import android.content.pm.PackageManager;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertAttachmentsInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertAttachmentsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.RemoveTagsFromAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.RemoveTagsFromAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.conference.GetAllVideoConferenceCallSetupsInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetAllVideoConferenceCallSetupsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.conference.GetGlobalVideoConferenceCallSetupInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetGlobalVideoConferenceCallSetupInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.team.GetTeamVideoConferenceCallSetupInteractor;
import com.brinolix.opsgenie.domain.interactor.team.GetTeamVideoConferenceCallSetupInteractor_Factory;
import com.brinolix.opsgenie.domain.model.Alert;
import com.brinolix.opsgenie.domain.model.AlertIdentifier;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailModule_AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailResponderStatesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoModule_Companion_ProvideAlertIdFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoModule_Companion_ProvidePackageManagerFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddNoteFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ExecuteAutomationActionFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ViewAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the component tree as nested classes: app, authenticated, main activity, alert detail
 * fragment and alert detail info fragment. Each level receives all of its ancestors through its
 * constructor and keeps a reference to each.
 */
public final class DaggerAppComponent {

    private static final class AlertDetailInfoFragmentSubcomponentImpl implements AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent {
        /**
         * Inside the anonymous Provider classes below, `this` means the provider itself. This
         * field carries the enclosing subcomponent so the dialog factories can receive it.
         */
        private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

        private Provider<AlertDetailInfoFragment> instanceProvider;

        private Provider<String> provideAlertIdProvider;

        private Provider<GetAlertAttachmentsInteractor> getAlertAttachmentsInteractorProvider;

        private Provider<RemoveTagsFromAlertInteractor> removeTagsFromAlertInteractorProvider;

        private Provider<GetGlobalVideoConferenceCallSetupInteractor> getGlobalVideoConferenceCallSetupInteractorProvider;

        private Provider<GetTeamVideoConferenceCallSetupInteractor> getTeamVideoConferenceCallSetupInteractorProvider;

        private Provider<GetAllVideoConferenceCallSetupsInteractor> getAllVideoConferenceCallSetupsInteractorProvider;

        private Provider<PackageManager> providePackageManagerProvider;

        private Provider<AlertDetailInfoViewModel> alertDetailInfoViewModelProvider;

        private Provider<AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory> addNoteToAlertDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory> addTagsDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory> updateMessageDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.Factory> executeAutomationActionDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory> actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.Factory> viewAttachmentDialogFragmentSubcomponentFactoryProvider;

        /**
         * Builds one subcomponent for a single AlertDetailInfoFragment. The fragment becomes the
         * root of the bindings that are derived from it.
         */
        private AlertDetailInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
                AlertDetailInfoFragment instanceParam) {
            // Every ancestor is assigned before initialize runs. initialize reads these fields,
            // and a reference that is still null would fail at the first get().
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
            initialize(instanceParam);
        }

        private void initialize(final AlertDetailInfoFragment instanceParam) {
            // The fragment reaching here has already passed the null check in the subcomponent
            // factory's create.
            this.instanceProvider = InstanceFactory.create(instanceParam);
            // The alert id comes from the fragment instance, so each subcomponent serves exactly
            // one fragment and that fragment's alert.
            this.provideAlertIdProvider = AlertDetailInfoModule_Companion_ProvideAlertIdFactory.create(instanceProvider);
            // The raw cast skips generic type checking. A provider of the wrong element type would
            // compile and fail only when its value is requested.
            this.getAlertAttachmentsInteractorProvider = GetAlertAttachmentsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
            this.removeTagsFromAlertInteractorProvider = RemoveTagsFromAlertInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
            this.getGlobalVideoConferenceCallSetupInteractorProvider = GetGlobalVideoConferenceCallSetupInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
            this.getTeamVideoConferenceCallSetupInteractorProvider = GetTeamVideoConferenceCallSetupInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.teamDataRepositoryProvider);
            // Each create call captures the current value of the fields it is given. The global
            // and team providers must therefore be assigned above this line, or this factory would
            // hold null.
            this.getAllVideoConferenceCallSetupsInteractorProvider = GetAllVideoConferenceCallSetupsInteractor_Factory.create(getGlobalVideoConferenceCallSetupInteractorProvider, getTeamVideoConferenceCallSetupInteractorProvider);
            // The PackageManager is also taken from the fragment instance rather than from an
            // ancestor component.
            this.providePackageManagerProvider = AlertDetailInfoModule_Companion_ProvidePackageManagerFactory.create(instanceProvider);
            // The arguments must follow the parameter order of
            // AlertDetailInfoViewModel_Factory.create exactly. The raw casts turn off generic
            // checking, so two swapped cast arguments would still compile and fail only when the
            // view model is built. The subject providers come from the parent alert detail
            // subcomponent, so the info view model reads its alert, refresh and child command
            // streams through the parent's bindings.
            this.alertDetailInfoViewModelProvider = AlertDetailInfoViewModel_Factory.create(provideAlertIdProvider, (javax.inject.Provider) appComponentImpl.notificationManagerImplProvider, (javax.inject.Provider) appComponentImpl.piPManagerImplProvider, appComponentImpl.runtimeStorageProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionsControllerProvider, alertDetailFragmentSubcomponentImpl.getAlertDetailInteractorProvider, getAlertAttachmentsInteractorProvider, removeTagsFromAlertInteractorProvider, getAllVideoConferenceCallSetupsInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertDetailAnalyticTrackerProvider, providePackageManagerProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider, alertDetailFragmentSubcomponentImpl.provideAlertBehaviorSubjectProvider, alertDetailFragmentSubcomponentImpl.provideRefreshDataPublishSubjectProvider, alertDetailFragmentSubcomponentImpl.provideChildCommandPublishSubjectProvider);
            // Each get() builds a new factory object. Every dialog factory receives all five
            // levels, so dialog subcomponents can reach bindings from any ancestor, including this
            // one.
            this.addNoteToAlertDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory get() {
                    // Passes the self-reference field, because `this` here would be the anonymous
                    // Provider.
                    return new ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
            this.addTagsDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory get() {
                    return new ADISM_ATF_AddTagsDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
            this.updateMessageDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory get() {
                    return new ADISM_UMF_UpdateMessageDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
            this.selectRecipientDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory get() {
                    return new ADISM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
            this.executeAutomationActionDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.Factory get() {
                    return new ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
            this.actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory get() {
                    return new ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
            this.viewAttachmentDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.Factory>() {
                @Override
                public AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.Factory get() {
                    // Unlike its siblings, this factory class name has no ADISM prefix.
                    return new ViewAttachmentDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl);}
            };
        }

        /**
         * The single entry point the fragment uses. It delegates to the member injection below.
         */
        @Override
        public void inject(AlertDetailInfoFragment instance) {
            injectAlertDetailInfoFragment(instance);
        }

        /**
         * Fills the fragment's fields at injection time. Dependencies are requested at this
         * moment, not when the subcomponent is created, so each call reflects the providers'
         * current state. The fragment must be injected before it reads any of these fields.
         */
        private AlertDetailInfoFragment injectAlertDetailInfoFragment(AlertDetailInfoFragment instance) {
            AlertDetailInfoFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
            AlertDetailInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            AlertDetailInfoFragment_MembersInjector.injectDevicePolicyApi(instance, appComponentImpl.provideDevicePolicyProvider.get());
            // Hands the fragment an injector that can build the dialog subcomponents set up in
            // initialize.
            AlertDetailInfoFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // Returns the same instance it received, after mutating it.
            return instance;
        }
    }

    /**
     * Keeps the four ancestor levels. One factory can create many subcomponents, one for each
     * fragment instance passed to create.
     */
    private static final class AlertDetailInfoFragmentSubcomponentFactory implements AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

        private AlertDetailInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
        }

        @Override
        public AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent create(AlertDetailInfoFragment instance) {
            // A null fragment is rejected here with a NullPointerException, before any
            // subcomponent or provider is built.
            Preconditions.checkNotNull(instance);
            return new AlertDetailInfoFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, instance);
        }
    }

    /**
     * Subcomponent for one AlertDetailFragment. Its alert subject, refresh subject, child command
     * subject and detail interactor providers are read directly by the info fragment subcomponent,
     * so those fields stay package visible to the sibling nested classes.
     */
    private static final class AlertDetailFragmentSubcomponentImpl implements AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent {
        /**
         * Self-reference for use inside anonymous classes, where `this` would not mean this
         * subcomponent.
         */
        private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Keeps the fragment itself as well as the provider that wraps it.
         */
        private final AlertDetailFragment instance;

        private Provider<AlertDetailFragment> instanceProvider;

        private Provider<BehaviorSubject<Alert>> provideAlertBehaviorSubjectProvider;

        private Provider<AlertIdentifier> provideAlertIdentifierProvider;

        private Provider<PublishSubject<AlertDetailTabType>> provideRefreshDataPublishSubjectProvider;

        private Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> provideChildCommandPublishSubjectProvider;

        private Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider;

        /**
         * Declared as the concrete factory type rather than as a Provider.
         */
        private AlertDetailViewModel_Factory alertDetailViewModelProvider;

        private Provider<AlertDetailViewModel.Factory> factoryProvider;

        private Provider<AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent.Factory> alertDetailInfoFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent.Factory> alertDetailResponderStatesFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent.Factory> alertDetailLogsFragmentSubcomponentFactoryProvider;

        private Provider<AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.Factory> alertDetailNotesFragmentSubcomponentFactoryProvider;

        private Provider<Observable<Alert>> provideAlertObservableProvider;

        private AlertDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertDetailFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            // The fragment field is stored before initialize, so anything in initialize that reads
            // the field sees the instance.
            instance = instanceParam;
            initialize(instanceParam);
        }
    }
}
