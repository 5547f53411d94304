package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemModule_PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_Companion_ProvideChildCommandPublishSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_Companion_ProvidePostmortemIdentifierFactory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallFragment;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

public final class DaggerAppComponent {

  /**
   * Per-fragment injector for one PostmortemFragment. It keeps references to the app,
   * authenticated and main-activity components so it can combine their bindings with its own
   * postmortem bindings. A new instance is created for each create() call on the factory below.
   */
  private static final class PostmortemFragmentSubcomponentImpl implements PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent {
    private Provider<PostmortemViewModel.Factory> factoryProvider;

    public PostmortemFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // This must run after the three parent fields are assigned. initialize() reads
      // authenticatedComponentImpl, appComponentImpl and mainActivitySubcomponentImpl, and calling
      // it earlier would pass nulls into the providers.
      initialize(instanceParam);

    }

    private Provider<GetPostmortemIdInteractor> getPostmortemIdInteractorProvider;

    private Provider<PostmortemIdentifier> providePostmortemIdentifierProvider;

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // This builds the class-keyed injector map that DispatchingAndroidInjector uses to find an
      // injector by the concrete class of the target. It merges entries from all four levels: 9
      // from the app component, 8 authenticated, 29 from the main activity and 4 postmortem
      // children, for 9 + 8 + 29 + 4 = 50, which matches the expected size. The size is only a
      // capacity hint, and more entries just cause a resize. ImmutableMap's build() throws
      // IllegalArgumentException if the same class is added twice, so each class may appear at
      // only one level. The raw casts are needed because each provider is declared with its own
      // specific factory type. A new map is built on every call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(PostmortemDetailInfoFragment.class, (javax.inject.Provider) postmortemDetailInfoFragmentSubcomponentFactoryProvider).put(PostmortemSummaryFragment.class, (javax.inject.Provider) postmortemSummaryFragmentSubcomponentFactoryProvider).put(PostmortemTimelineFragment.class, (javax.inject.Provider) postmortemTimelineFragmentSubcomponentFactoryProvider).put(PostmortemAttachmentFragment.class, (javax.inject.Provider) postmortemAttachmentFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name strings, is empty, so lookups use only the class-keyed
      // entries above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private void initialize(final PostmortemFragment instanceParam) {
      // The fragment was already null-checked in the factory's create(). Wrapping it here lets the
      // identifier provider read values from the fragment being injected.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The providers from here on are built in dependency order. Each factory receives the field
      // value at the moment it is created, so moving a line above the provider it depends on would
      // pass null.
      this.providePostmortemIdentifierProvider = PostmortemSubModule_Companion_ProvidePostmortemIdentifierFactory.create(instanceProvider);
      this.getPostmortemIdInteractorProvider = GetPostmortemIdInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider);
      // DoubleCheck makes the subject a single instance per PostmortemFragment subcomponent. Every
      // get() returns the same PublishSubject, so the view model and the child fragments share one
      // command stream. Without the wrapper, each consumer would get its own subject and commands
      // would never reach the others.
      this.provideChildCommandPublishSubjectProvider = DoubleCheck.provider(PostmortemSubModule_Companion_ProvideChildCommandPublishSubjectFactory.create());
      // This provider is unscoped, so each get() builds a new view model. Those view models share
      // the identifier, the interactor source and the single command subject created above.
      this.postmortemViewModelProvider = PostmortemViewModel_Factory.create(providePostmortemIdentifierProvider, getPostmortemIdInteractorProvider, provideChildCommandPublishSubjectProvider, appComponentImpl.resourceProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
      // This wraps the view-model provider built on the line above, so it has to stay after it.
      this.factoryProvider = PostmortemViewModel_Factory_Impl.createFactoryProvider(postmortemViewModelProvider);
      // Child fragment subcomponent factories, created lazily on each get()
      this.postmortemDetailInfoFragmentSubcomponentFactoryProvider = new Provider<PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent.Factory>() {
        @Override
        public PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent.Factory get() {
          return new PostmortemDetailInfoFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl);
        }
      };
      this.postmortemSummaryFragmentSubcomponentFactoryProvider = new Provider<PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent.Factory>() {
        @Override
        public PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent.Factory get() {
          return new PostmortemSummaryFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl);
        }
      };
      this.postmortemTimelineFragmentSubcomponentFactoryProvider = new Provider<PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent.Factory>() {
        @Override
        public PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent.Factory get() {
          return new PostmortemTimelineFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl);
        }
      };
      this.postmortemAttachmentFragmentSubcomponentFactoryProvider = new Provider<PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent.Factory>() {
        @Override
        public PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent.Factory get() {
          return new PostmortemAttachmentFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(PostmortemFragment postmortemFragment) {
      injectPostmortemFragment(postmortemFragment);
    }

    private PostmortemFragment injectPostmortemFragment(PostmortemFragment instance) {
      // Each get() on these parent providers follows whatever scoping the parent component gives
      // that binding.
      PostmortemFragment_MembersInjector.injectAtlassianUserTracking(instance, authenticatedComponentImpl.provideAtlassianUserTrackingProvider.get());
      PostmortemFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      PostmortemFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      // The fragment gets a fresh dispatching injector that contains the four postmortem child
      // entries as well as every parent entry. Child fragments injected through it can therefore
      // find subcomponents that the main-activity injector does not have.
      PostmortemFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent.Factory> postmortemAttachmentFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent.Factory> postmortemTimelineFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent.Factory> postmortemSummaryFragmentSubcomponentFactoryProvider;
    private Provider<PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent.Factory> postmortemDetailInfoFragmentSubcomponentFactoryProvider;
    private Provider<PostmortemFragment> instanceProvider;

    private Provider<PublishSubject<PostmortemViewModel.ChildCommand>> provideChildCommandPublishSubjectProvider;

    /**
     * This field initializer runs before the constructor body. That guarantees the anonymous
     * child-factory providers in initialize() capture a non-null parent, and each child
     * subcomponent is given this instance as its parent.
     */
    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl = this;
    private PostmortemViewModel_Factory postmortemViewModelProvider;
  }

  /**
   * This factory is handed out by the main-activity component. It creates one PostmortemFragment
   * subcomponent per fragment instance it is asked to inject.
   */
  private static final class PostmortemFragmentSubcomponentFactory implements PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PostmortemFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent create(PostmortemFragment instance) {
      // A null fragment throws NullPointerException here, before any provider graph is built.
      Preconditions.checkNotNull(instance);
      return new PostmortemFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This child subcomponent is for PostmortemDetailInfoFragment. It is created by the factory that
   * PostmortemFragmentSubcomponentImpl hands out, so it sits below the postmortem fragment's
   * injector.
   */
  private static final class PostmortemDetailInfoFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent {

    private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

    /**
     * This provides the postmortem id as a plain String for the detail-info bindings.
     */
    private Provider<String> providePostmortemIdProvider;

    private Provider<PostmortemDetailInfoFragment> instanceProvider;

    private Provider<PostmortemDetailInfoViewModel> postmortemDetailInfoViewModelProvider;

  }
}
