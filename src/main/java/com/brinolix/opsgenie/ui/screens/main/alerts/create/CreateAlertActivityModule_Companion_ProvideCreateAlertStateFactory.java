/*
 * Produces the initial CreateAlertState for the create-alert screen. It passes the
 * UserRightManager from its provider to the module companion and rejects a null result.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateAlertActivityModule_Companion_ProvideCreateAlertStateFactory implements Factory<CreateAlertState> {
  private final Provider<UserRightManager> userRightManagerProvider;

  public CreateAlertActivityModule_Companion_ProvideCreateAlertStateFactory(
      Provider<UserRightManager> userRightManagerProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
  }

  @Override
  public CreateAlertState get() {
    // The companion method runs again on every get(), so each request receives whatever state that
    // method builds at that moment.
    return provideCreateAlertState(userRightManagerProvider.get());
  }

  public static CreateAlertActivityModule_Companion_ProvideCreateAlertStateFactory create(
      Provider<UserRightManager> userRightManagerProvider) {
    return new CreateAlertActivityModule_Companion_ProvideCreateAlertStateFactory(userRightManagerProvider);
  }

  public static CreateAlertState provideCreateAlertState(UserRightManager userRightManager) {
    // Throws a NullPointerException if the companion yields null, which stops a missing state from
    // being injected.
    return Preconditions.checkNotNullFromProvides(CreateAlertActivityModule.Companion.provideCreateAlertState(userRightManager));
  }
}
