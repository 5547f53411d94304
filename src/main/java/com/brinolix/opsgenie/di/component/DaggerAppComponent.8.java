package com.brinolix.opsgenie.di.component;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.postmortem.DefaultUrlReader_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemExecutiveSummaryInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemExecutiveSummaryInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemSummaryInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemSummaryInteractor_Factory;
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemModule_PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryModule_Companion_ProvidePostmortemIdFactory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * Subcomponent for one PostmortemSummaryFragment instance. It keeps references to its enclosing
   * subcomponents and resolves its own bindings through their providers.
   */
  private static final class PostmortemSummaryFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent {
    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private Provider<GetPostmortemExecutiveSummaryInteractor> getPostmortemExecutiveSummaryInteractorProvider;

    private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

    private Provider<GetPostmortemSummaryInteractor> getPostmortemSummaryInteractorProvider;

    private Provider<PostmortemSummaryViewModel> postmortemSummaryViewModelProvider;

    private Provider<PostmortemSummaryFragment> instanceProvider;

    private Provider<String> providePostmortemIdProvider;

    /**
     * Every provider field is assigned in initialize before the constructor returns, so inject can
     * be called immediately afterwards.
     */
    private PostmortemSummaryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
        PostmortemSummaryFragment instanceParam) {
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Five entries: four view model providers come from the main activity subcomponent, and the
      // summary one comes from this subcomponent. ImmutableMap.of throws IllegalArgumentException
      // on a duplicate key, so a view model class can appear only once. The raw casts are needed
      // because generic types are invariant: a Provider<MainViewModel> is not a
      // Provider<ViewModel>.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, PostmortemSummaryViewModel.class, (javax.inject.Provider) postmortemSummaryViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // Builds a new map and factory on every call, so each injection gets its own
      // ViewModelFactory.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call reads the provider fields at that moment, so any field used
     * as an argument must already be assigned. Moving a line above the one that sets its input
     * would pass null.
     */
    private void initialize(final PostmortemSummaryFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The id comes from the fragment instance passed to create, so it needs instanceProvider to
      // be set first.
      this.providePostmortemIdProvider = PostmortemSummaryModule_Companion_ProvidePostmortemIdFactory.create(instanceProvider);
      this.getPostmortemExecutiveSummaryInteractorProvider = GetPostmortemExecutiveSummaryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider, (javax.inject.Provider) DefaultUrlReader_Factory.create());
      this.getPostmortemSummaryInteractorProvider = GetPostmortemSummaryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider, (javax.inject.Provider) DefaultUrlReader_Factory.create());
      this.getPostmortemInfoInteractorProvider = GetPostmortemInfoInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider);
      // The child command subject and the geniebar binding come from the enclosing subcomponents'
      // providers, not from this one.
      this.postmortemSummaryViewModelProvider = PostmortemSummaryViewModel_Factory.create(providePostmortemIdProvider, getPostmortemExecutiveSummaryInteractorProvider, getPostmortemSummaryInteractorProvider, getPostmortemInfoInteractorProvider, postmortemFragmentSubcomponentImpl.provideChildCommandPublishSubjectProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);

    }

    @Override
    public void inject(PostmortemSummaryFragment instance) {
      injectPostmortemSummaryFragment(instance);
    }

    private PostmortemSummaryFragment injectPostmortemSummaryFragment(
        PostmortemSummaryFragment instance) {
      // Each get() runs at injection time, so the fragment receives whatever the parent providers
      // yield at that moment.
      PostmortemSummaryFragment_MembersInjector.injectAtlassianUserTracking(instance, authenticatedComponentImpl.provideAtlassianUserTrackingProvider.get());
      PostmortemSummaryFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      PostmortemSummaryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Holds the enclosing components so that each create call builds a fresh subcomponent bound to
   * one fragment.
   */
  private static final class PostmortemSummaryFragmentSubcomponentFactory implements PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

    private PostmortemSummaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
    }

    @Override
    public PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent create(
        PostmortemSummaryFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new PostmortemSummaryFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one PostmortemFragment. Child fragment subcomponents take this instance as
   * their parent and read its providers directly.
   */
  private static final class PostmortemFragmentSubcomponentImpl implements PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Self-reference, so child subcomponents can be handed this instance under the same name the
     * other components use.
     */
    private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl = this;

    /**
     * Kept so that bundle() and savedStateViewModelFactory() can use the fragment after
     * construction.
     */
    private final PostmortemFragment instance;

    private Provider<GetPostmortemIdInteractor> getPostmortemIdInteractorProvider;

    private Provider<PostmortemViewModel.Factory> factoryProvider;

    private PostmortemViewModel_Factory postmortemViewModelProvider;

    private Provider<PostmortemIdentifier> providePostmortemIdentifierProvider;

    private Provider<PostmortemSubModule_PostmortemAttachmentFragment.PostmortemAttachmentFragmentSubcomponent.Factory> postmortemAttachmentFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemSubModule_PostmortemDetailInfoFragment.PostmortemDetailInfoFragmentSubcomponent.Factory> postmortemDetailInfoFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent.Factory> postmortemTimelineFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent.Factory> postmortemSummaryFragmentSubcomponentFactoryProvider;

    private Provider<PublishSubject<PostmortemViewModel.ChildCommand>> provideChildCommandPublishSubjectProvider;

    private Provider<PostmortemFragment> instanceProvider;

    private PostmortemFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PostmortemFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instanceParam;
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      // Only PostmortemViewModel is registered here. factoryProvider.get() runs each time the map
      // is built.
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(PostmortemViewModel.class, factoryProvider.get());
    }

    private Bundle bundle() {
      // The Bundle is taken from the fragment instance on every call, so it reflects the
      // fragment's arguments at that time.
      return PostmortemSubModule.Companion.provideFragmentArgs$app_prodRelease(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // Each call builds a new factory from a fresh map, this fragment and its argument Bundle.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

  }
}
