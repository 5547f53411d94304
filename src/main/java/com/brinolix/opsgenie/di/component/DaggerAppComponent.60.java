package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor;
import com.brinolix.opsgenie.domain.model.AutomationAction;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ExecuteAutomationActionFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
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

/**
 * Holds one nested implementation per dialog-fragment subcomponent. Each keeps references to its
 * ancestor component implementations so that it can reach their providers, such as the error
 * logger, the config repository and the main-activity view models.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for UpdateMessageDialogFragment. The error logger is taken from the authenticated
   * component, so injection needs a signed-in scope.
   */
  private static final class ADISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent {
    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    @Override
    public void inject(UpdateMessageDialogFragment instance) {
      injectUpdateMessageDialogFragment(instance);
    }

    private UpdateMessageDialogFragment injectUpdateMessageDialogFragment(
        UpdateMessageDialogFragment instance) {
      // get() is called once per injection, so the fragment keeps whatever logger instance the
      // provider returned at that moment.
      UpdateMessageDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      UpdateMessageDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Captures the ancestor implementations once. Every create() call then builds a separate
   * subcomponent for the one fragment instance it is given.
   */
  private static final class ADISM_UMF_UpdateMessageDialogFragmentSubcomponentFactory implements AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_UMF_UpdateMessageDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl, AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent create(UpdateMessageDialogFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built around it.
      Preconditions.checkNotNull(instance);
      return new ADISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  private static final class ADISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private final ADISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl aDISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl = this;

    /**
     * The provider fields below are not final because they are filled in by initialize(), not by
     * field initializers. They stay null until the constructor reaches that call.
     */
    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private ADISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl, AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl, SelectRecipientDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
      // This call must stay last. initialize() reads authenticatedComponentImpl and
      // mainActivitySubcomponentImpl, which would still be null if it ran before the assignments
      // above.
      initialize(instanceParam);
    }

    /**
     * Maps each ViewModel class to its provider. Four entries come from the main activity, one
     * from the alert-detail-info subcomponent and one is local. The expected size of 6 matches
     * that count. ImmutableMap's build() throws if the same class is put twice, so two sources may
     * not bind the same ViewModel. The raw casts are unchecked: a key must match its provider's
     * actual type, or a ClassCastException surfaces wherever the caller casts the created view
     * model.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailInfoViewModel.class, (javax.inject.Provider) alertDetailInfoFragmentSubcomponentImpl.alertDetailInfoViewModelProvider).put(SelectRecipientViewModel.class, (javax.inject.Provider) selectRecipientViewModelProvider).build();
    }

    /**
     * Builds a new map and a new factory on every call. Each injection therefore gets its own
     * ViewModelFactory.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters because each create() captures the provider object it is passed. Every
     * provider must be assigned before a later line hands it on. A still-null field would only
     * fail later, on get(). The chain here runs fragment → arguments → state → view model.
     */
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      // This provider is not wrapped in a caching provider, so each get() builds a separate
      // interactor over the authenticated component's config repository.
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create(authenticatedComponentImpl.configDataRepositoryProvider);
      // The geniebar provider here is the main activity's binding. The automation-action dialog
      // instead binds the fragment itself, so messages from this dialog go through the activity.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      // The logger is resolved once per injection. The view-model factory is rebuilt by
      // viewModelFactory() on each call.
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private static final class ADISM_SRF_SelectRecipientDialogFragmentSubcomponentFactory implements AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl, AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent create(SelectRecipientDialogFragment instance) {
      // The null check runs before the subcomponent is built, so a null fragment never reaches
      // InstanceFactory.
      Preconditions.checkNotNull(instance);
      return new ADISM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ExecuteAutomationActionDialogFragment. Unlike the recipient dialog, it
   * exposes the fragment itself as the geniebar provider.
   */
  private static final class ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private final ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentImpl aDISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentImpl = this;

    private Provider<ExecuteAutomationActionDialogFragment> instanceProvider;

    private Provider<AutomationAction> provideAutomationActionProvider;

    private Provider<String> provideAlertIdProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<ExecuteAutomationActionViewModel> executeAutomationActionViewModelProvider;

    private ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl, AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl, ExecuteAutomationActionDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
      initialize(instanceParam);
    }

    /**
     * Same shape as the recipient dialog's map, with ExecuteAutomationActionViewModel in the sixth
     * slot. A dialog's factory resolves only its own view model plus its ancestors' view models.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailInfoViewModel.class, (javax.inject.Provider) alertDetailInfoFragmentSubcomponentImpl.alertDetailInfoViewModelProvider).put(ExecuteAutomationActionViewModel.class, (javax.inject.Provider) executeAutomationActionViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ExecuteAutomationActionDialogFragment instanceParam) {
      // Wraps the fragment instance so the module factories below can derive values from it. The
      // automation action, the alert id and the geniebar binding all read from this one instance.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideAutomationActionProvider = ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory.create(instanceProvider);
      this.provideAlertIdProvider = ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory.create(instanceProvider);
      // Binds the dialog fragment itself as the GeniebarProvider for this view model.
      this.bindFragmentAsGeniebarProvider = ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // Dependencies come from three levels. The resource provider comes from the app component,
      // the execute interactor from the authenticated component, and the action, alert id and
      // geniebar from this subcomponent.
      this.executeAutomationActionViewModelProvider = ExecuteAutomationActionViewModel_Factory.create(provideAutomationActionProvider, appComponentImpl.resourceProvider, provideAlertIdProvider, authenticatedComponentImpl.executeAutomationActionInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(ExecuteAutomationActionDialogFragment instance) {
      injectExecuteAutomationActionDialogFragment(instance);
    }

    private ExecuteAutomationActionDialogFragment injectExecuteAutomationActionDialogFragment(
        ExecuteAutomationActionDialogFragment instance) {
      // Injection order is logger first, then the view-model factory. Both come from this
      // subcomponent, so the factory sees the providers set up in initialize().
      ExecuteAutomationActionDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ExecuteAutomationActionDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the automation-action subcomponent. It shares the same ancestor references across
   * every dialog instance it creates.
   */
  private static final class ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentFactory implements AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl, AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent create(ExecuteAutomationActionDialogFragment instance) {
      // A null fragment is rejected here, before the action and alert id providers are built from
      // it.
      Preconditions.checkNotNull(instance);
      return new ADISM_EAAF_ExecuteAutomationActionDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AddTagsDialogFragment. It holds providers for both the alert tag interactor
   * and the incident tag interactor, along with an AddTagsType provider.
   */
  private static final class ADISM_ATF_AddTagsDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private final ADISM_ATF_AddTagsDialogFragmentSubcomponentImpl aDISM_ATF_AddTagsDialogFragmentSubcomponentImpl = this;

    private Provider<AddTagsToAlertInteractor> addTagsToAlertInteractorProvider;

    private Provider<AddTagToIncidentInteractor> addTagToIncidentInteractorProvider;

    private Provider<AddTagsViewModel.AddTagsType> provideAddTagsTypeProvider;

    /**
     * Like the other dialog subcomponents, the fragment is wrapped as a provider, and the
     * providers that read from it must be assigned after it.
     */
    private Provider<AddTagsDialogFragment> instanceProvider;

    /**
     * Binds the add-tags fragment as the GeniebarProvider, in the same way as the
     * automation-action dialog rather than the main activity.
     */
    private Provider<GeniebarProvider> bindAddTagsFragmentAsGeniebarProvider;

    private Provider<AddTagsViewModel> addTagsViewModelProvider;
  }
}
