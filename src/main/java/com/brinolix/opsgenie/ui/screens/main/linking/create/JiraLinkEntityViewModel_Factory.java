/*
 * Builds JiraLinkEntityViewModel instances from six providers covering state, the source entity,
 * the project type, the Geniebar provider and two Jira interactors. Each get call resolves every
 * provider once, in constructor order, and passes the results to newInstance, so nothing is cached
 * and each call yields a new view model. create and the constructor only store the providers,
 * leaving all resolution until get.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.jira.CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetEntityLinkingRelationTypesInteractor;
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiraLinkEntityViewModel_Factory implements Factory<JiraLinkEntityViewModel> {
  private final Provider<JiraLinkEntityState> initialStateProvider;

  private final Provider<LinkingSourceEntity> sourceEntityProvider;

  private final Provider<JiraEntityProjectType> projectTypeProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<GetEntityLinkingRelationTypesInteractor> relationTypesInteractorProvider;

  private final Provider<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor> createRelationInteractorProvider;

  public JiraLinkEntityViewModel_Factory(Provider<JiraLinkEntityState> initialStateProvider,
      Provider<LinkingSourceEntity> sourceEntityProvider,
      Provider<JiraEntityProjectType> projectTypeProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetEntityLinkingRelationTypesInteractor> relationTypesInteractorProvider,
      Provider<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor> createRelationInteractorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.sourceEntityProvider = sourceEntityProvider;
    this.projectTypeProvider = projectTypeProvider;
    this.geniebarProvider = geniebarProvider;
    this.relationTypesInteractorProvider = relationTypesInteractorProvider;
    this.createRelationInteractorProvider = createRelationInteractorProvider;
  }

  @Override
  public JiraLinkEntityViewModel get() {
    // Providers are read left to right; an exception from any get stops the build before the view
    // model is constructed, so no partly built view model is returned.
    return newInstance(initialStateProvider.get(), sourceEntityProvider.get(), projectTypeProvider.get(), geniebarProvider.get(), relationTypesInteractorProvider.get(), createRelationInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument initial-state factory, which shares
   * one instance.
   */
  public static JiraLinkEntityViewModel_Factory create(
      Provider<JiraLinkEntityState> initialStateProvider,
      Provider<LinkingSourceEntity> sourceEntityProvider,
      Provider<JiraEntityProjectType> projectTypeProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetEntityLinkingRelationTypesInteractor> relationTypesInteractorProvider,
      Provider<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor> createRelationInteractorProvider) {
    return new JiraLinkEntityViewModel_Factory(initialStateProvider, sourceEntityProvider, projectTypeProvider, geniebarProvider, relationTypesInteractorProvider, createRelationInteractorProvider);
  }

  /**
   * Static constructor path for callers that already hold the six values; it does no null checks,
   * unlike the module factories, and passes its arguments by position, so their order must match
   * JiraLinkEntityViewModel's constructor.
   */
  public static JiraLinkEntityViewModel newInstance(JiraLinkEntityState initialState,
      LinkingSourceEntity sourceEntity, JiraEntityProjectType projectType,
      GeniebarProvider geniebarProvider,
      GetEntityLinkingRelationTypesInteractor relationTypesInteractor,
      CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor createRelationInteractor) {
    return new JiraLinkEntityViewModel(initialState, sourceEntity, projectType, geniebarProvider, relationTypesInteractor, createRelationInteractor);
  }
}
