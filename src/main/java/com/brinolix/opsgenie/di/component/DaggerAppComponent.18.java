package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.jira.DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetJiraEntitiesWithListOfEntityIdsInteractor;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_JiraSearchEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel;
import com.brinolix.opsgenie.ui.screens.main.linking.list.LinkedEntitiesOf;
import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.JiraLinkedIssuesListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.JiraLinkedIssuesListFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.JiraLinkedTicketsListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.JiraLinkedTicketsListFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holds the per-fragment subcomponents for the Jira linking screens. Each one keeps references to
 * the parent components it was created under, so lookups go up the chain.
 */
public final class DaggerAppComponent {
  private static final class JiraSearchEntityFragmentSubcomponentImpl implements JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent {
    private final JiraLinkEntityFragmentSubcomponentImpl jiraLinkEntityFragmentSubcomponentImpl;

    /**
     * The project type is read from the enclosing link-entity subcomponent, so every search
     * fragment opened under one link-entity screen gets the value that screen holds.
     */
    private JiraSearchEntityFragment injectJiraSearchEntityFragment(JiraSearchEntityFragment instance) {
      JiraSearchEntityFragment_MembersInjector.injectJiraEntityProjectType(instance, jiraLinkEntityFragmentSubcomponentImpl.jiraEntityProjectType());
      JiraSearchEntityFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Captures the whole parent chain once, so each create call can build a fresh subcomponent for
   * one fragment instance without looking the parents up again.
   */
  private static final class JiraSearchEntityFragmentSubcomponentFactory implements JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final JiraLinkEntityFragmentSubcomponentImpl jiraLinkEntityFragmentSubcomponentImpl;

    private JiraSearchEntityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkEntityFragmentSubcomponentImpl jiraLinkEntityFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.jiraLinkEntityFragmentSubcomponentImpl = jiraLinkEntityFragmentSubcomponentImpl;
    }

    @Override
    public JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent create(JiraSearchEntityFragment instance) {
      // A null fragment throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new JiraSearchEntityFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, jiraLinkEntityFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Child of the linked-entities subcomponent. It exists only to inject the tickets tab fragment.
   */
  private static final class JiraLinkedTicketsListFragmentSubcomponentImpl implements JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent {
    private final JiraLinkedTicketsListFragmentSubcomponentImpl jiraLinkedTicketsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl;

    /**
     * The parent references are stored as given, so this subcomponent shares the parents'
     * providers rather than copying them.
     */
    private JiraLinkedTicketsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl,
        JiraLinkedTicketsListFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.jiraLinkedEntitiesFragmentSubcomponentImpl = jiraLinkedEntitiesFragmentSubcomponentImpl;
    }

    @Override
    public void inject(JiraLinkedTicketsListFragment instance) {
      injectJiraLinkedTicketsListFragment(instance);
    }

    private JiraLinkedTicketsListFragment injectJiraLinkedTicketsListFragment(JiraLinkedTicketsListFragment instance) {
      // The factory comes from the parent linked-entities subcomponent rather than the activity.
      // That way its map also contains JiraLinkedEntitiesViewModel, which the tab fragment needs.
      JiraLinkedTicketsListFragment_MembersInjector.injectViewModelFactory(instance, jiraLinkedEntitiesFragmentSubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Mirrors the search factory. It keeps the chain down to the linked-entities subcomponent that
   * the tickets tab hangs under.
   */
  private static final class JiraLinkedTicketsListFragmentSubcomponentFactory implements JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl;

    private JiraLinkedTicketsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.jiraLinkedEntitiesFragmentSubcomponentImpl = jiraLinkedEntitiesFragmentSubcomponentImpl;
    }

    @Override
    public JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent create(JiraLinkedTicketsListFragment instance) {
      // Rejects a null fragment with NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new JiraLinkedTicketsListFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, jiraLinkedEntitiesFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Child of the linked-entities subcomponent for the issues tab. It is built the same way as the
   * tickets subcomponent.
   */
  private static final class JiraLinkedIssuesListFragmentSubcomponentImpl implements JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent {
    private final JiraLinkedIssuesListFragmentSubcomponentImpl jiraLinkedIssuesListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl;

    private JiraLinkedIssuesListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl,
        JiraLinkedIssuesListFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.jiraLinkedEntitiesFragmentSubcomponentImpl = jiraLinkedEntitiesFragmentSubcomponentImpl;
    }

    @Override
    public void inject(JiraLinkedIssuesListFragment instance) {
      injectJiraLinkedIssuesListFragment(instance);
    }

    private JiraLinkedIssuesListFragment injectJiraLinkedIssuesListFragment(JiraLinkedIssuesListFragment instance) {
      // Same source as the tickets tab. Both tabs resolve view models through the parent's map,
      // not through the activity's.
      JiraLinkedIssuesListFragment_MembersInjector.injectViewModelFactory(instance, jiraLinkedEntitiesFragmentSubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Keeps the chain down to the linked-entities subcomponent that the issues tab hangs under.
   */
  private static final class JiraLinkedIssuesListFragmentSubcomponentFactory implements JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl;

    private JiraLinkedIssuesListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.jiraLinkedEntitiesFragmentSubcomponentImpl = jiraLinkedEntitiesFragmentSubcomponentImpl;
    }

    @Override
    public JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent create(JiraLinkedIssuesListFragment instance) {
      // Rejects a null fragment with NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new JiraLinkedIssuesListFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, jiraLinkedEntitiesFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Parent of the issues and tickets tab subcomponents. Its provider fields are not final because
   * they are assigned after construction starts, inside initialize.
   */
  private static final class JiraLinkedEntitiesFragmentSubcomponentImpl implements IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent {
    private final JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * These providers stay null until initialize runs. Nothing may read them earlier.
     */
    private Provider<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor> deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider;

    private Provider<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor> getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider;

    private Provider<GetJiraEntitiesWithListOfEntityIdsInteractor> getJiraEntitiesWithListOfEntityIdsInteractorProvider;

    private Provider<JiraLinkedEntitiesFragment> instanceProvider;

    private Provider<JiraLinkedEntitiesViewModel> jiraLinkedEntitiesViewModelProvider;

    private Provider<JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent.Factory> jiraLinkedIssuesListFragmentSubcomponentFactoryProvider;

    private Provider<JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent.Factory> jiraLinkedTicketsListFragmentSubcomponentFactoryProvider;

    private Provider<LinkedEntitiesOf> provideLinkedEntitiesOfProvider;

    private Provider<JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType> provideTargetLinkedEntityTabTypeProvider;

    private JiraLinkedEntitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, JiraLinkedEntitiesFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // Called last, after the three parent references are set. Anything initialize builds from
      // those fields would see null if this call moved above the assignments.
      initialize(instanceParam);
    }

    // Activity-scoped view models plus the linked-entities view model of this fragment.
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each view model
      // class may appear only once here. The raw casts let the specifically typed providers sit in
      // one map of Provider<ViewModel>. A new map is built on every call, and it reads
      // jiraLinkedEntitiesViewModelProvider as it stands at that moment.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, JiraLinkedEntitiesViewModel.class, (javax.inject.Provider) jiraLinkedEntitiesViewModelProvider);
    }

    /**
     * Each call returns a new factory over a new map, so callers never share a factory instance.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
