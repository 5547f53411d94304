package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.model.Incident;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule_Companion_ProvideAddTagsTypeFactory;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentModule_Companion_ProvideIncidentFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule_ForwardingsPageFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Each nested type covers one screen or dialog. It holds its ancestor components so it can reuse
 * their providers instead of building its own copies.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Subcomponent for a forwardings page fragment. It only stores the four ancestor components and
  // declares no providers of its own.
  private static final class ForwardingsPageFragmentSubcomponentImpl implements ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent {
    private final ForwardingsPageFragmentSubcomponentImpl forwardingsPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private ForwardingsPageFragmentSubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImplParam) {

      this.appComponentImpl = appComponentImplParam;
      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImplParam;

    }
  }

  // Subcomponent for the add-tags dialog opened from incident detail info. It is built once per
  // dialog instance. The providers in initialize are tied to that instance, so they must not be
  // shared across dialogs.
  private static final class IDISM_ATF_AddTagsDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent {
    private final IDISM_ATF_AddTagsDialogFragmentSubcomponentImpl iDISM_ATF_AddTagsDialogFragmentSubcomponentImpl = this;

    private Provider<AddTagsDialogFragment> instanceProvider;

    private Provider<AddTagsViewModel.AddTagsType> provideAddTagsTypeProvider;

    private Provider<AddTagsToAlertInteractor> addTagsToAlertInteractorProvider;

    private Provider<AddTagToIncidentInteractor> addTagToIncidentInteractorProvider;

    private Provider<GeniebarProvider> bindAddTagsFragmentAsGeniebarProvider;

    private Provider<AddTagsViewModel> addTagsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    /**
     * The dialog instance is taken here and wrapped in initialize. Every provider that needs the
     * fragment is therefore ready before inject can run.
     */
    private IDISM_ATF_AddTagsDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImplParam,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImplParam,
        AddTagsDialogFragment instanceParam) {

      this.appComponentImpl = appComponentImplParam;
      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImplParam;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImplParam;
      initialize(instanceParam);

    }

    /**
     * Each call builds a new map. It merges the view model providers of this component's ancestors
     * with its own AddTagsViewModel provider, so one factory can serve all six types. The expected
     * size of 6 matches the six put calls, so add to it when adding an entry. ImmutableMap.build
     * throws on a duplicate key, so the same view model class cannot be registered twice here.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(IncidentDetailInfoViewModel.class, (javax.inject.Provider) incidentDetailInfoFragmentSubcomponentImpl.incidentDetailInfoViewModelProvider).put(AddTagsViewModel.class, (javax.inject.Provider) addTagsViewModelProvider).build();
    }

    /**
     * A new ViewModelFactory is made on every call, but the providers inside it are the same field
     * instances each time.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddTagsDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The add-tags type is derived from the fragment instance itself, not from any ancestor
      // component.
      this.provideAddTagsTypeProvider = AddTagsModule_Companion_ProvideAddTagsTypeFactory.create(instanceProvider);
      // Both the alert and the incident tag interactors are always wired, so the view model
      // receives both whichever type applies.
      this.addTagsToAlertInteractorProvider = AddTagsToAlertInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
      this.addTagToIncidentInteractorProvider = AddTagToIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionFilterProvider);
      // The geniebar provider is bound to this dialog fragment, so messages from the view model go
      // through this dialog.
      this.bindAddTagsFragmentAsGeniebarProvider = AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.addTagsViewModelProvider = AddTagsViewModel_Factory.create(provideAddTagsTypeProvider, addTagsToAlertInteractorProvider, addTagToIncidentInteractorProvider, bindAddTagsFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(AddTagsDialogFragment instance) {
      injectAddTagsDialogFragment(instance);
    }

    /**
     * The error logger is fetched from the authenticated component at injection time. The view
     * model factory is rebuilt per injection. Both are set on the instance passed in, which is
     * returned unchanged.
     */
    private AddTagsDialogFragment injectAddTagsDialogFragment(AddTagsDialogFragment instance) {
      AddTagsDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AddTagsDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Factory that holds the ancestor components until a dialog instance is available. Each create
  // call yields a separate subcomponent.
  private static final class IDISM_ATF_AddTagsDialogFragmentSubcomponentFactory implements IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_ATF_AddTagsDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImplParam,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImplParam;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImplParam;
    }

    @Override
    public IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent create(AddTagsDialogFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(instance);
      return new IDISM_ATF_AddTagsDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  // Subcomponent for the incident actions dialog. It creates no providers of its own; everything
  // it injects comes from the authenticated component.
  private static final class IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent {
    private final IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentImpl iDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImplParam,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImplParam,
        ActionsOfSelectedIncidentDialogFragment instanceParam) {

      this.appComponentImpl = appComponentImplParam;
      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImplParam;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImplParam;

    }

    @Override
    public void inject(ActionsOfSelectedIncidentDialogFragment instance) {
      injectActionsOfSelectedIncidentDialogFragment(instance);
    }

    private ActionsOfSelectedIncidentDialogFragment injectActionsOfSelectedIncidentDialogFragment(
        ActionsOfSelectedIncidentDialogFragment instance) {
      // The user rights manager and the error logger are both read from the authenticated
      // component at the moment of injection, in this order.
      ActionsOfSelectedIncidentDialogFragment_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
      ActionsOfSelectedIncidentDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      return instance;
    }
  }

  // Factory for the incident actions dialog subcomponent. It keeps the same five ancestor
  // components as the add-tags factory.
  private static final class IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentFactory implements IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImplParam,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImplParam;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImplParam;
    }

    @Override
    public IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent create(
        ActionsOfSelectedIncidentDialogFragment instance) {
      // Rejects a null dialog before the subcomponent is constructed.
      Preconditions.checkNotNull(instance);
      return new IDISM_AOSIF_ActionsOfSelectedIncidentDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  // Subcomponent for the dialog that removes responders from an incident. Only the authenticated
  // component is kept as a field. The other ancestor arguments are accepted but not stored.
  private static final class IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl implements IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent {
    private Provider<Incident> provideIncidentProvider;

    private Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider;

    private Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<RemoveRespondersOfIncidentViewModel> removeRespondersOfIncidentViewModelProvider;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private Provider<RemoveRespondersOfIncidentDialogFragment> instanceProvider;

    /**
     * The parameter list mirrors the other dialog subcomponents, so the factory can pass the same
     * five ancestors plus the instance.
     */
    private IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImplParam,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImplParam,
        RemoveRespondersOfIncidentDialogFragment instanceParam) {

      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      initialize(instanceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RemoveRespondersOfIncidentDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The incident is derived from the dialog fragment instance, so each dialog works on the
      // incident it was opened with.
      this.provideIncidentProvider = RemoveRespondersOfIncidentModule_Companion_ProvideIncidentFactory.create(instanceProvider);
      // The get and remove interactors share the same incident data repository provider from the
      // authenticated component.
      this.getRespondersOfIncidentInteractorProvider = GetRespondersOfIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.removeRespondersOfIncidentInteractorProvider = RemoveRespondersOfIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.bindFragmentAsGeniebarProvider = RemoveRespondersOfIncidentModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.removeRespondersOfIncidentViewModelProvider = RemoveRespondersOfIncidentViewModel_Factory.create(provideIncidentProvider, getRespondersOfIncidentInteractorProvider, removeRespondersOfIncidentInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(RemoveRespondersOfIncidentDialogFragment instance) {
      injectRemoveRespondersOfIncidentDialogFragment(instance);
    }

    /**
     * The error logger is resolved from the authenticated component on each injection and set
     * before the view model factory.
     */
    private RemoveRespondersOfIncidentDialogFragment injectRemoveRespondersOfIncidentDialogFragment(
        RemoveRespondersOfIncidentDialogFragment instance) {
      RemoveRespondersOfIncidentDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      RemoveRespondersOfIncidentDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Factory for the remove-responders subcomponent. It stores all five ancestors even though the
  // built subcomponent keeps only one.
  private static final class IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentFactory implements IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl;

    private IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImplParam,
        AuthenticatedComponentImpl authenticatedComponentImplParam,
        MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImplParam,
        IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.authenticatedComponentImpl = authenticatedComponentImplParam;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImplParam;
      this.incidentDetailInfoFragmentSubcomponentImpl = incidentDetailInfoFragmentSubcomponentImplParam;
    }

    @Override
    public IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent create(
        RemoveRespondersOfIncidentDialogFragment instance) {
      // A null dialog fails here with a NullPointerException instead of inside initialize.
      Preconditions.checkNotNull(instance);
      return new IDISM_RROIF_RemoveRespondersOfIncidentDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, incidentDetailInfoFragmentSubcomponentImpl, instance);
    }
  }
}
