package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInfoInteractor_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ProvideRoomNameFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileModule_Companion_ProvideBasicProfileFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineModule_SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Raw casts of the parent providers to javax.inject.Provider are needed to fill maps and factories
 * typed on other provider types.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // The factory keeps its parent components so that every create call yields a fresh subcomponent
  // for one fragment, sharing those parents.
  private static final class ProvideRoomNameFragmentSubcomponentFactory implements IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease.ProvideRoomNameFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl;

    private ProvideRoomNameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.iccSetupActivitySubcomponentImpl = iccSetupActivitySubcomponentImpl;
    }

    @Override
    public IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease.ProvideRoomNameFragmentSubcomponent create(
        ProvideRoomNameFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ProvideRoomNameFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent scoped to one ProfileFragment. It sees bindings of the app, authenticated and
  // main-activity components.
  private static final class ProfileFragmentSubcomponentImpl implements MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<ProfileFragment> instanceProvider;

    private Provider<BasicProfile> provideBasicProfileProvider;

    private Provider<GetUserInfoInteractor> getUserInfoInteractorProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ProfileFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // The parent components must be assigned before initialize runs, because it reads providers
      // from authenticatedComponentImpl and mainActivitySubcomponentImpl. Calling it first would
      // throw a NullPointerException.
      initialize(instanceParam);
    }

    /**
     * Keys must be distinct, because ImmutableMap.of throws IllegalArgumentException on a
     * duplicate key. The four activity-level view models come from mainActivitySubcomponentImpl,
     * and ProfileViewModel is the one added at fragment level.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, ProfileViewModel.class, (javax.inject.Provider) profileViewModelProvider);
    }

    /**
     * A new factory and map are built on every call, so each injection gets its own
     * ViewModelFactory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileFragment instanceParam) {
      // Order matters here. Each create receives the current field value, so a provider must be
      // assigned before any provider built from it; otherwise a null is captured.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // BasicProfile is derived from this fragment instance, so ProfileViewModel is bound to the
      // fragment this subcomponent was created for.
      this.provideBasicProfileProvider = ProfileModule_Companion_ProvideBasicProfileFactory.create(instanceProvider);
      this.getUserInfoInteractorProvider = GetUserInfoInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // The anonymous-login tracker and the geniebar binding are passed without a cast, since
      // their provider types already match.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideBasicProfileProvider, getUserInfoInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultProfileAnalyticsTrackerProvider, authenticatedComponentImpl.anonymousLoginAnalyticTrackerProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }

    /**
     * Returns the same instance it was given, after setting both members.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // The logger is resolved with get() at injection time, so the fragment holds that single
      // value rather than a provider.
      ProfileFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Each create builds a separate ProfileFragmentSubcomponentImpl, so providers set up in
  // initialize are never shared between fragments.
  private static final class ProfileFragmentSubcomponentFactory implements MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent create(
        ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for one PostmortemTimelineFragment, nested under the postmortem fragment
  // subcomponent as well as the main-activity one.
  private static final class PostmortemTimelineFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent {
    private final PostmortemTimelineFragmentSubcomponentImpl postmortemTimelineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private Provider<PostmortemTimelineFragment> instanceProvider;

    private Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider;

    private Provider<String> providePostmortemIdProvider;

    private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

    private Provider<PostmortemTimelineViewModel> postmortemTimelineViewModelProvider;

    private Provider<PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory> selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider;

    private PostmortemTimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
        PostmortemTimelineFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
      // All four parent components are assigned before initialize, so it can read their providers.
      initialize(instanceParam);
    }

    /**
     * Same four activity-level entries as the profile map, plus PostmortemTimelineViewModel. Keys
     * must stay distinct, or ImmutableMap.of throws.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, PostmortemTimelineViewModel.class, (javax.inject.Provider) postmortemTimelineViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
