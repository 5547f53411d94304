package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor_Factory;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule_Companion_ProvideAddTagsTypeFactory;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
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
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddNoteFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

/**
 * Holds the per-dialog wiring for dialogs opened from the alert detail info screen. Every class
 * here passes the parent component references down unchanged, so each dialog resolves shared
 * bindings from the same authenticated and main activity graphs as its host screen.
 */
public final class DaggerAppComponent {

  /**
   * Creates the add tags dialog subcomponent for one fragment instance.
   */
  private static final class ADISM_ATF_AddTagsDialogFragmentSubcomponentFactory
      implements AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_ATF_AddTagsDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent create(
        AddTagsDialogFragment instance) {
      // A null fragment fails here, before any wiring is built.
      Preconditions.checkNotNull(instance);
      return new ADISM_ATF_AddTagsDialogFragmentSubcomponentImpl(
          appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Binds the add tags dialog to its view model. The dialog can also obtain the main activity and
   * alert detail info view models through the same factory.
   */
  private static final class ADISM_ATF_AddTagsDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private Provider<AddTagsDialogFragment> instanceProvider;

    private Provider<AddTagsViewModel.AddTagsType> provideAddTagsTypeProvider;

    private Provider<AddTagsToAlertInteractor> addTagsToAlertInteractorProvider;

    private Provider<AddTagToIncidentInteractor> addTagToIncidentInteractorProvider;

    private Provider<GeniebarProvider> bindAddTagsFragmentAsGeniebarProvider;

    private Provider<AddTagsViewModel> addTagsViewModelProvider;

    private ADISM_ATF_AddTagsDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl,
        AddTagsDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;

      // Must stay after the parent references are assigned, because initialize reads providers
      // from authenticatedComponentImpl and would hit a null field if called earlier.
      initialize(instanceParam);

    }

    @Override
    public void inject(AddTagsDialogFragment addTagFragment) {
      injectAddTagsDialogFragment(addTagFragment);
    }

    /**
     * Order matters: each factory receives the provider objects as they are at this moment, so a
     * provider must be assigned before any line that passes it on. instanceProvider comes first
     * and addTagsViewModelProvider comes last, since it takes the four providers set above it.
     */
    private void initialize(final AddTagsDialogFragment instanceParam) {
      // Wraps the one fragment passed to the subcomponent factory, so every binding below that
      // needs the fragment sees that same instance.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The tag target type is read from the fragment, so the same subcomponent serves both alert
      // and incident dialogs.
      this.provideAddTagsTypeProvider = AddTagsModule_Companion_ProvideAddTagsTypeFactory.create(instanceProvider);
      // Both the alert and the incident interactor are wired here, whatever the type turns out to
      // be; the view model receives both.
      this.addTagsToAlertInteractorProvider = AddTagsToAlertInteractor_Factory.create(authenticatedComponentImpl.alertDataRepositoryProvider, authenticatedComponentImpl.defaultAlertActionFilterProvider);
      this.addTagToIncidentInteractorProvider = AddTagToIncidentInteractor_Factory.create(authenticatedComponentImpl.incidentDataRepositoryProvider, authenticatedComponentImpl.defaultIncidentActionFilterProvider);
      // The fragment itself is exposed as the GeniebarProvider, so messages from the view model
      // are shown by this dialog.
      this.bindAddTagsFragmentAsGeniebarProvider = AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.addTagsViewModelProvider = AddTagsViewModel_Factory.create(provideAddTagsTypeProvider, addTagsToAlertInteractorProvider, addTagToIncidentInteractorProvider, bindAddTagsFragmentAsGeniebarProvider);
    }

    /**
     * The logger is taken from the authenticated graph with get() on every inject call. The
     * factory is built fresh for each call.
     */
    private AddTagsDialogFragment injectAddTagsDialogFragment(AddTagsDialogFragment instance) {
      AddTagsDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AddTagsDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Builds a new factory and a new map on each call; nothing is cached between injections.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The raw javax.inject.Provider casts are needed because Java generics are invariant: a
     * provider of MainViewModel is not a provider of ViewModel, and the map value type demands the
     * latter.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Six entries against an expected size of 6; the size is only a capacity hint, so adding an
      // entry still works. ImmutableMap rejects duplicate keys at build(), so a view model class
      // may appear only once. Only the last entry comes from this subcomponent; the others are
      // shared with the host screens.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailInfoViewModel.class, (javax.inject.Provider) alertDetailInfoFragmentSubcomponentImpl.alertDetailInfoViewModelProvider).put(AddTagsViewModel.class, (javax.inject.Provider) addTagsViewModelProvider).build();
    }
  }

  /**
   * Creates the subcomponent for the actions dialog shown for the selected alerts.
   */
  private static final class ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentFactory
      implements AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent create(
        ActionsOfSelectedAlertsDialogFragment instance) {
      // A null fragment fails here, before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl(
          appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * This dialog gets no view model factory. It receives only the user right manager and the error
   * logger, so there is no initialize step.
   */
  private static final class ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl aDISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl = this;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_AOSAF_ActionsOfSelectedAlertsDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl,
        ActionsOfSelectedAlertsDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(ActionsOfSelectedAlertsDialogFragment actionsOfSelectedAlertsDialogFragment) {
      injectActionsOfSelectedAlertsDialogFragment(actionsOfSelectedAlertsDialogFragment);
    }

    /**
     * Both values are fetched from the authenticated graph at inject time, so a second inject call
     * performs a second get() on each provider.
     */
    private ActionsOfSelectedAlertsDialogFragment injectActionsOfSelectedAlertsDialogFragment(
        ActionsOfSelectedAlertsDialogFragment instance) {
      ActionsOfSelectedAlertsDialogFragment_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
      ActionsOfSelectedAlertsDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Creates the add note dialog subcomponent for one fragment instance.
   */
  private static final class ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentFactory
      implements AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent create(
        AddNoteToAlertDialogFragment instance) {
      // A null fragment fails here, before any wiring is built.
      Preconditions.checkNotNull(instance);
      return new ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl(
          appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Binds the add note dialog to its view model. The structure matches the add tags subcomponent,
   * but a single alert interactor is used and there is no incident path.
   */
  private static final class ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl aDISM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl = this;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private Provider<AddNoteToAlertDialogFragment> instanceProvider;

    private Provider<List<AlertIdAndTinyId>> provideAlertIdsProvider;

    private Provider<AddNoteToAlertInteractor> addNoteToAlertInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<AddNoteToAlertViewModel> addNoteToAlertViewModelProvider;

    private ADISM_ANF_AddNoteToAlertDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl,
        AddNoteToAlertDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;

      // Must stay after the parent references are assigned, because initialize reads the alert
      // repository provider from authenticatedComponentImpl.
      initialize(instanceParam);

    }

    @Override
    public void inject(AddNoteToAlertDialogFragment addNoteFragment) {
      injectAddNoteToAlertDialogFragment(addNoteFragment);
    }

    /**
     * Same ordering rule as the add tags wiring: instanceProvider first, the view model provider
     * last.
     */
    private void initialize(final AddNoteToAlertDialogFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The alert ids come from the fragment, so the note targets whichever alerts the dialog was
      // opened with.
      this.provideAlertIdsProvider = AddNoteToAlertModule_Companion_ProvideAlertIdsFactory.create(instanceProvider);
      this.addNoteToAlertInteractorProvider = AddNoteToAlertInteractor_Factory.create(authenticatedComponentImpl.alertDataRepositoryProvider);
      this.bindFragmentAsGeniebarProvider = AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The state provider needs no inputs and is created inline; the other three arguments must
      // already be assigned above.
      this.addNoteToAlertViewModelProvider = AddNoteToAlertViewModel_Factory.create(AddNoteToAlertModule_Companion_ProvideAddNoteToAlertStateFactory.create(), provideAlertIdsProvider, addNoteToAlertInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    /**
     * Same injection pattern as the add tags dialog. The logger comes from the authenticated
     * graph, and a fresh view model factory is built per call.
     */
    private AddNoteToAlertDialogFragment injectAddNoteToAlertDialogFragment(
        AddNoteToAlertDialogFragment instance) {
      AddNoteToAlertDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AddNoteToAlertDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Identical to the add tags map except for the last entry. Here the dialog's own key is
      // AddNoteToAlertViewModel, and a duplicate class key would make build() throw.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailInfoViewModel.class, (javax.inject.Provider) alertDetailInfoFragmentSubcomponentImpl.alertDetailInfoViewModelProvider).put(AddNoteToAlertViewModel.class, (javax.inject.Provider) addNoteToAlertViewModelProvider).build();
    }
  }
}
