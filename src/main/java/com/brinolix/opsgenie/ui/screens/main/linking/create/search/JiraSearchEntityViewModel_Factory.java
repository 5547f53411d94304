/*
 * Builds JiraSearchEntityViewModel instances from six dependencies, each held as a Provider.
 * create and the constructor only store the providers, so nothing is resolved until get runs. get
 * then resolves all six and passes them to newInstance, which calls the view-model constructor
 * with them in the same order. Providers of the initial state, the selected relation type and the
 * GeniebarProvider are built by the JiraSearchEntityModule companion factories in this package.
 * JiraSearchEntityFragment_MembersInjector injects the same JiraEntityProjectType type.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.jira.SearchJiraEntitiesInteractor;
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType;
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraSearchEntityViewModel_Factory implements Factory<JiraSearchEntityViewModel> {
  private final Provider<JiraSearchEntityState> initialStateProvider;

  private final Provider<EntityLinkingEntityRelationType> selectedRelationTypeProvider;

  private final Provider<JiraEntityProjectType> jiraEntityProjectTypeProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<SearchJiraEntitiesInteractor> searchJiraEntitiesInteractorProvider;

  // Keyed by EntityLinkingEntityRelationType, the type that selectedRelationTypeProvider supplies,
  // with a List of String per key. No copy or check is made here, so the view model receives
  // exactly the map the provider returns.
  private final Provider<Map<EntityLinkingEntityRelationType, List<String>>> mapOfRelationTypeEntityIdOfLinkedEntitiesProvider;

  public JiraSearchEntityViewModel_Factory(Provider<JiraSearchEntityState> initialStateProvider,
      Provider<EntityLinkingEntityRelationType> selectedRelationTypeProvider,
      Provider<JiraEntityProjectType> jiraEntityProjectTypeProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<SearchJiraEntitiesInteractor> searchJiraEntitiesInteractorProvider,
      Provider<Map<EntityLinkingEntityRelationType, List<String>>> mapOfRelationTypeEntityIdOfLinkedEntitiesProvider) {
    this.initialStateProvider = initialStateProvider;
    this.selectedRelationTypeProvider = selectedRelationTypeProvider;
    this.jiraEntityProjectTypeProvider = jiraEntityProjectTypeProvider;
    this.geniebarProvider = geniebarProvider;
    this.searchJiraEntitiesInteractorProvider = searchJiraEntitiesInteractorProvider;
    this.mapOfRelationTypeEntityIdOfLinkedEntitiesProvider = mapOfRelationTypeEntityIdOfLinkedEntitiesProvider;
  }

  @Override
  public JiraSearchEntityViewModel get() {
    // Providers are read left to right in constructor order, and afresh on every get. Two view
    // models therefore get the same objects only if the bindings behind the providers return the
    // same ones. A provider that throws stops construction before the view model exists.
    return newInstance(initialStateProvider.get(), selectedRelationTypeProvider.get(), jiraEntityProjectTypeProvider.get(), geniebarProvider.get(), searchJiraEntitiesInteractorProvider.get(), mapOfRelationTypeEntityIdOfLinkedEntitiesProvider.get());
  }

  public static JiraSearchEntityViewModel_Factory create(
      Provider<JiraSearchEntityState> initialStateProvider,
      Provider<EntityLinkingEntityRelationType> selectedRelationTypeProvider,
      Provider<JiraEntityProjectType> jiraEntityProjectTypeProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<SearchJiraEntitiesInteractor> searchJiraEntitiesInteractorProvider,
      Provider<Map<EntityLinkingEntityRelationType, List<String>>> mapOfRelationTypeEntityIdOfLinkedEntitiesProvider) {
    return new JiraSearchEntityViewModel_Factory(initialStateProvider, selectedRelationTypeProvider, jiraEntityProjectTypeProvider, geniebarProvider, searchJiraEntitiesInteractorProvider, mapOfRelationTypeEntityIdOfLinkedEntitiesProvider);
  }

  // Lets a caller build the view model from values it already holds, bypassing the providers. The
  // arguments go straight to the constructor in the same order, with no null checks here.
  public static JiraSearchEntityViewModel newInstance(JiraSearchEntityState initialState,
      EntityLinkingEntityRelationType selectedRelationType,
      JiraEntityProjectType jiraEntityProjectType, GeniebarProvider geniebarProvider,
      SearchJiraEntitiesInteractor searchJiraEntitiesInteractor,
      Map<EntityLinkingEntityRelationType, List<String>> mapOfRelationTypeEntityIdOfLinkedEntities) {
    return new JiraSearchEntityViewModel(initialState, selectedRelationType, jiraEntityProjectType, geniebarProvider, searchJiraEntitiesInteractor, mapOfRelationTypeEntityIdOfLinkedEntities);
  }
}
