/*
 * Provides the email notification template id String. Each get call pulls CreateIncidentActivity
 * from its provider and passes it to the module companion's provideEmailNotificationTemplateId.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_Companion_ProvideEmailNotificationTemplateIdFactory implements Factory<String> {
  private final Provider<CreateIncidentActivity> activityProvider;

  public CreateIncidentActivityModule_Companion_ProvideEmailNotificationTemplateIdFactory(
      Provider<CreateIncidentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideEmailNotificationTemplateId(activityProvider.get());
  }

  public static CreateIncidentActivityModule_Companion_ProvideEmailNotificationTemplateIdFactory create(
      Provider<CreateIncidentActivity> activityProvider) {
    return new CreateIncidentActivityModule_Companion_ProvideEmailNotificationTemplateIdFactory(activityProvider);
  }

  public static String provideEmailNotificationTemplateId(CreateIncidentActivity activity) {
    // As with the conference bridge id, no not-null check is applied, so a null template id from
    // the companion is returned to the caller unchanged.
    return CreateIncidentActivityModule.Companion.provideEmailNotificationTemplateId(activity);
  }
}
