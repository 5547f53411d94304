package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentDownloadInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentDownloadInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentsInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentModule_Companion_ProvidePostmortemIdFactory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoModule_Companion_ProvidePostmortemIdFactory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineModule_SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate.OverrideStartEndDatesFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate.OverrideStartEndDatesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * Creates one selection-subcomponent per fragment instance and hands down the five enclosing
   * components unchanged, so the child resolves its bindings from the same parent instances that
   * built it.
   */
  private static final class PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentFactory implements PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private final PostmortemTimelineFragmentSubcomponentImpl postmortemTimelineFragmentSubcomponentImpl;

    private PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
        PostmortemTimelineFragmentSubcomponentImpl postmortemTimelineFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
      this.postmortemTimelineFragmentSubcomponentImpl = postmortemTimelineFragmentSubcomponentImpl;
    }

    @Override
    public PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent create(
        SelectTimelineFilterOptionsFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists, so
      // the Impl constructors can assume a non-null instance when reached through their factory.
      Preconditions.checkNotNull(instance);
      return new PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl, postmortemTimelineFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * This fragment gets only the error logger. The fragment instance passed in is not kept, because
   * nothing in this subcomponent is derived from it.
   */
  private static final class PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl implements PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent {
    private final PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl pTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private final PostmortemTimelineFragmentSubcomponentImpl postmortemTimelineFragmentSubcomponentImpl;

    private PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
        PostmortemTimelineFragmentSubcomponentImpl postmortemTimelineFragmentSubcomponentImpl,
        SelectTimelineFilterOptionsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
      this.postmortemTimelineFragmentSubcomponentImpl = postmortemTimelineFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SelectTimelineFilterOptionsFragment instance) {
      injectSelectTimelineFilterOptionsFragment(instance);
    }

    private SelectTimelineFilterOptionsFragment injectSelectTimelineFilterOptionsFragment(
        SelectTimelineFilterOptionsFragment instance) {
      // The logger is fetched from the authenticated component at injection time, so this must run
      // while that component is still alive.
      SelectTimelineFilterOptionsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Parented by the override activity's subcomponent rather than the main activity's, so it only
   * sees bindings reachable from the override activity and the authenticated component.
   */
  private static final class OverrideStartEndDatesFragmentSubcomponentFactory implements OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    private OverrideStartEndDatesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent create(
        OverrideStartEndDatesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OverrideStartEndDatesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, overrideActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Holds no view model map of its own. View models for this fragment come from the activity
   * subcomponent's factory.
   */
  private static final class OverrideStartEndDatesFragmentSubcomponentImpl implements OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent {
    private final OverrideStartEndDatesFragmentSubcomponentImpl overrideStartEndDatesFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl;

    private OverrideStartEndDatesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        OverrideActivitySubcomponentImpl overrideActivitySubcomponentImpl,
        OverrideStartEndDatesFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.overrideActivitySubcomponentImpl = overrideActivitySubcomponentImpl;
    }

    @Override
    public void inject(OverrideStartEndDatesFragment instance) {
      injectOverrideStartEndDatesFragment(instance);
    }

    private OverrideStartEndDatesFragment injectOverrideStartEndDatesFragment(
        OverrideStartEndDatesFragment instance) {
      OverrideStartEndDatesFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      OverrideStartEndDatesFragment_MembersInjector.injectLocalUserProvider(instance, authenticatedComponentImpl.defaultLocalUserProvider.get());
      // Uses the activity subcomponent's saved-state factory, so view model creation follows that
      // factory's rules rather than the class-keyed map used by the postmortem fragments.
      OverrideStartEndDatesFragment_MembersInjector.injectViewModelFactory(instance, overrideActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates a detail-info subcomponent bound to one fragment instance. A second fragment needs a
   * second call, since the id provider is tied to the instance given here.
   */
  private static final class PostmortemDetailInfoFragmentSubcomponentFactory implements PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private PostmortemDetailInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
    }

    @Override
    public PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent create(
        PostmortemDetailInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PostmortemDetailInfoFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Per-fragment scope. The postmortem id is derived from the fragment instance, so this
   * subcomponent's providers must never be reused for another fragment.
   */
  private static final class PostmortemDetailInfoFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent {
    private final PostmortemDetailInfoFragmentSubcomponentImpl postmortemDetailInfoFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private Provider<PostmortemDetailInfoFragment> instanceProvider;

    private Provider<String> providePostmortemIdProvider;

    private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

    private Provider<PostmortemDetailInfoViewModel> postmortemDetailInfoViewModelProvider;

    private PostmortemDetailInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
        PostmortemDetailInfoFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
      // Must run after the parent references are assigned, because initialize reads providers from
      // authenticatedComponentImpl and mainActivitySubcomponentImpl.
      initialize(instanceParam);
    }

    /**
     * Builds a new immutable map on every call, with four main-activity view models plus this
     * fragment's own. The factory can build only classes keyed here. ImmutableMap.of rejects a
     * duplicate key with IllegalArgumentException.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw casts widen each Provider<T> to Provider<ViewModel>. Generics are erased, so
      // nothing checks at runtime that a key class matches what its provider returns. Keep each
      // pair aligned.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, PostmortemDetailInfoViewModel.class, (javax.inject.Provider) postmortemDetailInfoViewModelProvider);
    }

    /**
     * A fresh factory per call. Providers are passed uninvoked, so view models are constructed
     * only when the factory is asked for one.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order is required. Each factory captures the provider field assigned on the line before it,
     * and a provider created earlier would capture null.
     */
    private void initialize(final PostmortemDetailInfoFragment instanceParam) {
      // Wraps the fragment so later providers can read from it. Through the factory the instance
      // is already non-null.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The id is taken from the fragment via instanceProvider, so it reflects this fragment and
      // not a shared value.
      this.providePostmortemIdProvider = PostmortemDetailInfoModule_Companion_ProvidePostmortemIdFactory.create(instanceProvider);
      this.getPostmortemInfoInteractorProvider = GetPostmortemInfoInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider);
      // The cast relies on the previous line assigning a GetPostmortemInfoInteractor_Factory.
      // Wrapping that provider in any other Provider type would make this throw
      // ClassCastException.
      this.postmortemDetailInfoViewModelProvider = PostmortemDetailInfoViewModel_Factory.create(providePostmortemIdProvider, (GetPostmortemInfoInteractor_Factory) getPostmortemInfoInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(PostmortemDetailInfoFragment instance) {
      injectPostmortemDetailInfoFragment(instance);
    }

    private PostmortemDetailInfoFragment injectPostmortemDetailInfoFragment(
        PostmortemDetailInfoFragment instance) {
      // Dependencies are pulled with get() at injection time, from three components: the
      // authenticated one for tracking, logging and the local user, and the app one for resources.
      PostmortemDetailInfoFragment_MembersInjector.injectAtlassianUserTracking(instance, authenticatedComponentImpl.provideAtlassianUserTrackingProvider.get());
      PostmortemDetailInfoFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      PostmortemDetailInfoFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      PostmortemDetailInfoFragment_MembersInjector.injectLocalUserProvider(instance, authenticatedComponentImpl.defaultLocalUserProvider.get());
      // Injected last. Building the factory does not call any view model provider, so no view
      // model is created during injection.
      PostmortemDetailInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Same parent chain as the detail-info factory, but it builds the attachment subcomponent. Each
   * attachment fragment instance gets its own.
   */
  private static final class PostmortemAttachmentFragmentSubcomponentFactory implements PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private PostmortemAttachmentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
    }

    @Override
    public PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent create(
        PostmortemAttachmentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PostmortemAttachmentFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Per-fragment scope for the attachment screen. It adds a download interactor and file and
   * device helpers on top of the detail-info pattern.
   */
  private static final class PostmortemAttachmentFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent {
    private final PostmortemAttachmentFragmentSubcomponentImpl postmortemAttachmentFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private Provider<PostmortemAttachmentFragment> instanceProvider;

    private Provider<String> providePostmortemIdProvider;

    private Provider<GetPostmortemAttachmentsInteractor> getPostmortemAttachmentsInteractorProvider;

    private Provider<GetPostmortemAttachmentDownloadInteractor> getPostmortemAttachmentDownloadInteractorProvider;

    private Provider<PostmortemAttachmentViewModel> postmortemAttachmentViewModelProvider;

    private PostmortemAttachmentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
        PostmortemAttachmentFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
      // Parent references must be set first, since initialize reads providers from all three
      // parents.
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Same four main-activity entries as the detail-info map, with the attachment view model in
      // the fifth slot. The detail-info view model is absent, so this fragment's factory cannot
      // build it.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, PostmortemAttachmentViewModel.class, (javax.inject.Provider) postmortemAttachmentViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Same ordering rule as the detail-info initialize. The id provider needs instanceProvider,
     * and the view model provider needs every provider above it.
     */
    private void initialize(final PostmortemAttachmentFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.providePostmortemIdProvider = PostmortemAttachmentModule_Companion_ProvidePostmortemIdFactory.create(instanceProvider);
      // Both interactors here share the repository and token-interactor providers from the
      // authenticated component, so they work against the same source.
      this.getPostmortemAttachmentsInteractorProvider = GetPostmortemAttachmentsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider);
      this.getPostmortemAttachmentDownloadInteractorProvider = GetPostmortemAttachmentDownloadInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider);
      // The download interactor cast requires the line above to assign a
      // GetPostmortemAttachmentDownloadInteractor_Factory. The listing interactor is passed
      // without a cast. Argument order must match the view model factory's parameter order: id,
      // list, download, file download manager, attachment helper, resources, device policy,
      // geniebar.
      this.postmortemAttachmentViewModelProvider = PostmortemAttachmentViewModel_Factory.create(providePostmortemIdProvider, getPostmortemAttachmentsInteractorProvider, (GetPostmortemAttachmentDownloadInteractor_Factory) getPostmortemAttachmentDownloadInteractorProvider, (javax.inject.Provider) appComponentImpl.fileDownloadManagerImplProvider, appComponentImpl.attachmentHelperProvider, appComponentImpl.resourceProvider, appComponentImpl.provideDevicePolicyProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
    }

    @Override
    public void inject(PostmortemAttachmentFragment instance) {
      injectPostmortemAttachmentFragment(instance);
    }

    private PostmortemAttachmentFragment injectPostmortemAttachmentFragment(
        PostmortemAttachmentFragment instance) {
      PostmortemAttachmentFragment_MembersInjector.injectAtlassianUserTracking(instance, authenticatedComponentImpl.provideAtlassianUserTrackingProvider.get());
      PostmortemAttachmentFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // A new ViewModelFactory per injection. Injecting the same fragment twice replaces the
      // factory reference with a distinct one backed by the same providers.
      PostmortemAttachmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
