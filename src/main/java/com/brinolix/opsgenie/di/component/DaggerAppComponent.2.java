package com.brinolix.opsgenie.di.component;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_SwitchAccountActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_TwilioActivity;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.DownloadAttachmentInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.DownloadAttachmentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.conference.GetParticipantsInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetParticipantsInfoInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetRemoteAccountsInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ViewAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivityModule_Companion_BindActivityAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivityModule_Companion_ProvideFullScreenActivityManagerFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioViewModel;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.conference.util.FullScreenActivityManager;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountModule;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountModule_SwitchAccountDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountViewModel;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallFragment;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * Creates a WhoIsOnCallFragment subcomponent that shares the app, authenticated and main
   * activity scopes passed in here.
   */
  private static final class WhoIsOnCallFragmentSubcomponentFactory implements WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private WhoIsOnCallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent create(WhoIsOnCallFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new WhoIsOnCallFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Per-dialog graph for ViewAttachmentDialogFragment. It is created with a single fragment
   * instance, so providers that depend on instanceProvider are tied to that dialog.
   */
  private static final class ViewAttachmentDialogFragmentSubcomponentImpl implements AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent {
    private final ViewAttachmentDialogFragmentSubcomponentImpl viewAttachmentDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private Provider<DownloadAttachmentInteractor> downloadAttachmentInteractorProvider;

    private Provider<ViewAttachmentDialogFragment> instanceProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<ViewAttachmentViewModel> viewAttachmentViewModelProvider;

    private ViewAttachmentDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
        AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl,
        ViewAttachmentDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      this.alertDetailInfoFragmentSubcomponentImpl = alertDetailInfoFragmentSubcomponentImpl;

      // Runs after every parent reference is set, because initialize() reads the authenticated and
      // app component providers.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Merges view model bindings from three scopes: the main activity, the alert detail info
      // fragment and this dialog. Six entries match the expected size given to the builder. If two
      // entries share a class key, build() throws instead of picking one.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, mainActivitySubcomponentImpl.settingsViewModelProvider).put(AlertDetailInfoViewModel.class, alertDetailInfoFragmentSubcomponentImpl.alertDetailInfoViewModelProvider).put(ViewAttachmentViewModel.class, (javax.inject.Provider) viewAttachmentViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      // Builds a new map and factory on each call. Only the injection below calls it, so each
      // inject gets its own factory.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewAttachmentDialogFragment instanceParam) {
      // The order here matters. Each provider must be assigned before a later factory captures it,
      // or that factory holds null and fails on its first get().
      this.downloadAttachmentInteractorProvider = DownloadAttachmentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider);
      // Wraps the live fragment so the Geniebar binding below can hand out this same dialog.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.bindFragmentAsGeniebarProvider = ViewAttachmentModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // The raw casts let the concrete provider types fit the factory's parameter types. The
      // unchecked warning is suppressed for the method because of them.
      this.viewAttachmentViewModelProvider = ViewAttachmentViewModel_Factory.create(authenticatedComponentImpl.accountProvider, appComponentImpl.provideAuthApiProvider, (javax.inject.Provider) appComponentImpl.cookieManagerImplProvider, appComponentImpl.provideDevicePolicyProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider, downloadAttachmentInteractorProvider, bindFragmentAsGeniebarProvider);
    }

    @Override
    public void inject(ViewAttachmentDialogFragment instance) {
      injectViewAttachmentDialogFragment(instance);
    }

    private ViewAttachmentDialogFragment injectViewAttachmentDialogFragment(
        ViewAttachmentDialogFragment instance) {
      // The logger is resolved at injection time, and the fragment keeps that value rather than
      // the provider.
      ViewAttachmentDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ViewAttachmentDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Carries the whole chain of parent scopes down to each new ViewAttachmentDialogFragment
   * subcomponent. A dialog can then resolve view models bound in any ancestor.
   */
  private static final class ViewAttachmentDialogFragmentSubcomponentFactory implements AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    private final AlertDetailInfoFragmentSubcomponentImpl alertDetailInfoFragmentSubcomponentImpl;

    private ViewAttachmentDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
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
    public AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent create(
        ViewAttachmentDialogFragment instance) {
      // Rejects a null dialog before the subcomponent captures it in an InstanceFactory.
      Preconditions.checkNotNull(instance);
      return new ViewAttachmentDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailInfoFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Per-activity graph for TwilioActivity. The instance is kept both as a field and as an
   * InstanceFactory, so the Geniebar and full-screen bindings resolve to this activity.
   */
  private static final class TwilioActivitySubcomponentImpl implements AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent {
    private final TwilioActivitySubcomponentImpl twilioActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private Provider<GetParticipantsInfoInteractor> getParticipantsInfoInteractorProvider;

    private Provider<TwilioActivity> instanceProvider;

    private Provider<GeniebarProvider> bindActivityAsGeniebarProvider;

    private Provider<TwilioViewModel> twilioViewModelProvider;

    private TwilioActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl, TwilioActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      // Assigned before initialize() so that fullScreenActivityManager() never sees an unset
      // field.
      this.instance = instanceParam;

      initialize(instanceParam);

    }

    private FullScreenActivityManager fullScreenActivityManager() {
      // This is called on every request instead of being cached in a provider. Each injection of
      // the full-screen manager goes through the module method again.
      return TwilioActivityModule_Companion_ProvideFullScreenActivityManagerFactory.provideFullScreenActivityManager(instance);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only TwilioViewModel is bound at this level. A factory asked for any other class gets no
      // entry from this map.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(TwilioViewModel.class, (javax.inject.Provider) twilioViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TwilioActivity instanceParam) {
      // Must come before twilioViewModelProvider, which captures this provider.
      this.getParticipantsInfoInteractorProvider = GetParticipantsInfoInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.conferenceDataRepositoryProvider);
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // Depends on instanceProvider, so it has to follow the line above.
      this.bindActivityAsGeniebarProvider = TwilioActivityModule_Companion_BindActivityAsGeniebarProviderFactory.create(instanceProvider);
      this.twilioViewModelProvider = TwilioViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userErrorEventLoggerProvider, getParticipantsInfoInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultTwilioAnalyticsTrackerProvider, bindActivityAsGeniebarProvider);
    }

    /**
     * Declared after the methods that read it, but it is final and set in the constructor before
     * initialize(). It is therefore never null when read.
     */
    private final TwilioActivity instance;

    @Override
    public void inject(TwilioActivity instance) {
      injectTwilioActivity(instance);
    }

    private TwilioActivity injectTwilioActivity(TwilioActivity instance) {
      TwilioActivity_MembersInjector.injectPermissionManager(instance, appComponentImpl.permissionManagerImplProvider.get());
      TwilioActivity_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      TwilioActivity_MembersInjector.injectRuntimeStorage(instance, appComponentImpl.runtimeStorageProvider.get());
      // A manager is built from the stored instance, not from the argument passed to inject.
      TwilioActivity_MembersInjector.injectFullScreenManager(instance, fullScreenActivityManager());
      TwilioActivity_MembersInjector.injectDeviceManager(instance, appComponentImpl.deviceManagerImplProvider.get());
      TwilioActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Uses the authenticated scope's tracker method rather than the provider field that the view
      // model receives.
      TwilioActivity_MembersInjector.injectTwilioAnalyticsTracker(instance, authenticatedComponentImpl.defaultTwilioAnalyticsTracker());
      return instance;
    }
  }

  private static final class TwilioActivitySubcomponentFactory implements AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private TwilioActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent create(
        TwilioActivity instance) {
      // A null activity fails here rather than inside the subcomponent constructor.
      Preconditions.checkNotNull(instance);
      return new TwilioActivitySubcomponentImpl(appComponentImpl, authenticatedComponentImpl, instance);
    }
  }

  /**
   * The dialog subcomponent keeps no bindings of its own. Everything it injects comes from the
   * enclosing SwitchAccountActivity subcomponent.
   */
  private static final class SwitchAccountDialogFragmentSubcomponentImpl implements SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent {
    private final SwitchAccountDialogFragmentSubcomponentImpl switchAccountDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final SwitchAccountActivitySubcomponentImpl switchAccountActivitySubcomponentImpl;

    private SwitchAccountDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        SwitchAccountActivitySubcomponentImpl switchAccountActivitySubcomponentImpl,
        SwitchAccountDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.switchAccountActivitySubcomponentImpl = switchAccountActivitySubcomponentImpl;

    }

    @Override
    public void inject(SwitchAccountDialogFragment instance) {
      injectSwitchAccountDialogFragment(instance);
    }

    private SwitchAccountDialogFragment injectSwitchAccountDialogFragment(
        SwitchAccountDialogFragment instance) {
      // The factory is taken from the activity subcomponent, so the dialog's view models are built
      // against the activity instance and its extras, not against the fragment.
      SwitchAccountDialogFragment_MembersInjector.injectViewModelFactory(instance, switchAccountActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  private static final class SwitchAccountDialogFragmentSubcomponentFactory implements SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final SwitchAccountActivitySubcomponentImpl switchAccountActivitySubcomponentImpl;

    private SwitchAccountDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        SwitchAccountActivitySubcomponentImpl switchAccountActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.switchAccountActivitySubcomponentImpl = switchAccountActivitySubcomponentImpl;
    }

    @Override
    public SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent create(
        SwitchAccountDialogFragment instance) {
      // A null dialog fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SwitchAccountDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, switchAccountActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Per-activity graph for SwitchAccountActivity. It creates view models through saved-state
   * assisted factories instead of plain providers, and it also hosts the factory for the
   * switch-account dialog.
   */
  private static final class SwitchAccountActivitySubcomponentImpl implements AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent {
    private final SwitchAccountActivitySubcomponentImpl switchAccountActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private Provider<GetRemoteAccountsInteractor> getRemoteAccountsInteractorProvider;

    private Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider;

    private Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

    private SwitchAccountViewModel_Factory switchAccountViewModelProvider;

    private Provider<SwitchAccountViewModel.Factory> factoryProvider;

    private Provider<SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent.Factory> switchAccountDialogFragmentSubcomponentFactoryProvider;

    private SwitchAccountActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        SwitchAccountActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      // Must be set before anything calls bundle() or savedStateViewModelFactory(), because both
      // read this field.
      this.instance = instanceParam;

      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      // Calls factoryProvider.get() each time the map is built. Whether the assisted factory is
      // reused therefore depends on how that provider is scoped.
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(SwitchAccountViewModel.class, factoryProvider.get());
    }

    private Bundle bundle() {
      // Reads the activity's extras through the module on every call. A change to the intent after
      // injection is seen by the next factory built.
      return SwitchAccountModule.Companion.provideActivityExtras$app_prodRelease(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // A new SavedStateViewModelFactory is built per call, keyed by the same single
      // SwitchAccountViewModel entry. The activity instance and its extras bundle are passed to it
      // alongside the map.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    /**
     * Final and set in the constructor, so bundle() and savedStateViewModelFactory() always see
     * the activity this subcomponent was created for.
     */
    private final SwitchAccountActivity instance;
  }
}
