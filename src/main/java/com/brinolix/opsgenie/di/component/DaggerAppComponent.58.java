package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.model.AutomationAction;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_AddNoteFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule_Companion_ProvideAlertIdsFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AlertIdAndTinyId;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientArguments;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientState;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

/**
 * Holds the wiring for the dialog fragments below. Each nested subcomponent keeps references to
 * every enclosing component, so bindings from any outer level can be read directly.
 */
public final class DaggerAppComponent {
  /**
   * Object graph for one ExecuteAutomationActionDialogFragment. It hangs off the alerts fragment,
   * main activity, authenticated and app levels. Bindings taken from the fragment are tied to this
   * one dialog instance.
   */
  private static final class ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentImpl implements AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent {
    private final ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentImpl aSM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private Provider<ExecuteAutomationActionDialogFragment> instanceProvider;

    private Provider<AutomationAction> provideAutomationActionProvider;

    private Provider<String> provideAlertIdProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<ExecuteAutomationActionViewModel> executeAutomationActionViewModelProvider;

    private ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl, ExecuteAutomationActionDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
      // Must run after the parent fields are assigned, because initialize reads appComponentImpl
      // and authenticatedComponentImpl.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Every screen view model provided by the activity, plus this dialog's own view model.
      // ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so a class that is
      // already bound by the activity cannot be added here again. The raw casts let the typed
      // providers fit the Provider<ViewModel> value type.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, ExecuteAutomationActionViewModel.class, (javax.inject.Provider) executeAutomationActionViewModelProvider);
    }

    /**
     * Builds a new factory and a new map on every call. Each injection therefore gets its own
     * factory, though the providers inside it are shared with the subcomponent.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. instanceProvider must exist before the three fragment-derived providers, and
     * those must exist before the view model provider that takes them. No scoping wrapper is added
     * here, so repeated get() calls are not cached by this class.
     */
    private void initialize(final ExecuteAutomationActionDialogFragment instanceParam) {
      // Wraps the fragment passed in at creation. Every get() returns that same fragment.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideAutomationActionProvider = ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory.create(instanceProvider);
      this.provideAlertIdProvider = ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory.create(instanceProvider);
      this.bindFragmentAsGeniebarProvider = ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.executeAutomationActionViewModelProvider = ExecuteAutomationActionViewModel_Factory.create(provideAutomationActionProvider, appComponentImpl.resourceProvider, provideAlertIdProvider, authenticatedComponentImpl.executeAutomationActionInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    /**
     * Entry point used after the factory creates this subcomponent. The injected instance returned
     * by the helper is discarded.
     */
    @Override
    public void inject(ExecuteAutomationActionDialogFragment instance) {
      injectExecuteAutomationActionDialogFragment(instance);
    }

    /**
     * The logger is resolved with get() at injection time, so the fragment keeps that value rather
     * than a provider. The view model factory is built fresh for this call.
     */
    private ExecuteAutomationActionDialogFragment injectExecuteAutomationActionDialogFragment(
        ExecuteAutomationActionDialogFragment instance) {
      ExecuteAutomationActionDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ExecuteAutomationActionDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Captures the four enclosing components and produces one subcomponent per dialog fragment
   * instance.
   */
  private static final class ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentFactory implements AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
    }

    @Override
    public AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent create(
        ExecuteAutomationActionDialogFragment instance) {
      // A null fragment throws NullPointerException here, before any subcomponent or
      // InstanceFactory is built.
      Preconditions.checkNotNull(instance);
      return new ASM_EAAF$_R_ExecuteAutomationActionDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Object graph for ActionsOfSelectedAlertsDialogFragment. Unlike the other dialogs it has no
   * provider fields and no view model factory. Only the user right manager and the error logger
   * are injected.
   */
  private static final class ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl implements AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent {
    private final ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl aSM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    /**
     * The fragment argument is neither stored nor used. No provider here depends on the fragment
     * instance.
     */
    private ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl, ActionsOfSelectedAlertsDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;

    }

    @Override
    public void inject(ActionsOfSelectedAlertsDialogFragment instance) {
      injectActionsOfSelectedAlertsDialogFragment(instance);
    }

    /**
     * Both values come from the authenticated level and are resolved once, when the fragment is
     * injected.
     */
    private ActionsOfSelectedAlertsDialogFragment injectActionsOfSelectedAlertsDialogFragment(
        ActionsOfSelectedAlertsDialogFragment instance) {
      ActionsOfSelectedAlertsDialogFragment_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
      ActionsOfSelectedAlertsDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Same role as the other factories: it captures the parent components and builds one
   * subcomponent per fragment.
   */
  private static final class ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentFactory implements AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
    }

    @Override
    public AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent create(
        ActionsOfSelectedAlertsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ASM_AOSAF$_R_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Object graph for one AddNoteToAlertDialogFragment. The alert ids and the geniebar binding are
   * read from this fragment instance.
   */
  private static final class ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentImpl implements AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent {
    private final ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentImpl aSM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private Provider<AddNoteToAlertDialogFragment> instanceProvider;

    private Provider<List<AlertIdAndTinyId>> provideAlertIdsProvider;

    private Provider<AddNoteToAlertInteractor> addNoteToAlertInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<AddNoteToAlertViewModel> addNoteToAlertViewModelProvider;

    private ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl, AddNoteToAlertDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
      // Runs last, because initialize reads the authenticated component's repository provider.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Same set of activity view models as the automation dialog, with AddNoteToAlertViewModel as
      // the fifth key. Adding a key already present in the activity set would make ImmutableMap.of
      // throw at call time.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, AddNoteToAlertViewModel.class, (javax.inject.Provider) addNoteToAlertViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * instanceProvider comes first because the alert-ids and geniebar providers are created from
     * it. The view model provider comes last because it takes all the others.
     */
    private void initialize(final AddNoteToAlertDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideAlertIdsProvider = AddNoteToAlertModule_Companion_ProvideAlertIdsFactory.create(instanceProvider);
      // The interactor is wired at this dialog level from the authenticated repository provider.
      // The raw cast adapts the repository provider's declared type.
      this.addNoteToAlertInteractorProvider = AddNoteToAlertInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
      this.bindFragmentAsGeniebarProvider = AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The state factory takes no inputs, so its creation does not depend on the fragment or on
      // any parent component.
      this.addNoteToAlertViewModelProvider = AddNoteToAlertViewModel_Factory.create(AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory.create(), provideAlertIdsProvider, addNoteToAlertInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(AddNoteToAlertDialogFragment instance) {
      injectAddNoteToAlertDialogFragment(instance);
    }

    /**
     * The error logger is injected before the view model factory. Both are set before the method
     * returns the same fragment it was given.
     */
    private AddNoteToAlertDialogFragment injectAddNoteToAlertDialogFragment(
        AddNoteToAlertDialogFragment instance) {
      AddNoteToAlertDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AddNoteToAlertDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * A null fragment passed to create is rejected before the subcomponent is constructed.
   */
  private static final class ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentFactory implements AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl;

    private ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertsFragmentSubcomponentImpl = alertsFragmentSubcomponentImpl;
    }

    @Override
    public AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent create(
        AddNoteToAlertDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ASM_ANF$_R_AddNoteToAlertDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertsFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Object graph for SelectRecipientDialogFragment. It sits under the add-forwarding dialog, which
   * sits under the forwardings fragment. That is why it keeps five parent links instead of four.
   */
  private static final class AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl implements AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent {
    private final AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl aFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private final AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl;

    /**
     * The fragment-independent providers are declared ahead of instanceProvider. Only the field
     * initialization order in initialize decides which ones may depend on the fragment.
     */
    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl, AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl, SelectRecipientDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;
      this.addForwardingDialogFragmentSubcomponentImpl = addForwardingDialogFragmentSubcomponentImpl;
      // Called after all five parent fields are set, so it can read any of them.
      initialize(instanceParam);

    }
  }

}
