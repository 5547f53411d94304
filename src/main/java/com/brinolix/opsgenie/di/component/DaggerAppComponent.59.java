package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertMessageInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertMessageInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentMessageInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentMessageInteractor_Factory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule_Companion_ProvideAlertIdsFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AlertIdAndTinyId;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesSubModule_AddNoteFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingViewModel;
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

import java.util.List;
import java.util.Map;

/**
 * Holds the component classes that build and inject the alert-note dialog, the update-message
 * dialog and the recipient-picker dialog. Each class keeps references to its ancestor components
 * so it can reuse their providers.
 */
public final class DaggerAppComponent {

  /**
   * Subcomponent scoped to one AddNoteToAlertDialogFragment. Its view-model providers are created
   * once per fragment instance and bound to that instance.
   */
  private static final class ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl implements AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent {
    private final ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl aDNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailNotesFragmentSubcomponentImpl alertDetailNotesFragmentSubcomponentImpl;

    private Provider<AddNoteToAlertDialogFragment> instanceProvider;

    private Provider<List<AlertIdAndTinyId>> provideAlertIdsProvider;

    private Provider<AddNoteToAlertInteractor> addNoteToAlertInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<AddNoteToAlertViewModel> addNoteToAlertViewModelProvider;

    /**
     * The ancestor references must be stored before initialize runs. initialize reads
     * authenticatedComponentImpl, and if the order were swapped, that read would hit a null field.
     */
    private ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailNotesFragmentSubcomponentImpl alertDetailNotesFragmentSubcomponentImpl,
        AddNoteToAlertDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailNotesFragmentSubcomponentImpl = alertDetailNotesFragmentSubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * Builds the class-to-provider map this dialog's ViewModelFactory resolves against. It holds
     * four main-activity view models, the parent notes fragment's view model and this dialog's
     * own, six puts in all. The expected size of 6 must match them. ImmutableMap.build throws if
     * the same class is put twice.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(
          6).put(MainViewModel.class, mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailNotesViewModel.class, alertDetailNotesFragmentSubcomponentImpl.alertDetailNotesViewModelProvider).put(AddNoteToAlertViewModel.class, addNoteToAlertViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory and a new map are built on every call, so each injection gets its own
      // factory object over the same providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The unchecked/rawtypes suppression exists because the repository providers are passed
     * through a raw javax.inject.Provider cast.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AddNoteToAlertDialogFragment instanceParam) {
      // Each create below captures the current value of a provider field. Every provider must
      // therefore be assigned before any line that passes it on. If a line moves above its input,
      // it receives null.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The alert ids are read from the fragment instance, so this must follow instanceProvider.
      this.provideAlertIdsProvider = AddNoteToAlertModule_Companion_ProvideAlertIdsFactory.create(instanceProvider);
      this.addNoteToAlertInteractorProvider = AddNoteToAlertInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
      // The dialog itself is bound as the GeniebarProvider, so messages from its view model are
      // shown by this fragment.
      this.bindFragmentAsGeniebarProvider = AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // Must come last because it consumes all four providers assigned above. The initial state
      // factory takes no input.
      this.addNoteToAlertViewModelProvider = AddNoteToAlertViewModel_Factory.create(AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory.create(), provideAlertIdsProvider, addNoteToAlertInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(AddNoteToAlertDialogFragment instance) {
      injectAddNoteToAlertDialogFragment(instance);
    }

    /**
     * The logger is resolved with get() once, at injection time, and the fragment keeps that
     * instance. The view-model factory is rebuilt here on each injection.
     */
    private AddNoteToAlertDialogFragment injectAddNoteToAlertDialogFragment(
        AddNoteToAlertDialogFragment instance) {
      AddNoteToAlertDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AddNoteToAlertDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per AddNoteToAlertDialogFragment. The ancestor references are
   * captured here and handed unchanged to each subcomponent.
   */
  private static final class ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentFactory implements AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailNotesFragmentSubcomponentImpl alertDetailNotesFragmentSubcomponentImpl;

    private ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailNotesFragmentSubcomponentImpl alertDetailNotesFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailNotesFragmentSubcomponentImpl = alertDetailNotesFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent create(AddNoteToAlertDialogFragment instance) {
      // A null fragment is rejected with a NullPointerException before any subcomponent state is
      // built.
      Preconditions.checkNotNull(instance);
      return new ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailNotesFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent scoped to one UpdateMessageDialogFragment. It shares the main-activity and
   * alert-detail-info view models with its parent and adds UpdateMessageViewModel.
   */
  private static final class ADISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent {
    private final ADISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl aDISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private Provider<UpdateMessageDialogFragment> instanceProvider;

    private Provider<UpdateMessageViewModel.UpdateMessageType> provideUpdateMessageTypeProvider;

    private Provider<UpdateAlertMessageInteractor> updateAlertMessageInteractorProvider;

    private Provider<UpdateIncidentMessageInteractor> updateIncidentMessageInteractorProvider;

    private Provider<GeniebarProvider> bindUpdateMessageFragmentAsGeniebarProvider;

    private Provider<UpdateMessageViewModel> updateMessageViewModelProvider;

    /**
     * As with the note dialog, the parent references are assigned first because initialize reads
     * authenticatedComponentImpl.
     */
    private ADISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl,
        UpdateMessageDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * Six entries: four from the main activity, AlertDetailInfoViewModel from the parent fragment,
     * and this dialog's UpdateMessageViewModel. The expected size must track the number of puts.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(
          6).put(MainViewModel.class, mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailInfoViewModel.class, alertDetailInfoFragmentSubcomponentImpl.alertDetailInfoViewModelProvider).put(UpdateMessageViewModel.class, updateMessageViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final UpdateMessageDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideUpdateMessageTypeProvider = UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory.create(instanceProvider);
      // Both the alert and the incident interactors are always built and passed to the view model,
      // whatever message type the fragment carries.
      this.updateAlertMessageInteractorProvider = UpdateAlertMessageInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
      this.updateIncidentMessageInteractorProvider = UpdateIncidentMessageInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionFilterProvider);
      this.bindUpdateMessageFragmentAsGeniebarProvider = UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // Must stay last because it consumes the type, both interactors and the geniebar binding
      // assigned above.
      this.updateMessageViewModelProvider = UpdateMessageViewModel_Factory.create(UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory.create(), provideUpdateMessageTypeProvider, updateAlertMessageInteractorProvider, updateIncidentMessageInteractorProvider, bindUpdateMessageFragmentAsGeniebarProvider);
    }
  }

  /**
   * Subcomponent scoped to one SelectRecipientDialogFragment, nested under the add-forwarding
   * dialog and the forwardings fragment.
   */
  private static final class AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl implements AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private final AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl,
        AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;
      this.addForwardingDialogFragmentSubcomponentImpl = addForwardingDialogFragmentSubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * Seven entries: four from the main activity, then forwardings, add-forwarding and this
     * dialog's own view model. The expected size of 7 must stay equal to the number of puts.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(
          7).put(MainViewModel.class, mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, mainActivitySubcomponentImpl.settingsViewModelProvider).put(ForwardingsViewModel.class, forwardingsFragmentSubcomponentImpl.forwardingsViewModelProvider).put(AddForwardingViewModel.class, addForwardingDialogFragmentSubcomponentImpl.addForwardingViewModelProvider).put(SelectRecipientViewModel.class, selectRecipientViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. The state provider is built from the arguments provider, and the
     * arguments provider is built from instanceProvider. Each must be assigned before the line
     * that reads it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.configDataRepositoryProvider);
      // Unlike the other two dialogs, the geniebar comes from the main activity's binding and not
      // from this fragment. Messages from this view model are therefore shown by the activity.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    /**
     * The logger is fetched once per injection. A new ViewModelFactory, with a fresh seven-entry
     * map, is built each time.
     */
    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one recipient-picker subcomponent per fragment instance, passing along the four
   * ancestor references captured at construction.
   */
  private static final class AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory implements AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private final AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl;

    private AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl,
        AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;
      this.addForwardingDialogFragmentSubcomponentImpl = addForwardingDialogFragmentSubcomponentImpl;
    }

    @Override
    public AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent create(SelectRecipientDialogFragment instance) {
      // A null fragment fails here with a NullPointerException, before initialize would wrap it in
      // an InstanceFactory.
      Preconditions.checkNotNull(instance);
      return new AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, forwardingsFragmentSubcomponentImpl, addForwardingDialogFragmentSubcomponentImpl, instance);
    }
  }
}
