package com.brinolix.opsgenie.di.component;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.conference.HasUserICCRightInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.HasUserICCRightInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddImpactedServicesToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddImpactedServicesToIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentChatChannelsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentChatChannelsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveImpactedServicesFromIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveImpactedServicesFromIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor_Factory;
import com.brinolix.opsgenie.domain.model.IncidentIdentifier;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoModule_Companion_ProvideIncidentIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

public final class DaggerAppComponent {
  private static final class IncidentDetailInfoFragmentSubcomponentImpl implements IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    /**
     * Self-reference handed to every child dialog factory below, so a child subcomponent can read
     * this scope's providers as well as those of its ancestors.
     */
    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl = this;

    private Provider<IncidentDetailInfoFragment> instanceProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<HasUserICCRightInteractor> hasUserICCRightInteractorProvider;

    private Provider<GetIncidentChatChannelsInteractor> getIncidentChatChannelsInteractorProvider;

    private Provider<AddImpactedServicesToIncidentInteractor> addImpactedServicesToIncidentInteractorProvider;

    private Provider<RemoveImpactedServicesFromIncidentInteractor> removeImpactedServicesFromIncidentInteractorProvider;

    private Provider<GetPostmortemIdInteractor> getPostmortemIdInteractorProvider;

    private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

    private Provider<IncidentDetailInfoViewModel> incidentDetailInfoViewModelProvider;

    private Provider<IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory> addTagsDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory> updateMessageDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory> removeRespondersOfIncidentDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory> actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.Factory> selectServiceDialogFragmentSubcomponentFactoryProvider;

    /**
     * Each create call gets the current value of the fields it is passed, so a provider must be
     * assigned above its first use. For example, provideIncidentIdProvider needs instanceProvider,
     * and incidentDetailInfoViewModelProvider needs every interactor provider assigned before it.
     */
    private void initialize(final IncidentDetailInfoFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The incident id for this screen is derived from the fragment instance itself, not from a
      // parent scope.
      this.provideIncidentIdProvider = IncidentDetailInfoModule_Companion_ProvideIncidentIdFactory.create(instanceProvider);
      // The raw javax.inject.Provider casts let providers from the authenticated and app scopes be
      // passed where these factories expect that type; the value handed out is unchanged.
      this.hasUserICCRightInteractorProvider = HasUserICCRightInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
      // These three interactors all draw on the same incidentDataRepositoryProvider from the
      // authenticated scope.
      this.getIncidentChatChannelsInteractorProvider = GetIncidentChatChannelsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.addImpactedServicesToIncidentInteractorProvider = AddImpactedServicesToIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.removeImpactedServicesFromIncidentInteractorProvider = RemoveImpactedServicesFromIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.getPostmortemIdInteractorProvider = GetPostmortemIdInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider);
      // Postmortem info needs both the postmortem repository and the token interactor from the
      // authenticated scope.
      this.getPostmortemInfoInteractorProvider = GetPostmortemInfoInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider);
      // Arguments are positional and must follow the factory's parameter order exactly. Several of
      // them share a type (Provider of a subject, of an interactor), so a swap may still compile.
      // The incident detail interactor and the refresh and child-command subjects come from the
      // parent incident-detail subcomponent, not from this scope.
      this.incidentDetailInfoViewModelProvider = IncidentDetailInfoViewModel_Factory.create(provideIncidentIdProvider, (javax.inject.Provider) appComponentImpl.piPManagerImplProvider, appComponentImpl.runtimeStorageProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, appComponentImpl.resourceProvider, authenticatedComponentImpl.defaultIncidentActionsControllerProvider, hasUserICCRightInteractorProvider, incidentDetailFragmentSubcomponentImpl.getIncidentDetailInteractorProvider, getIncidentChatChannelsInteractorProvider, addImpactedServicesToIncidentInteractorProvider, removeImpactedServicesFromIncidentInteractorProvider, getPostmortemIdInteractorProvider, getPostmortemInfoInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAuthenticatedEventPublisherProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentsAnalyticsTrackerProvider, incidentDetailFragmentSubcomponentImpl.provideRefreshDataPublishSubjectProvider, incidentDetailFragmentSubcomponentImpl.provideChildCommandPublishSubjectProvider);
      // Each get() builds a new dialog subcomponent factory; nothing is cached. Every factory
      // receives all five scope references, including this one, so dialogs opened from the info
      // tab see the same incident id and interactors.
      this.addTagsDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory get(
            ) {
          return new IDISM_ATF_AddTagsDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl);
        }
      };
      this.updateMessageDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory get(
            ) {
          return new IDISM_UMF_UpdateMessageDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl);
        }
      };
      this.selectRecipientDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory get(
            ) {
          return new IDISM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl);
        }
      };
      this.removeRespondersOfIncidentDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory get(
            ) {
          return new IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl);
        }
      };
      this.actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory get(
            ) {
          return new IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl);
        }
      };
      this.selectServiceDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.Factory get(
            ) {
          return new IDISM_SSDF_SelectServiceDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(IncidentDetailInfoFragment instance) {
      injectIncidentDetailInfoFragment(instance);
    }

    /**
     * Every call reads from the providers at injection time. A re-created fragment injected again
     * gets whatever those providers hand out then.
     */
    private IncidentDetailInfoFragment injectIncidentDetailInfoFragment(
        IncidentDetailInfoFragment instance) {
      IncidentDetailInfoFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      IncidentDetailInfoFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      IncidentDetailInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      IncidentDetailInfoFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Keeps the four enclosing scopes so each info fragment gets its own subcomponent linked to the
   * same parents.
   */
  private static final class IncidentDetailInfoFragmentSubcomponentFactory implements IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private IncidentDetailInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
    }

    @Override
    public IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent create(IncidentDetailInfoFragment instance) {
      // A null fragment is rejected here with a NullPointerException, before any provider is
      // built. Otherwise instanceProvider would wrap null and the incident id would fail later.
      Preconditions.checkNotNull(instance);
      return new IncidentDetailInfoFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Scope for one incident detail fragment. The timeline and info child subcomponents reuse its
   * interactor and subject providers.
   */
  private static final class IncidentDetailFragmentSubcomponentImpl implements IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragment instance;

    /**
     * Self-reference passed down to child subcomponent factories so they can reach this scope's
     * providers.
     */
    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl = this;

    private Provider<IncidentDetailFragment> instanceProvider;

    private Provider<IncidentIdentifier> provideIncidentIdentifierProvider;

    private IncidentDetailViewModel_Factory incidentDetailViewModelProvider;

    private Provider<IncidentDetailViewModel.Factory> factoryProvider;

    private Provider<PublishSubject<IncidentDetailTabType>> provideRefreshDataPublishSubjectProvider;

    private Provider<PublishSubject<IncidentDetailViewModel.ChildCommand>> provideChildCommandPublishSubjectProvider;

    private Provider<Observable<IncidentDetailViewModel.ChildCommand>> provideChildCommandObservableProvider;

    private Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider;

    private Provider<IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent.Factory> incidentDetailTimelineFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent.Factory> incidentDetailInfoFragmentSubcomponentFactoryProvider;

    /**
     * All four fields are final and are set before initialize runs. Providers built there, and the
     * helpers below, can rely on them being present.
     */
    private IncidentDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, IncidentDetailFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instance;

      initialize(instance);

    }

    /**
     * The map holds exactly one entry, so the factory built from it can only create
     * IncidentDetailViewModel. Guava's ImmutableMap.of throws on a null value, so a null from
     * factoryProvider fails here rather than later.
     */
    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      return ImmutableMap.of(IncidentDetailViewModel.class, factoryProvider.get());
    }

    /**
     * The view model's initial state comes from this fragment's argument bundle.
     */
    private Bundle bundle() {
      return IncidentDetailSubModule.Companion.provideFragmentArgs(instance);
    }

    /**
     * Builds a new factory on each call, reading the map and the argument bundle at that moment.
     * Changes to the fragment's arguments made after this call are not seen by that factory.
     */
    private SavedStateViewModelFactory savedStateViewModelFactory() {
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }
  }
}
