package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertMessageInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertMessageInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentMessageInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentMessageInteractor_Factory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceState;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment_MembersInjector;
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
 * Holds the nested component implementations. Each subcomponent keeps references to its parent
 * components so it can reuse their providers rather than build its own.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent created per SelectRecipientDialogFragment shown from the incident responders
   * screen. It keeps only the authenticated and main-activity components. The app and
   * responders-fragment arguments are accepted but not stored.
   */
  private static final class IRM_SRF_SelectRecipientDialogFragmentSubcomponentImpl implements IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent {
    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<SelectRecipientDialogFragment> instanceProvider;

    private Provider<SelectRecipientArguments> provideSelectRecipientArgumentsProvider;

    private Provider<SelectRecipientState> provideSelectRecipientStateProvider;

    private Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

    private Provider<SelectRecipientViewModel> selectRecipientViewModelProvider;

    private IRM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl,
        SelectRecipientDialogFragment instanceParam) {
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // The fields above must be set before this call, because initialize reads
      // authenticatedComponentImpl and mainActivitySubcomponentImpl.
      initialize(instanceParam);

    }

    /**
     * Wraps the fragment so module factories can derive values from it. The arguments come from
     * the fragment, and the state comes from those arguments, so the three lines must stay in this
     * order. The view model provider is created last because it consumes all the others.
     */
    private void initialize(final SelectRecipientDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideSelectRecipientArgumentsProvider = SelectRecipientModule_Companion_ProvideSelectRecipientArgumentsFactory.create(instanceProvider);
      this.provideSelectRecipientStateProvider = SelectRecipientModule_Companion_ProvideSelectRecipientStateFactory.create(provideSelectRecipientArgumentsProvider);
      // The recipient lookup goes through the authenticated component's config repository. This
      // dialog therefore only works inside a logged-in component tree.
      this.getRecipientsAutoCompleteInteractorProvider = GetRecipientsAutoCompleteInteractor_Factory.create(authenticatedComponentImpl.configDataRepositoryProvider);
      // The GeniebarProvider here is the main activity's binding, not the dialog's.
      this.selectRecipientViewModelProvider = SelectRecipientViewModel_Factory.create(provideSelectRecipientStateProvider, provideSelectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    /**
     * The instance returned by the helper is ignored; injection works by mutating the passed
     * fragment.
     */
    @Override
    public void inject(SelectRecipientDialogFragment instance) {
      injectSelectRecipientDialogFragment(instance);
    }

    private SelectRecipientDialogFragment injectSelectRecipientDialogFragment(
        SelectRecipientDialogFragment instance) {
      // The logger is obtained with get() at injection time, and that single value is written into
      // the fragment.
      SelectRecipientDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectRecipientDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Captures the parent components once and creates one subcomponent for each fragment instance
   * passed to create.
   */
  private static final class IRM_SRF_SelectRecipientDialogFragmentSubcomponentFactory implements IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl;

    private IRM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentRespondersFragmentSubcomponentImpl = incidentRespondersFragmentSubcomponentImpl;
    }

    @Override
    public IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent create(SelectRecipientDialogFragment instance) {
      // A null fragment throws NullPointerException here, before any subcomponent or provider is
      // built.
      Preconditions.checkNotNull(instance);
      return new IRM_SRF_SelectRecipientDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentRespondersFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for the timeline filter options fragment. It defines no providers of its own and
   * only injects the error logger.
   */
  private static final class IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl implements IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl;

    /**
     * Refers to this same instance.
     */
    private final IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl iDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl = this;

    private IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl,
        SelectTimelineFilterOptionsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailTimelineFragmentSubcomponentImpl = incidentDetailTimelineFragmentSubcomponentImpl;

    }

    @Override
    public void inject(SelectTimelineFilterOptionsFragment instance) {
      injectSelectTimelineFilterOptionsFragment(instance);
    }

    private SelectTimelineFilterOptionsFragment injectSelectTimelineFilterOptionsFragment(
        SelectTimelineFilterOptionsFragment instance) {
      SelectTimelineFilterOptionsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Captures the five parent components once and creates one subcomponent for each filter-options
   * fragment.
   */
  private static final class IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentFactory implements IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl;

    private IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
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
    public IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent create(
        SelectTimelineFilterOptionsFragment instance) {
      // A null fragment throws NullPointerException before the subcomponent is constructed.
      Preconditions.checkNotNull(instance);
      return new IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailTimelineFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for the update-message dialog opened from incident detail info. It builds its own
   * view model wiring and exposes it through a ViewModelFactory that also covers the parent
   * screens' view models.
   */
  private static final class IDISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private final IDISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl iDISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl = this;

    private Provider<UpdateMessageDialogFragment> instanceProvider;

    private Provider<UpdateMessageViewModel.UpdateMessageType> provideUpdateMessageTypeProvider;

    private Provider<UpdateAlertMessageInteractor> updateAlertMessageInteractorProvider;

    private Provider<UpdateIncidentMessageInteractor> updateIncidentMessageInteractorProvider;

    private Provider<GeniebarProvider> bindUpdateMessageFragmentAsGeniebarProvider;

    private Provider<UpdateMessageViewModel> updateMessageViewModelProvider;

    private IDISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl,
        UpdateMessageDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
      // The parent references must be assigned before initialize runs, because initialize reads
      // authenticatedComponentImpl. Calling it earlier would dereference null fields.
      initialize(instanceParam);

    }

    /**
     * The order is required. instanceProvider must exist first because the message-type provider
     * and the Geniebar binding read the fragment through it. The view model provider comes last
     * because it takes every other provider as input. None of these is wrapped in a caching
     * provider here.
     */
    private void initialize(final UpdateMessageDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideUpdateMessageTypeProvider = UpdateMessageModule_Companion_ProvideUpdateMessageTypeFactory.create(instanceProvider);
      // The alert and incident interactors are both wired into the view model. Each is built from
      // the authenticated component's repository and default action filter.
      this.updateAlertMessageInteractorProvider = UpdateAlertMessageInteractor_Factory.create(authenticatedComponentImpl.alertDataRepositoryProvider, authenticatedComponentImpl.defaultAlertActionFilterProvider);
      this.updateIncidentMessageInteractorProvider = UpdateIncidentMessageInteractor_Factory.create(authenticatedComponentImpl.incidentDataRepositoryProvider, authenticatedComponentImpl.defaultIncidentActionFilterProvider);
      // In this dialog, the fragment itself is bound as the GeniebarProvider. The select-recipient
      // dialog uses the main activity's binding instead.
      this.bindUpdateMessageFragmentAsGeniebarProvider = UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The initial-state factory takes no input, so the starting state never depends on the
      // fragment. The message type does depend on it, through provideUpdateMessageTypeProvider.
      this.updateMessageViewModelProvider = UpdateMessageViewModel_Factory.create(UpdateMessageModule_Companion_ProvideUpdateMessageInitialStateFactory.create(), provideUpdateMessageTypeProvider, updateAlertMessageInteractorProvider, updateIncidentMessageInteractorProvider, bindUpdateMessageFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(UpdateMessageDialogFragment instance) {
      injectUpdateMessageDialogFragment(instance);
    }

    private UpdateMessageDialogFragment injectUpdateMessageDialogFragment(
        UpdateMessageDialogFragment instance) {
      // Injection order matters only in that both members are set before this method returns the
      // instance.
      UpdateMessageDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      UpdateMessageDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      // Builds a new ViewModelFactory on every call. Each injected fragment gets its own factory,
      // but all of them share the same underlying providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are ViewModel classes, and values are providers taken from three levels: the main
      // activity subcomponent, the incident detail info subcomponent and this dialog's own
      // subcomponent. The raw javax.inject.Provider casts are needed because a
      // Provider<MainViewModel> is not a Provider<ViewModel> under Java generics. The cast is
      // unchecked, so a provider filed under the wrong class key would only fail when its value is
      // used. ImmutableMap.Builder.build() throws IllegalArgumentException if the same class is
      // put twice. The expected size of 6 matches the six puts; it only presizes the builder and
      // does not limit it.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentDetailInfoViewModel.class, (javax.inject.Provider) incidentDetailInfoFragmentSubcomponentImpl.incidentDetailInfoViewModelProvider).put(UpdateMessageViewModel.class, (javax.inject.Provider) updateMessageViewModelProvider).build();
    }
  }

  /**
   * Captures the parent components, including the info-fragment subcomponent, whose
   * incidentDetailInfoViewModelProvider the dialog's ViewModel map reuses.
   */
  private static final class IDISM_UMF_UpdateMessageDialogFragmentSubcomponentFactory implements IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_UMF_UpdateMessageDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent create(
        UpdateMessageDialogFragment instance) {
      // A null dialog fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new IDISM_UMF_UpdateMessageDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for the service selection dialog opened from incident detail info. It keeps the
   * same five parent references as the update-message dialog.
   */
  private static final class IDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private final IDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl iDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl = this;

    private Provider<SelectServiceDialogFragment> instanceProvider;

    private Provider<SelectServiceState> provideInitialStateProvider;

    private Provider<GetCustomerServicesInteractor> getCustomerServicesInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<SelectServiceViewModel> selectServiceViewModelProvider;

    private IDISM_SSDF_SelectServiceDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl,
        SelectServiceDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImpl;

    }

    @Override
    public void inject(SelectServiceDialogFragment instance) {
      injectSelectServiceDialogFragment(instance);
    }

    private SelectServiceDialogFragment injectSelectServiceDialogFragment(
        SelectServiceDialogFragment instance) {
      // The error logger comes from the authenticated component, as it does for the other dialogs.
      SelectServiceDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SelectServiceDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
