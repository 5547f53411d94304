package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.AddForwardingInteractor;
import com.brinolix.opsgenie.domain.model.Alert;
import com.brinolix.opsgenie.domain.model.AlertIdentifier;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailModule_AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailResponderStatesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_Companion_ProvideAlertBehaviorSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_Companion_ProvideAlertIdentifierFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_Companion_ProvideAlertObservableFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule_AddForwardingDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

/**
 * Needed because the parent-scope providers are passed through raw javax.inject.Provider casts,
 * which the compiler flags as unchecked.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent  {

  /**
   * One instance per injected AlertDetailFragment. Its providers combine bindings from the app,
   * authenticated and main-activity scopes with that fragment instance.
   */
  private static final class AlertDetailFragmentSubcomponentImpl implements AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent {
    private Provider<AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent.Factory> alertDetailInfoFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent.Factory> alertDetailLogsFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.Factory> alertDetailNotesFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent.Factory> alertDetailResponderStatesFragmentSubcomponentFactoryProvider;

    private AlertDetailViewModel_Factory alertDetailViewModelProvider;

    private Provider<AlertDetailViewModel.Factory> factoryProvider;

    private Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider;

    private Provider<AlertDetailFragment> instanceProvider;

    private Provider<BehaviorSubject<Alert>> provideAlertBehaviorSubjectProvider;

    private Provider<AlertIdentifier> provideAlertIdentifierProvider;

    private Provider<Observable<Alert>> provideAlertObservableProvider;

    private Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> provideChildCommandPublishSubjectProvider;

    private Provider<PublishSubject<AlertDetailTabType>> provideRefreshDataPublishSubjectProvider;

    /**
     * Passed to the child fragment factories so they can reach the providers held by this
     * per-fragment scope.
     */
    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Order matters here: each create() or provider() call keeps the provider reference it is
     * handed at that moment, so a dependency must be assigned before anything built from it. The
     * identifier provider needs instanceProvider, factoryProvider needs
     * alertDetailViewModelProvider, and the observable provider needs the behavior-subject
     * provider. Moving one of these lines above its dependency would pass null into the dependent
     * factory.
     */
    private void initialize(final AlertDetailFragment instanceParam) {
      // Each get() builds a new child factory that carries references to all four enclosing
      // scopes; the child factories are only built when asked for.
      this.alertDetailInfoFragmentSubcomponentFactoryProvider = new Provider<AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent.Factory>() {
        @Override
        public AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent.Factory get() {
          return new AlertDetailInfoFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl);}
      };
      this.alertDetailNotesFragmentSubcomponentFactoryProvider = new Provider<AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.Factory>() {
        @Override
        public AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.Factory get() {
          return new AlertDetailNotesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl);}
      };
      this.alertDetailLogsFragmentSubcomponentFactoryProvider = new Provider<AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent.Factory>() {
        @Override
        public AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent.Factory get() {
          return new AlertDetailLogsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl);}
      };
      this.alertDetailResponderStatesFragmentSubcomponentFactoryProvider = new Provider<AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent.Factory>() {
        @Override
        public AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent.Factory get() {
          return new AlertDetailResponderStatesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl);}
      };
      // Exposes the fragment this subcomponent was created for as an injectable binding.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideAlertIdentifierProvider = AlertDetailSubModule_Companion_ProvideAlertIdentifierFactory.create(instanceProvider);
      // Not wrapped in DoubleCheck, unlike the subjects below; this provider is not memoized here.
      this.getAlertDetailInteractorProvider = GetAlertDetailInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.securityDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionFilterProvider);
      // DoubleCheck memoizes, so every consumer in this subcomponent gets one shared subject, not
      // a new one per get().
      this.provideChildCommandPublishSubjectProvider = DoubleCheck.provider(AlertDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory.create());
      this.alertDetailViewModelProvider = AlertDetailViewModel_Factory.create(provideAlertIdentifierProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, getAlertDetailInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertDetailAnalyticTrackerProvider, provideChildCommandPublishSubjectProvider, (javax.inject.Provider) authenticatedComponentImpl.userErrorEventLoggerProvider);
      this.factoryProvider = AlertDetailViewModel_Factory_Impl.createFactoryProvider(alertDetailViewModelProvider);
      // Memoized so that the observable built from it below and any other consumer in this
      // subcomponent share a single subject.
      this.provideAlertBehaviorSubjectProvider = DoubleCheck.provider(AlertDetailSubModule_Companion_ProvideAlertBehaviorSubjectFactory.create());
      // One refresh subject per subcomponent instance, created on first get().
      this.provideRefreshDataPublishSubjectProvider = DoubleCheck.provider(AlertDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory.create());
      // The alert observable is backed by the shared behavior subject
      this.provideAlertObservableProvider = DoubleCheck.provider(AlertDetailSubModule_Companion_ProvideAlertObservableFactory.create(provideAlertBehaviorSubjectProvider));
    }

    @Override
    public void inject(AlertDetailFragment instance) {
      injectAlertDetailFragment(instance);
    }

    /**
     * Sets the error logger, the child injector and the view-model factory on the fragment, then
     * returns that same instance.
     */
    private AlertDetailFragment injectAlertDetailFragment(AlertDetailFragment instance) {
      // The logger is resolved when injection runs, not later.
      AlertDetailFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AlertDetailFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AlertDetailFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      return instance;
    }
  }

  /**
   * Builds one AlertDetailFragmentSubcomponentImpl per fragment and passes the three parent scopes
   * on to it.
   */
  private static final class AlertDetailFragmentSubcomponentFactory implements AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AlertDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent create(AlertDetailFragment instance) {
      // A null fragment is rejected here, before any subcomponent state is built.
      Preconditions.checkNotNull(instance);
      return new AlertDetailFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Scope for one AddForwardingDialogFragment, nested under the forwardings fragment scope so that
   * its view-model map can also reach that scope's providers.
   */
  private static final class AddForwardingDialogFragmentSubcomponentImpl implements ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent {
    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<AddForwardingInteractor> addForwardingInteractorProvider;

    private Provider<AddForwardingViewModel> addForwardingViewModelProvider;

    private Provider<AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<AddForwardingDialogFragment> instanceProvider;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    /**
     * Self reference, so nested factories can be handed this scope.
     */
    private final AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    /**
     * Parent references are stored before initialize() runs because initialize() reads them.
     */
    private AddForwardingDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl, AddForwardingDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * A new map is built on each call. It merges view-model providers from three scopes: four from
     * the main activity, one from the forwardings fragment and one from this dialog. The expected
     * size of 6 matches these six entries. Guava's build() throws if a class key is put twice.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider).put(MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider).put(AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider).put(SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider).put(ForwardingsViewModel.class, (javax.inject.Provider) forwardingsFragmentSubcomponentImpl.forwardingsViewModelProvider).put(AddForwardingViewModel.class, (javax.inject.Provider) addForwardingViewModelProvider).build();
    }

    /**
     * Each call makes a new factory with a new map. The providers inside are the same shared
     * fields.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
