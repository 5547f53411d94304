package com.brinolix.opsgenie.di.component;
import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertAttachmentsInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertLogsInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertLogsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.RemoveTagsFromAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetAllVideoConferenceCallSetupsInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetGlobalVideoConferenceCallSetupInteractor;
import com.brinolix.opsgenie.domain.interactor.team.GetTeamVideoConferenceCallSetupInteractor;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddNoteFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ExecuteAutomationActionFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ViewAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsModule_Companion_ProvideAlertIdFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsModule_Companion_ProvideInitialAlertDetailLogsStateFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holds the component and subcomponent implementations that wire the app's object graph. Child
 * scopes keep references to every enclosing scope.
 */
public final class DaggerAppComponent {
  /**
   * Creates one notes subcomponent per fragment instance. It passes along the same four parent
   * components it was built with, so the child sees their bindings.
   */
  private static final class AlertDetailNotesFragmentSubcomponentFactory implements AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private AlertDetailNotesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent create(
        AlertDetailNotesFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent or provider
      // is built.
      Preconditions.checkNotNull(instance);
      return new AlertDetailNotesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Object graph for one AlertDetailLogsFragment. The fragment-specific providers live here, while
   * repositories, trackers and the refresh subject are borrowed from the enclosing components.
   */
  private static final class AlertDetailLogsFragmentSubcomponentImpl implements AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailLogsFragmentSubcomponentImpl alertDetailLogsFragmentSubcomponentImpl = this;

    private Provider<AlertDetailLogsFragment> instanceProvider;

    private Provider<String> provideAlertIdProvider;

    private Provider<GetAlertLogsInteractor> getAlertLogsInteractorProvider;

    private Provider<AlertDetailLogsViewModel> alertDetailLogsViewModelProvider;

    private AlertDetailLogsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailLogsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;


      // Runs only after the four parent references are assigned, because initialize reads
      // providers from the authenticated, main activity and alert detail components; calling it
      // earlier would dereference null fields.
      initialize(instanceParam);

    }

    /**
     * View model classes this fragment's factory can build. A class missing from this map cannot
     * be created through viewModelFactory().
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the four main activity view models plus this screen's own logs view model.
      // ImmutableMap.of rejects a repeated key with an exception, so a class may appear only once.
      // The raw casts widen each typed provider to a provider of ViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, AlertDetailLogsViewModel.class, (Provider) alertDetailLogsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // Every call builds a new map and factory. The providers inside are the same fields, so only
      // the wrapper objects are new.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlertDetailLogsFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The alert id is derived from this fragment instance, so instanceProvider has to be set
      // first and each logs fragment gets its own id.
      this.provideAlertIdProvider = AlertDetailLogsModule_Companion_ProvideAlertIdFactory.create(instanceProvider);
      // The repository provider comes from the authenticated component, so every logs subcomponent
      // under the same session shares that source.
      this.getAlertLogsInteractorProvider = GetAlertLogsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
      // The view model factory keeps the provider references as they are at this point, so
      // provideAlertIdProvider and getAlertLogsInteractorProvider must be assigned above it;
      // moving this line up would hand it null providers.
      this.alertDetailLogsViewModelProvider = AlertDetailLogsViewModel_Factory.create(provideAlertIdProvider, AlertDetailLogsModule_Companion_ProvideInitialAlertDetailLogsStateFactory.create(), mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, getAlertLogsInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertDetailAnalyticTrackerProvider, alertDetailFragmentSubcomponentImpl.provideRefreshDataPublishSubjectProvider);
    }

    @Override
    public void inject(AlertDetailLogsFragment instance) {
      injectAlertDetailLogsFragment(instance);
    }

    private AlertDetailLogsFragment injectAlertDetailLogsFragment(AlertDetailLogsFragment instance) {
      // Each inject call hands the fragment a freshly built ViewModelFactory. Injecting the same
      // fragment twice replaces the field with an equal-content factory.
      AlertDetailLogsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates one logs subcomponent per fragment instance. The four parent components are fixed when
   * the factory is made and shared by every subcomponent it creates.
   */
  private static final class AlertDetailLogsFragmentSubcomponentFactory implements AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private AlertDetailLogsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
    }

    @Override
    public AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent create(
        AlertDetailLogsFragment instance) {
      // A null fragment fails here with a NullPointerException, so the subcomponent never holds a
      // null instance.
      Preconditions.checkNotNull(instance);
      return new AlertDetailLogsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Object graph for one AlertDetailInfoFragment. It also holds the factories for the dialogs
   * opened from the info screen.
   */
  private static final class AlertDetailInfoFragmentSubcomponentImpl implements AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl = this;

    private Provider<String> provideAlertIdProvider;

    private Provider<GetAllVideoConferenceCallSetupsInteractor> getAllVideoConferenceCallSetupsInteractorProvider;

    private Provider<GetGlobalVideoConferenceCallSetupInteractor> getGlobalVideoConferenceCallSetupInteractorProvider;

    private Provider<GetTeamVideoConferenceCallSetupInteractor> getTeamVideoConferenceCallSetupInteractorProvider;

    private Provider<GetAlertAttachmentsInteractor> getAlertAttachmentsInteractorProvider;

    private Provider<RemoveTagsFromAlertInteractor> removeTagsFromAlertInteractorProvider;

    private Provider<AlertDetailInfoViewModel> alertDetailInfoViewModelProvider;

    private Provider<AlertDetailInfoFragment> instanceProvider;

    private Provider<PackageManager> providePackageManagerProvider;

    private Provider<AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory> addNoteToAlertDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory> addTagsDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.Factory> executeAutomationActionDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory> updateMessageDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.Factory> viewAttachmentDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory> actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider;

    private AlertDetailInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;


      // Called last, after the parent references are set, since the providers it builds read from
      // the parent components.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Same four main activity entries as the logs screen, with AlertDetailInfoViewModel as the
      // fifth key. ImmutableMap.of throws on a duplicate key, so each class must appear only once.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, AlertDetailInfoViewModel.class, (Provider) alertDetailInfoViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
