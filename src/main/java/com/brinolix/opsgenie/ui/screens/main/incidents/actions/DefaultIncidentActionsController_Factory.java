/*
 * Builds DefaultIncidentActionsController instances for Dagger from six incident interactors:
 * delete, change status, add responder, update priority, add stakeholder and run a custom action.
 * The factory stores one provider per interactor. get() draws a value from each and hands them to
 * newInstance, which calls the controller constructor. create() is the static entry point that
 * wraps the providers, and newInstance() serves callers that already hold concrete interactors.
 * The class keeps no controller of its own, so every get() yields a new one.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions;

import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddStakeholderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.ChangeIncidentStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.DeleteIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.ExecuteIncidentCustomActionInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentPriorityInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIncidentActionsController_Factory implements Factory<DefaultIncidentActionsController> {
  /**
   * The six provider fields are set once at construction and only read afterwards. get() relies on
   * them being passed in the controller's constructor parameter order.
   */
  private final Provider<DeleteIncidentInteractor> deleteIncidentInteractorProvider;

  private final Provider<ChangeIncidentStatusInteractor> changeIncidentStatusInteractorProvider;

  private final Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider;

  private final Provider<UpdateIncidentPriorityInteractor> updateIncidentPriorityInteractorProvider;

  private final Provider<AddStakeholderToIncidentInteractor> addStakeholderToIncidentInteractorProvider;

  private final Provider<ExecuteIncidentCustomActionInteractor> executeIncidentCustomActionInteractorProvider;

  /**
   * Stores the providers without calling them, so no interactor is obtained until get() runs.
   */
  public DefaultIncidentActionsController_Factory(
      Provider<DeleteIncidentInteractor> deleteIncidentInteractorProvider,
      Provider<ChangeIncidentStatusInteractor> changeIncidentStatusInteractorProvider,
      Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider,
      Provider<UpdateIncidentPriorityInteractor> updateIncidentPriorityInteractorProvider,
      Provider<AddStakeholderToIncidentInteractor> addStakeholderToIncidentInteractorProvider,
      Provider<ExecuteIncidentCustomActionInteractor> executeIncidentCustomActionInteractorProvider) {
    this.deleteIncidentInteractorProvider = deleteIncidentInteractorProvider;
    this.changeIncidentStatusInteractorProvider = changeIncidentStatusInteractorProvider;
    this.addResponderToIncidentInteractorProvider = addResponderToIncidentInteractorProvider;
    this.updateIncidentPriorityInteractorProvider = updateIncidentPriorityInteractorProvider;
    this.addStakeholderToIncidentInteractorProvider = addStakeholderToIncidentInteractorProvider;
    this.executeIncidentCustomActionInteractorProvider = executeIncidentCustomActionInteractorProvider;
  }

  @Override
  public DefaultIncidentActionsController get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // delete first and custom action last. A provider that throws stops the chain before the later
    // providers run and before any controller is built.
    return newInstance(deleteIncidentInteractorProvider.get(), changeIncidentStatusInteractorProvider.get(), addResponderToIncidentInteractorProvider.get(), updateIncidentPriorityInteractorProvider.get(), addStakeholderToIncidentInteractorProvider.get(), executeIncidentCustomActionInteractorProvider.get());
  }

  /**
   * Adds no checks or caching over the constructor. A null provider is stored as is and fails only
   * when get() calls it.
   */
  public static DefaultIncidentActionsController_Factory create(
      Provider<DeleteIncidentInteractor> deleteIncidentInteractorProvider,
      Provider<ChangeIncidentStatusInteractor> changeIncidentStatusInteractorProvider,
      Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider,
      Provider<UpdateIncidentPriorityInteractor> updateIncidentPriorityInteractorProvider,
      Provider<AddStakeholderToIncidentInteractor> addStakeholderToIncidentInteractorProvider,
      Provider<ExecuteIncidentCustomActionInteractor> executeIncidentCustomActionInteractorProvider) {
    return new DefaultIncidentActionsController_Factory(deleteIncidentInteractorProvider, changeIncidentStatusInteractorProvider, addResponderToIncidentInteractorProvider, updateIncidentPriorityInteractorProvider, addStakeholderToIncidentInteractorProvider, executeIncidentCustomActionInteractorProvider);
  }

  public static DefaultIncidentActionsController newInstance(
      DeleteIncidentInteractor deleteIncidentInteractor,
      ChangeIncidentStatusInteractor changeIncidentStatusInteractor,
      AddResponderToIncidentInteractor addResponderToIncidentInteractor,
      UpdateIncidentPriorityInteractor updateIncidentPriorityInteractor,
      AddStakeholderToIncidentInteractor addStakeholderToIncidentInteractor,
      ExecuteIncidentCustomActionInteractor executeIncidentCustomActionInteractor) {
    // This argument list must stay in the controller's parameter order, as must get() and
    // create(). Adding an interactor means adding a field, a constructor parameter, a create()
    // parameter, a get() call and a newInstance() parameter together.
    return new DefaultIncidentActionsController(deleteIncidentInteractor, changeIncidentStatusInteractor, addResponderToIncidentInteractor, updateIncidentPriorityInteractor, addStakeholderToIncidentInteractor, executeIncidentCustomActionInteractor);
  }
}
