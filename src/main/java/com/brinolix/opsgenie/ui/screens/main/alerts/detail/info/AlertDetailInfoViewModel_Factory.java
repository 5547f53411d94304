/*
 * Creates AlertDetailInfoViewModel from twenty dependencies: an alert id, managers, interactors,
 * config providers and three Rx subjects. The constructor and create only store the providers. get
 * resolves all twenty in parameter order each time it is called and hands the values to
 * newInstance, the single call site of the view model's constructor. Nothing is cached here, so
 * each get builds a new view model. Whether its dependencies are shared objects depends on how the
 * component binds each provider.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import android.content.pm.PackageManager;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertAttachmentsInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.RemoveTagsFromAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.conference.GetAllVideoConferenceCallSetupsInteractor;
import com.brinolix.opsgenie.domain.manager.NotificationManager;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.domain.model.Alert;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class AlertDetailInfoViewModel_Factory implements Factory<AlertDetailInfoViewModel> {
  /**
   * This is an unqualified String, so the id is matched by type alone within the component.
   */
  private final Provider<String> alertIdProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<RuntimeStorage> runtimeStorageProvider;

  /**
   * Fields whose type already ends in Provider keep just the type's name. So
   * geniebarProvider.get() yields the GeniebarProvider itself, and the same holds for
   * resourceProvider, localUserProvider, transitionConfigProvider and migrationConfigProvider.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<AlertActionsController> alertActionsControllerProvider;

  private final Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider;

  private final Provider<GetAlertAttachmentsInteractor> getAlertAttachmentsInteractorProvider;

  private final Provider<RemoveTagsFromAlertInteractor> removeTagsFromAlertInteractorProvider;

  private final Provider<GetAllVideoConferenceCallSetupsInteractor> getAllVideoConferenceCallSetupsInteractorProvider;

  private final Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider;

  /**
   * Android's PackageManager is handed in as a dependency rather than taken from a Context inside
   * the view model.
   */
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  /**
   * This and the next field are two feature-flag config sources, one from featureflag.transition
   * and one from featureflag.migration, passed through untouched.
   */
  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  /**
   * A BehaviorSubject replays its latest Alert to each new subscriber, so a subscriber that
   * arrives late still gets the current alert.
   */
  private final Provider<BehaviorSubject<Alert>> alertBehaviorSubjectProvider;

  /**
   * A PublishSubject emits only to subscribers present at that moment, so a tab refresh pushed
   * before the view model subscribes never reaches it.
   */
  private final Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider;

  /**
   * Like the refresh subject, this one passes items only to current subscribers. The two subjects
   * share the raw type PublishSubject, so only their type arguments keep them apart.
   */
  private final Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider;

  /**
   * It takes providers, not values, so building the factory resolves no dependency; that happens
   * in get.
   */
  public AlertDetailInfoViewModel_Factory(Provider<String> alertIdProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PiPManager> pipManagerProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<AlertActionsController> alertActionsControllerProvider,
      Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider,
      Provider<GetAlertAttachmentsInteractor> getAlertAttachmentsInteractorProvider,
      Provider<RemoveTagsFromAlertInteractor> removeTagsFromAlertInteractorProvider,
      Provider<GetAllVideoConferenceCallSetupsInteractor> getAllVideoConferenceCallSetupsInteractorProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider,
      Provider<BehaviorSubject<Alert>> alertBehaviorSubjectProvider,
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider,
      Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider) {
    // Each field is final and set once here; the factory never replaces a provider.
    this.alertIdProvider = alertIdProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.geniebarProvider = geniebarProvider;
    this.resourceProvider = resourceProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.alertActionsControllerProvider = alertActionsControllerProvider;
    this.getAlertDetailInteractorProvider = getAlertDetailInteractorProvider;
    this.getAlertAttachmentsInteractorProvider = getAlertAttachmentsInteractorProvider;
    this.removeTagsFromAlertInteractorProvider = removeTagsFromAlertInteractorProvider;
    this.getAllVideoConferenceCallSetupsInteractorProvider = getAllVideoConferenceCallSetupsInteractorProvider;
    this.alertDetailAnalyticTrackerProvider = alertDetailAnalyticTrackerProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.localUserProvider = localUserProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
    this.alertBehaviorSubjectProvider = alertBehaviorSubjectProvider;
    this.refreshDataPublishSubjectProvider = refreshDataPublishSubjectProvider;
    this.childCommandPublishSubjectProvider = childCommandPublishSubjectProvider;
  }

  /**
   * Factory extends javax.inject.Provider, so this factory can stand wherever a
   * Provider<AlertDetailInfoViewModel> is expected.
   */
  @Override
  public AlertDetailInfoViewModel get() {
    // There are twenty get calls in parameter order. If one throws, the ones before it have
    // already run and no view model is built. For example, a failing packageManagerProvider leaves
    // the first thirteen resolved.
    return newInstance(alertIdProvider.get(), notificationManagerProvider.get(), pipManagerProvider.get(), runtimeStorageProvider.get(), geniebarProvider.get(), resourceProvider.get(), userRightManagerProvider.get(), alertActionsControllerProvider.get(), getAlertDetailInteractorProvider.get(), getAlertAttachmentsInteractorProvider.get(), removeTagsFromAlertInteractorProvider.get(), getAllVideoConferenceCallSetupsInteractorProvider.get(), alertDetailAnalyticTrackerProvider.get(), packageManagerProvider.get(), localUserProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get(), alertBehaviorSubjectProvider.get(), refreshDataPublishSubjectProvider.get(), childCommandPublishSubjectProvider.get());
  }

  /**
   * This is a static entry point equivalent to the constructor, with the same argument order.
   * Every parameter has a distinct type, so swapping two providers is a compile error.
   */
  public static AlertDetailInfoViewModel_Factory create(Provider<String> alertIdProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PiPManager> pipManagerProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<AlertActionsController> alertActionsControllerProvider,
      Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider,
      Provider<GetAlertAttachmentsInteractor> getAlertAttachmentsInteractorProvider,
      Provider<RemoveTagsFromAlertInteractor> removeTagsFromAlertInteractorProvider,
      Provider<GetAllVideoConferenceCallSetupsInteractor> getAllVideoConferenceCallSetupsInteractorProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider,
      Provider<BehaviorSubject<Alert>> alertBehaviorSubjectProvider,
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider,
      Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider) {
    return new AlertDetailInfoViewModel_Factory(alertIdProvider, notificationManagerProvider, pipManagerProvider, runtimeStorageProvider, geniebarProvider, resourceProvider, userRightManagerProvider, alertActionsControllerProvider, getAlertDetailInteractorProvider, getAlertAttachmentsInteractorProvider, removeTagsFromAlertInteractorProvider, getAllVideoConferenceCallSetupsInteractorProvider, alertDetailAnalyticTrackerProvider, packageManagerProvider, localUserProvider, transitionConfigProvider, migrationConfigProvider, alertBehaviorSubjectProvider, refreshDataPublishSubjectProvider, childCommandPublishSubjectProvider);
  }

  /**
   * It builds a view model directly from ready values, skipping every provider, and takes the same
   * twenty arguments in the order get passes them.
   */
  public static AlertDetailInfoViewModel newInstance(String alertId,
      NotificationManager notificationManager, PiPManager pipManager, RuntimeStorage runtimeStorage,
      GeniebarProvider geniebarProvider, ResourceProvider resourceProvider,
      UserRightManager userRightManager, AlertActionsController alertActionsController,
      GetAlertDetailInteractor getAlertDetailInteractor,
      GetAlertAttachmentsInteractor getAlertAttachmentsInteractor,
      RemoveTagsFromAlertInteractor removeTagsFromAlertInteractor,
      GetAllVideoConferenceCallSetupsInteractor getAllVideoConferenceCallSetupsInteractor,
      AlertDetailAnalyticTracker alertDetailAnalyticTracker, PackageManager packageManager,
      LocalUserProvider localUserProvider, TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider, BehaviorSubject<Alert> alertBehaviorSubject,
      PublishSubject<AlertDetailTabType> refreshDataPublishSubject,
      PublishSubject<AlertDetailViewModel.ChildCommand> childCommandPublishSubject) {
    // This is the only constructor call for AlertDetailInfoViewModel in this factory. A change to
    // that constructor's parameters must be mirrored in newInstance, get, create, the constructor
    // and the fields.
    return new AlertDetailInfoViewModel(alertId, notificationManager, pipManager, runtimeStorage, geniebarProvider, resourceProvider, userRightManager, alertActionsController, getAlertDetailInteractor, getAlertAttachmentsInteractor, removeTagsFromAlertInteractor, getAllVideoConferenceCallSetupsInteractor, alertDetailAnalyticTracker, packageManager, localUserProvider, transitionConfigProvider, migrationConfigProvider, alertBehaviorSubject, refreshDataPublishSubject, childCommandPublishSubject);
  }
}
