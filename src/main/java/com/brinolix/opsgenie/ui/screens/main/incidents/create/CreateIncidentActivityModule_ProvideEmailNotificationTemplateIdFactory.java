/*
 * Provides the email notification template id String. The get method pulls CreateIncidentActivity
 * from its provider and calls the static provideEmailNotificationTemplateId declared directly on
 * CreateIncidentActivityModule, not on its Companion.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_ProvideEmailNotificationTemplateIdFactory implements Factory<String> {
  private final Provider<CreateIncidentActivity> activityProvider;

  public CreateIncidentActivityModule_ProvideEmailNotificationTemplateIdFactory(
      Provider<CreateIncidentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideEmailNotificationTemplateId(activityProvider.get());
  }

  public static CreateIncidentActivityModule_ProvideEmailNotificationTemplateIdFactory create(
      Provider<CreateIncidentActivity> activityProvider) {
    return new CreateIncidentActivityModule_ProvideEmailNotificationTemplateIdFactory(activityProvider);
  }

  public static String provideEmailNotificationTemplateId(CreateIncidentActivity activity) {
    // The returned String is not null-checked, so a null template id passes straight through to
    // the injection site.
    return CreateIncidentActivityModule.provideEmailNotificationTemplateId(activity);
  }
}
