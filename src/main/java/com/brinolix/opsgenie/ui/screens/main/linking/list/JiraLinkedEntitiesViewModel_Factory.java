/*
 * Builds JiraLinkedEntitiesViewModel instances from six dependencies held as providers, among them
 * two interactors named for getting and deleting relations. The constructor and create only keep
 * the providers. get resolves each one and hands the results to newInstance, which forwards them
 * unchanged to the view-model constructor. LinkedEntitiesOf and JiraLinkedEntityTabType also have
 * factories in this package that derive them from a JiraLinkedEntitiesFragment.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.jira.DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraLinkedEntitiesViewModel_Factory implements Factory<JiraLinkedEntitiesViewModel> {
  // This is a Provider of LocalUserProvider, so get returns the LocalUserProvider object itself,
  // which is what the view model receives.
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<LinkedEntitiesOf> linkedEntitiesOfProvider;

  // geniebarProvider is likewise a Provider of GeniebarProvider, so geniebarProvider.get() yields
  // the GeniebarProvider handed to the view model.
  private final Provider<GeniebarProvider> geniebarProvider;

  // Uses the JiraLinkedEntityTabType nested in JiraLinkedEntitiesViewModel, the same type that
  // JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory supplies.
  private final Provider<JiraLinkedEntityTabType> targetLinkedEntityTabTypeProvider;

  private final Provider<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor> getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider;

  private final Provider<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor> deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider;

  public JiraLinkedEntitiesViewModel_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<LinkedEntitiesOf> linkedEntitiesOfProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<JiraLinkedEntityTabType> targetLinkedEntityTabTypeProvider,
      Provider<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor> getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider,
      Provider<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor> deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider) {
    this.localUserProvider = localUserProvider;
    this.linkedEntitiesOfProvider = linkedEntitiesOfProvider;
    this.geniebarProvider = geniebarProvider;
    this.targetLinkedEntityTabTypeProvider = targetLinkedEntityTabTypeProvider;
    this.getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider = getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider;
    this.deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider = deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider;
  }

  @Override
  public JiraLinkedEntitiesViewModel get() {
    // All six providers are read on each call, in constructor order. If any of them throws, no
    // view model is built and the providers after it are not read. Whether two view models share
    // an interactor depends on the bindings behind these providers, not on this factory.
    return newInstance(localUserProvider.get(), linkedEntitiesOfProvider.get(), geniebarProvider.get(), targetLinkedEntityTabTypeProvider.get(), getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider.get(), deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider.get());
  }

  public static JiraLinkedEntitiesViewModel_Factory create(
      Provider<LocalUserProvider> localUserProvider,
      Provider<LinkedEntitiesOf> linkedEntitiesOfProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<JiraLinkedEntityTabType> targetLinkedEntityTabTypeProvider,
      Provider<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor> getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider,
      Provider<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor> deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider) {
    return new JiraLinkedEntitiesViewModel_Factory(localUserProvider, linkedEntitiesOfProvider, geniebarProvider, targetLinkedEntityTabTypeProvider, getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider, deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider);
  }

  // Takes already resolved values in the constructor's parameter order and builds one view model
  // directly, without touching any provider. Unlike the companion factories in this package, no
  // null check is made here.
  public static JiraLinkedEntitiesViewModel newInstance(LocalUserProvider localUserProvider,
      LinkedEntitiesOf linkedEntitiesOf, GeniebarProvider geniebarProvider,
      JiraLinkedEntityTabType targetLinkedEntityTabType,
      GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor getAllJiraEntitiesRelatedWithOpsgenieEntityInteractor,
      DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor) {
    return new JiraLinkedEntitiesViewModel(localUserProvider, linkedEntitiesOf, geniebarProvider, targetLinkedEntityTabType, getAllJiraEntitiesRelatedWithOpsgenieEntityInteractor, deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor);
  }
}
